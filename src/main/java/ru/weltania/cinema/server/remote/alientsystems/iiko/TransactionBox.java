package ru.weltania.cinema.server.remote.alientsystems.iiko;

import java.sql.Timestamp;

/**
 * A transaction awaiting confirmation, with its shift and date; subtypes add sale or return
 * details.
 */
public interface TransactionBox {
	/**
	 * getTransaction.
	 * 
	 * @return transaction
	 */
	public Transaction getTransaction();

	/**
	 * getShift.
	 * 
	 * @return shift
	 */
	public Shift getShift();

	/**
	 * getDate.
	 * 
	 * @return дату проведения транзакции
	 */
	public Timestamp getDate();
}
