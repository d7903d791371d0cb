/*
 * Discount-system failure with a fixed message saying the transaction is unknown or already
 * processed.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public class UnknownResolvingTransactionException extends DiscountSystemException {
	public UnknownResolvingTransactionException() {
		super("Неизвестная или уже проведенная транзакция");
	}
}
