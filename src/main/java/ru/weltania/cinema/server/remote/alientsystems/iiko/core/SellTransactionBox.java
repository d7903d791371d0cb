package ru.weltania.cinema.server.remote.alientsystems.iiko.core;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Card;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Discount;
import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.TransactionBox;

/**
 * Its getters mirror the parameters of getSellingTransaction, where card and discount may be null.
 */
public interface SellTransactionBox extends TransactionBox {
	/**
	 * getCard.
	 * 
	 * @return card
	 */
	public Card getCard();

	/**
	 * getAmount.
	 * 
	 * @return amount
	 */
	public float getAmount();

	/**
	 * getDiscount.
	 * 
	 * @return discount
	 */
	public Discount getDiscount();

	/**
	 * getPaymentType.
	 * 
	 * @return paymentType
	 */
	public PaymentType getPaymentType();

	/**
	 * getCategory.
	 * 
	 * @return category
	 */
	public String getCategory();

	/**
	 * getReceiptNo.
	 * 
	 * @return receiptNo
	 */
	public String getReceiptNo();

	/**
	 * getOrderNo.
	 * 
	 * @return orderNo
	 */
	public String getOrderNo();

	/**
	 * getBoardNo.
	 * 
	 * @return boardNo
	 */
	public String getBoardNo();
}
