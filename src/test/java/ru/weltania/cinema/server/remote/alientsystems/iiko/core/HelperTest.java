/*
 * Checks how Helper.separate splits order items across payments taken in turn. An item is paid
 * from the current payment and split when that payment runs out, and no part has a zero amount.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.Helper.OrderItem;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.Helper.PaymentAmount;

public class HelperTest {
	/**
	 * Renders each part as "amount type" and joins the parts with ", ", so a whole split compares
	 * as one string.
	 */
	private static String separate(List<OrderItem> order, List<PaymentAmount> payments) {
		return Helper.separate(order, payments).stream()
				.map(part -> part.getAmount() + " " + part.getPaymentType())
				.collect(Collectors.joining(", "));
	}

	@Test
	public void separatesItemsAcrossPaymentsInOrderWithoutZeroParts() {
		// Items 100, 50 and 30 are paid with 120 by card, 30 in points and 30 in cash. 100 goes to
		// the card, 50 splits into 20 by card and 30 in points, and 30 goes to cash.
		assertEquals("100.0 DISCOUNT_CARD, 20.0 DISCOUNT_CARD, 30.0 POINTS, 30.0 CASH",
				separate(List.of(new OrderItem(100), new OrderItem(50), new OrderItem(30)),
						List.of(new PaymentAmount(120, PaymentType.DISCOUNT_CARD),
								new PaymentAmount(30, PaymentType.POINTS),
								new PaymentAmount(30, PaymentType.CASH))));
	}

	@Test
	public void returnsSplitWhenPaymentsRunOutBeforeOrder() {
		// The payments total 120 against an order of 150. After 100 and 20 by card, the remaining
		// 30 gets no part at all.
		assertEquals("100.0 DISCOUNT_CARD, 20.0 DISCOUNT_CARD",
				separate(List.of(new OrderItem(100), new OrderItem(50)),
						List.of(new PaymentAmount(120, PaymentType.DISCOUNT_CARD))));
	}
}
