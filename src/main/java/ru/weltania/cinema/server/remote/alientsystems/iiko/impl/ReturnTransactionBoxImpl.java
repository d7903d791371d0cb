/*
 * Immutable, serializable record of a return: the return transaction, the shift, a timestamp, the
 * related sell transaction and the payment type. All values are fixed by the constructor and only
 * read back through ReturnTransactionBox.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;
import java.sql.Timestamp;

import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Shift;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.ReturnTransactionBox;

public class ReturnTransactionBoxImpl implements ReturnTransactionBox, Serializable {
    private final Transaction transaction;
    private final Shift shift;
    /**
     * final fixes only the reference; the Timestamp itself is mutable and the getter hands it out
     * without copying.
     */
    private final Timestamp date;
    private final Transaction sellTransaction;
    private final PaymentType paymentType;

    /**
     * Arguments are stored as given with no null checks; transaction and sellTransaction share a
     * type, so swapping them still compiles.
     */
    public ReturnTransactionBoxImpl(Transaction transaction, Shift shift, Timestamp date, Transaction sellTransaction, PaymentType paymentType) {
        this.transaction = transaction;
        this.shift = shift;
        this.date = date;
        this.sellTransaction = sellTransaction;
        this.paymentType = paymentType;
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
    public Transaction getSellTransaction() {
        return this.sellTransaction;
    }

    @Override
    public PaymentType getPaymentType() {
        return this.paymentType;
    }
}
