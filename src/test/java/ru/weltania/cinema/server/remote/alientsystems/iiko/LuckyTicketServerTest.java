/*
 * Exercises the LuckyTicketServer client end to end against a TicketServer started once in this
 * JVM from stubs/cards.txt. It covers card authorization, card contents, sales and returns,
 * shifts, listing by period, and the exceptions for refused calls. Each test opens its own session
 * through open, but all tests share one server, so card balances and the list of fixed
 * transactions carry over from test to test. Tests that check money therefore read the balance
 * first and compare differences. Issuing a sale or return only reserves a transaction; money moves
 * when fixTransaction is called.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.weltania.cinema.server.remote.alientsystems.iiko.core.SellTransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.CustomerIsDisabledException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.InvalidPaymentTypeException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardIsUnavailableException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardNotFoundException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.NotEnoughMeansException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.ObjectClosedException;
import ru.weltania.cinema.server.stub.TicketServer;

/**
 * Работа клиента с заглушкой сервера билетов (stubs/), запущенной в этом процессе.
 */
public class LuckyTicketServerTest {
	/**
	 * Shared by every test, and built only after the ticket server is running.
	 */
	private static LuckyTicketServer server;

	@BeforeAll
	public static void startTicketServer() throws Exception {
		// This must precede TicketServer.start, which reads this property as the password of the
		// directory's bind account.
		System.setProperty(LuckyTicketServer.LDAP_PASSWORD_PROPERTY, "test-password");
		// Starts the directory and the ticket server once for the whole class, with cards loaded
		// from this file.
		TicketServer.start("stubs/cards.txt");
		server = new LuckyTicketServer();
	}

	/**
	 * Each call opens a new session for workstation 3 and employee 7, and the server gives each
	 * session a fresh shift.
	 */
	private static LuckyTicketDiscountSystem open() throws Exception {
		return server.getDiscountSystem(3, 7);
	}

	/**
	 * Fills the other sale fields with fixed values: no discount, category "Бар", and receipt,
	 * order and board numbers R1, O1 and B1; sellsAndChargesCardOnFix checks the receipt number.
	 */
	private static TransactionBox sell(LuckyTicketDiscountSystem system, Card card, float amount,
			PaymentType paymentType) throws Exception {
		return system.getSellingTransaction(card, amount, null, paymentType, "Бар", "R1", "O1", "B1");
	}

	@Test
	public void connectsThroughDirectoryAndOpensNewShiftPerSession() throws Exception {
		// A second client must see a different shift id, because TicketServer draws shift ids from
		// the same counter as transaction ids, so no two sessions share one.
		LuckyTicketServer other = new LuckyTicketServer("localhost");
		assertNotEquals(other.getDiscountSystem(1, 2).getShift().getId(), open().getShift().getId());
	}

	@Test
	public void authorizesCardBySecret() throws Exception {
		// The expected values below are those the card file holds for secret A100, which is card
		// id 1.
		CardInfo info = open().cardAuthorization("A100");
		assertEquals(1, info.getCard().getId());
		assertEquals("7700100", info.getCardNumber());
		assertEquals(Timestamp.valueOf("2024-01-15 00:00:00"), info.getIssueDate());
		assertEquals("Иванов Иван Иванович", info.getCardHolder().getLastName() + " "
				+ info.getCardHolder().getFirstName() + " " + info.getCardHolder().getMiddleName());
		assertEquals("123456", info.getCardHolder().getDocument().getDocNumber());
		assertEquals(5, info.getCardContents().getDiscount().getValue());
		assertTrue(info.hasDeposit() && info.hasPoints() && !info.hasCredit());
		// C200 is the card with credit 200, which the refusal test relies on.
		assertEquals(200, open().cardAuthorization("C200").getCredit());
	}

	@Test
	public void readsCardContents() throws Exception {
		LuckyTicketDiscountSystem system = open();
		CardContents contents = system.getCardContents(system.cardAuthorization("C200").getCard());
		assertEquals(50, contents.getBalance());
		assertEquals(0, contents.getPoints());
		assertEquals(10, contents.getDiscount().getValue());
	}

	@Test
	public void sellsAndChargesCardOnFix() throws Exception {
		LuckyTicketDiscountSystem system = open();
		Card card = system.cardAuthorization("A100").getCard();
		// Read first because earlier tests may already have charged this shared card.
		float balance = system.getCardContents(card).getBalance();
		float points = system.getCardContents(card).getPoints();
		SellTransactionBox box = (SellTransactionBox) sell(system, card, 120, PaymentType.DISCOUNT_CARD);
		assertEquals(120, box.getAmount());
		assertEquals("R1", box.getReceiptNo());
		assertEquals(system.getShift(), box.getShift());
		// Issuing a sale only reserves a transaction, so the balance stays unchanged until the
		// fix.
		assertEquals(balance, system.getCardContents(card).getBalance());
		assertTrue(system.fixTransaction(box));
		// The second sale pays 15 from points, so after both fixes the balance falls by 120 and
		// the points by 15.
		assertTrue(system.fixTransaction(sell(system, card, 15, PaymentType.POINTS)));
		assertEquals(balance - 120, system.getCardContents(card).getBalance());
		assertEquals(points - 15, system.getCardContents(card).getPoints());
	}

