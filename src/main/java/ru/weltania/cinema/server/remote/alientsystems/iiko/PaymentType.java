/*
 * Payment kinds with fixed codes 1, 2, 4, 5 that differ from ordinal(), so use getPaymentType().
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public enum PaymentType {
	CASH(1), CREDIT_CARD(2), DISCOUNT_CARD(4), POINTS(5);

	private final int paymentType;

	PaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public int getPaymentType() {
		return paymentType;
	}
}
