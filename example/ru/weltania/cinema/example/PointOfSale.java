/*
 * Runs one card sale end to end against a LuckyTicket discount server from the command line. It
 * reads the shift, authorizes a card by its secret, and sells each part built from the order and
 * payment arguments as its own transaction. It then refunds the first sale and lists today's
 * transactions. Card contents are printed after each stage so they can be compared.
 */
package ru.weltania.cinema.example;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import ru.weltania.cinema.server.remote.alientsystems.iiko.CardContents;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardHolder;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardInfo;
import ru.weltania.cinema.server.remote.alientsystems.iiko.DiscountSystemException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.LuckyTicketDiscountSystem;
import ru.weltania.cinema.server.remote.alientsystems.iiko.LuckyTicketServer;
import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Shift;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;
import ru.weltania.cinema.server.remote.alientsystems.iiko.TransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.Helper;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.Helper.OrderItem;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.Helper.PaymentAmount;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.CustomerIsDisabledException;

/**
 * Пример: касса iiko проводит заказ по дисконтной карте через LuckyTicket.
 */
public class PointOfSale {
	/**
	 * @param args
	 *            хост, рабочее место, сотрудник, секрет карты, суммы позиций
	 *            через запятую, платежи ТИП:СУММА через запятую
	 */
	public static void main(String[] args) throws Exception {
		// Midnight of today is taken first and serves as the lower bound of the transaction query
		// at the end.
		Timestamp from = Timestamp.valueOf(LocalDate.now().atStartOfDay());
		LuckyTicketServer server = new LuckyTicketServer(args[0]);
		LuckyTicketDiscountSystem discountSystem = server.getDiscountSystem(Integer.parseInt(args[1]),
				Integer.parseInt(args[2]));
		try {
			Shift shift = discountSystem.getShift();
			System.out.printf("Смена %d: рабочее место %d, сотрудник %d%n", shift.getId(), shift.getMachineId(),
					shift.getEmployeeId());
			CardInfo info = discountSystem.cardAuthorization(args[3]);
			CardHolder holder = info.getCardHolder();
			System.out.printf("Карта %s: %s %s %s%n", info.getCardNumber(), holder.getLastName(),
					holder.getFirstName(), holder.getMiddleName());
			print(info.getCardContents());

			List<OrderItem> order = new ArrayList<OrderItem>();
			// Amounts are comma separated, e.g. "100,50.5" gives OrderItems of 100.0 and 50.5; a
			// non-numeric piece throws NumberFormatException, which the catch does not handle.
			for (String amount : args[4].split(",")) {
				order.add(new OrderItem(Float.parseFloat(amount)));
			}
			List<PaymentAmount> payments = new ArrayList<PaymentAmount>();
			for (String payment : args[5].split(",")) {
				// Each payment is TYPE:AMOUNT, so index 0 names the PaymentType and index 1 holds
				// the amount.
				String[] typeAndAmount = payment.split(":");
				payments.add(new PaymentAmount(Float.parseFloat(typeAndAmount[1]),
						PaymentType.valueOf(typeAndAmount[0])));
			}
			// The parts and sales lists grow in the same order, so index 0 of each refers to the
			// same sale, which the refund below relies on.
			List<PaymentAmount> parts = Helper.separate(order, payments);
			List<TransactionBox> sales = new ArrayList<TransactionBox>();
			for (PaymentAmount part : parts) {
				TransactionBox sale = discountSystem.getSellingTransaction(info.getCard(), part.getAmount(), null,
						part.getPaymentType(), null, null, null, null);
				sales.add(sale);
				System.out.printf("Продажа %.2f %s: %s%n", part.getAmount(), part.getPaymentType(),
						discountSystem.fixTransaction(sale) ? "проведена" : "отклонена");
			}
			print(discountSystem.getCardContents(info.getCard()));

			// With no parts, get(0) throws IndexOutOfBoundsException before any refund is made.
			TransactionBox refund = discountSystem.getReturnTransaction(sales.get(0).getTransaction(),
					parts.get(0).getPaymentType());
			System.out.printf("Возврат первой продажи: %s%n",
					discountSystem.fixTransaction(refund) ? "проведен" : "отклонен");
			print(discountSystem.getCardContents(info.getCard()));

			List<Transaction> transactions = server.getResolver().getTransactions(from,
					new Timestamp(System.currentTimeMillis()));
			System.out.printf("Транзакций за сегодня: %d%n", transactions.size());
			for (Transaction transaction : transactions) {
				System.out.printf("  %d%n", transaction.getId());
			}
			discountSystem.close();
		} catch (DiscountSystemException | CustomerIsDisabledException e) {
			System.out.println(e.getMessage());
			// Closing here too releases the discount system when a caught exception ends the run;
			// exit status 1 marks the failure.
			discountSystem.close();
			System.exit(1);
		}
	}

	private static void print(CardContents contents) {
		System.out.printf("Баланс %.2f, баллы %.2f, скидка %.2f%%%n", contents.getBalance(), contents.getPoints(),
				contents.getDiscount() == null ? 0 : contents.getDiscount().getValue());
	}
}