	@Test
	public void returnsSaleOnce() throws Exception {
		LuckyTicketDiscountSystem system = open();
		Card card = system.cardAuthorization("A100").getCard();
		float balance = system.getCardContents(card).getBalance();
		TransactionBox sale = sell(system, card, 60, PaymentType.DISCOUNT_CARD);
		assertTrue(system.fixTransaction(sale));
		// The return puts the 60 back, so the balance equals the value read before the sale.
		assertTrue(system.fixTransaction(system.getReturnTransaction(sale.getTransaction(), PaymentType.DISCOUNT_CARD)));
		assertEquals(balance, system.getCardContents(card).getBalance());
		// The first return removed the sale from the server's fixed sales, so a second return of
		// it fixes as false rather than throwing.
		assertFalse(system.fixTransaction(system.getReturnTransaction(sale.getTransaction(), PaymentType.DISCOUNT_CARD)));
	}

	@Test
	public void givesShiftOfWorkstationAndEmployee() throws Exception {
		Shift shift = server.getDiscountSystem(5, 9).getShift();
		assertEquals(5, shift.getMachineId());
		assertEquals(9, shift.getEmployeeId());
	}

	@Test
	public void closedSessionRejectsPendingTransaction() throws Exception {
		LuckyTicketDiscountSystem system = open();
		// Cash without a card passes the means check, so only the effect of closing is tested
		// here.
		TransactionBox box = sell(system, null, 10, PaymentType.CASH);
		system.close();
		// After close the transaction is still pending, so fixing it returns false instead of
		// throwing. A second close throws because the session is already closed.
		assertFalse(system.fixTransaction(box));
		assertThrows(ObjectClosedException.class, system::close);
	}

	@Test
	public void listsTransactionsOfPeriod() throws Exception {
		LuckyTicketDiscountSystem system = open();
		// The server stamps each fixed transaction with the time of fixing and includes both ends
		// of the period, so this box falls between from and to.
		Timestamp from = new Timestamp(System.currentTimeMillis());
		TransactionBox box = sell(system, null, 10, PaymentType.CREDIT_CARD);
		assertTrue(system.fixTransaction(box));
		Timestamp to = new Timestamp(System.currentTimeMillis());
		// Expects exactly one id, so no other transaction may be fixed between from and to.
		assertEquals(List.of(box.getTransaction().getId()), ids(server.getResolver().getTransactions(from, to)));
		// An upper bound one millisecond before from must leave this transaction out.
		assertFalse(ids(server.getResolver().getTransactions(new Timestamp(0), new Timestamp(from.getTime() - 1)))
				.contains(box.getTransaction().getId()));
	}

	/**
	 * Reduces transactions to their ids so that lists compare with equals.
	 */
	private static List<Integer> ids(List<Transaction> transactions) {
		return transactions.stream().map(Transaction::getId).collect(Collectors.toList());
	}

	@Test
	public void refusalsReachCallerAsOwnExceptions() throws Exception {
		LuckyTicketDiscountSystem system = open();
		// X999 matches no card. B400 and D500 are expected to be a blocked card and a disabled
		// customer; the server checks the blocked state before the disabled one.
		assertThrows(LoyaltyCardNotFoundException.class, () -> system.cardAuthorization("X999"));
		assertThrows(LoyaltyCardIsUnavailableException.class, () -> system.cardAuthorization("B400"));
		assertThrows(CustomerIsDisabledException.class, () -> system.cardAuthorization("D500"));
		Card card = system.cardAuthorization("C200").getCard();
		// 251 is above both the 50 balance and that balance plus the 200 credit expected for C200
		// above, so the refusal holds whether or not the credit counts.
		assertThrows(NotEnoughMeansException.class, () -> sell(system, card, 251, PaymentType.DISCOUNT_CARD));
		// The server tests the points flag before the amount, so even with C200's 0 points this
		// expects a refusal on payment type rather than on means.
		assertThrows(InvalidPaymentTypeException.class, () -> sell(system, card, 1, PaymentType.POINTS));
		TransactionBox box = sell(system, null, 5, PaymentType.CASH);
		assertTrue(system.fixTransaction(box));
		// The first fix removed the transaction from the pending ones, so the second fix cannot
		// find it.
		assertThrows(UnknownResolvingTransactionException.class, () -> system.fixTransaction(box));
		system.close();
		// cardAuthorization checks the closed flag before looking up the secret, so even a valid
		// secret fails.
		assertThrows(ObjectClosedException.class, () -> system.cardAuthorization("A100"));
	}
}
