/*
 * Return variant of TransactionBox that also carries what DiscountSystem.getReturnTransaction
 * takes as input: the sell transaction and a payment type.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.core;

import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;
import ru.weltania.cinema.server.remote.alientsystems.iiko.TransactionBox;

public interface ReturnTransactionBox extends TransactionBox {
	/**
	 * getSellTransaction.
	 * 
	 * @return transaction of sell
	 */
	public Transaction getSellTransaction();

	public PaymentType getPaymentType();
}
