/*
 * Immutable, serializable record of a card sale: transaction, shift, timestamp, card, amount,
 * discount, payment type and four text identifiers. The constructor sets every field once and the
 * SellTransactionBox getters return them unchanged, so an instance can be passed around or
 * serialized as a snapshot of the sale.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;
import java.sql.Timestamp;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Card;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Discount;
import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Shift;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.SellTransactionBox;

public class SellTransactionBoxImpl implements SellTransactionBox, Serializable {
    private final Transaction transaction;
    private final Shift shift;
    private final Timestamp date;
    private final Card card;
    /**
     * amount is a float, so a value such as 0.1 is held only approximately, and sums of many
     * amounts can drift by small fractions.
     */
    private final float amount;
    private final Discount discount;
    private final PaymentType paymentType;
    /**
     * These four String fields are not checked for null or format.
     */
    private final String category;
    private final String receiptNo;
    private final String orderNo;
    private final String boardNo;

    /**
     * Parameter order matters: category, receiptNo, orderNo and boardNo are all Strings, so
     * passing them in the wrong order compiles silently and puts each value behind the wrong
     * getter. No argument is validated, and a null is kept and returned as null.
     */
    public SellTransactionBoxImpl(Transaction transaction,
                                  Shift shift,
                                  Timestamp date,
                                  Card card,
                                  float amount,
                                  Discount discount,
                                  PaymentType paymentType,
                                  String category,
                                  String receiptNo,
                                  String orderNo,
                                  String boardNo) {
        this.transaction = transaction;
        this.shift = shift;
        this.date = date;
        this.card = card;
        this.amount = amount;
        this.discount = discount;
        this.paymentType = paymentType;
        this.category = category;
        this.receiptNo = receiptNo;
        this.orderNo = orderNo;
        this.boardNo = boardNo;
    }

    @Override
    public Transaction getTransaction() {
        return this.transaction;
    }

    @Override
    public Shift getShift() {
        return this.shift;
    }

    @Override
    public Timestamp getDate() {
        return this.date;
    }

    @Override
    public Card getCard() {
        return this.card;
    }

    @Override
    public float getAmount() {
        return this.amount;
    }

    @Override
    public Discount getDiscount() {
        return this.discount;
    }

    @Override
    public PaymentType getPaymentType() {
        return this.paymentType;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getReceiptNo() {
        return this.receiptNo;
    }

    @Override
    public String getOrderNo() {
        return this.orderNo;
    }

    @Override
    public String getBoardNo() {
        return this.boardNo;
    }
}
