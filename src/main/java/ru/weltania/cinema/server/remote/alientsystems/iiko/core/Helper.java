package ru.weltania.cinema.server.remote.alientsystems.iiko.core;

import java.util.ArrayList;
import java.util.List;

import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;

/**
 * Вспомогательные инструменты.
 */
public class Helper {
	/**
	 * Пары суммы и типа платежа.
	 */
	public static class PaymentAmount {
		private final float amount;
		private final PaymentType paymentType;

		/**
		 * Базовый конструктор
		 * 
		 * @param amount
		 * @param paymentType
		 */
		public PaymentAmount(float amount, PaymentType paymentType) {
			this.amount = amount;
			this.paymentType = paymentType;
		}

		public float getAmount() {
			return amount;
		}

		public PaymentType getPaymentType() {
			return paymentType;
		}
	}

	public static class OrderItem {
		private final float amount;

		public OrderItem(float amount) {
			this.amount = amount;
		}

		public float getAmount() {
			return amount;
		}
	}

	/**
	 * Распределение сумм позиций заказа по платежам в порядке их следования.
	 * Сумма позиции, превышающая остаток текущего платежа, делится между
	 * несколькими платежами. Часть заказа, на которую не хватило платежей,
	 * не распределяется.
	 * 
	 * @param order
	 *            заказ
	 * @param amounts
	 *            список типов платежа
	 * @return суммы с типом платежа для позиций заказа
	 */
	public static List<PaymentAmount> separate(List<OrderItem> order,
			List<PaymentAmount> amounts) {
		List<PaymentAmount> result = new ArrayList<Helper.PaymentAmount>();
		// Copy, because used-up payments are removed; the caller's list is left unchanged.
		amounts = new ArrayList<Helper.PaymentAmount>(amounts);

		float amount = 0;
		// Placeholder only: with amount at 0, the first item always pulls a payment before
		// anything is added.
		PaymentType paymentType = PaymentType.CASH;
		for (OrderItem item : order) {
			float orderAmount = item.getAmount();
			// Example: items 100 and 50 with payments 120 cash and 40 card give 100 cash, 20 cash
			// and 30 card; the last 10 card stays unused. Items of zero or negative amount add
			// nothing.
			while (orderAmount > 0) {
				if (orderAmount <= amount) {
					result.add(new PaymentAmount(orderAmount, paymentType));
					amount -= orderAmount;
					orderAmount = 0;
				} else {
					// Zero-amount payments are pulled and skipped without output.
					if (amount > 0) {
						result.add(new PaymentAmount(amount, paymentType));
					}
					orderAmount -= amount;

					// update
					if (amounts.isEmpty()) {
						// Payments ran out: the rest of this item and all later items stay
						// unassigned.
						return result;
					}
					PaymentAmount paymentAmount = amounts.get(0);
					amounts.remove(paymentAmount);
					amount = paymentAmount.getAmount();
					paymentType = paymentAmount.getPaymentType();
				}
			}
		}

		return result;
	}
}
