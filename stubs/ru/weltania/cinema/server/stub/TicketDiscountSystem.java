// Заглушка (stand-in) сервера билетов кинотеатра для запуска и тестов клиента; в библиотеку не входит.
package ru.weltania.cinema.server.stub;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Timestamp;
import java.util.Map;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Card;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardContents;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardInfo;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Discount;
import ru.weltania.cinema.server.remote.alientsystems.iiko.LuckyTicketServer;
import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Shift;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;
import ru.weltania.cinema.server.remote.alientsystems.iiko.TransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.UnknownResolvingTransactionException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.DiscountSystem;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.ReturnTransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.SellTransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.CustomerIsDisabledException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.InvalidPaymentTypeException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardIsUnavailableException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardNotFoundException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.NotEnoughMeansException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.ObjectClosedException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.ReturnTransactionBoxImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.SellTransactionBoxImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.TransactionImpl;

/**
 * Заглушка сервера билетов кинотеатра (stand-in): система дисконтного учета
 * одной смены, работающая с картами и транзакциями {@link TicketServer}.
 */
public class TicketDiscountSystem extends UnicastRemoteObject implements DiscountSystem {
	private final TicketServer server;

	private final Shift shift;

	private volatile boolean closed;

	TicketDiscountSystem(TicketServer server, Shift shift) throws RemoteException {
		this.server = server;
		this.shift = shift;
	}

	private void checkOpen() throws ObjectClosedException {
		if (closed) {
			throw new ObjectClosedException();
		}
	}

	@Override
	public CardInfo cardAuthorization(String cardSecret) throws LoyaltyCardNotFoundException,
			LoyaltyCardIsUnavailableException, CustomerIsDisabledException, ObjectClosedException {
		synchronized (server) {
			checkOpen();
			Integer id = server.secrets.get(cardSecret);
			if (id == null) {
				throw new LoyaltyCardNotFoundException();
			}
			return server.availableCard(id);
		}
	}

	@Override
	public CardContents getCardContents(Card card) throws LoyaltyCardNotFoundException,
			LoyaltyCardIsUnavailableException, ObjectClosedException, CustomerIsDisabledException {
		synchronized (server) {
			checkOpen();
			return server.availableCard(card.getId()).getCardContents();
		}
	}

	@Override
	public TransactionBox getSellingTransaction(Card card, float amount, Discount discount,
			PaymentType paymentType, String category, String receiptNo, String orderNo, String boardNo)
			throws ObjectClosedException, NotEnoughMeansException, LoyaltyCardNotFoundException,
			InvalidPaymentTypeException, CustomerIsDisabledException {
		synchronized (server) {
			checkOpen();
			server.checkMeans(card, amount, paymentType);
			return issue(new SellTransactionBoxImpl(new TransactionImpl(server.nextId()), shift, now(), card,
					amount, discount, paymentType, category, receiptNo, orderNo, boardNo));
		}
	}

	@Override
	public TransactionBox getReturnTransaction(Transaction sellTransaction, PaymentType paymentType)
			throws ObjectClosedException {
		synchronized (server) {
			checkOpen();
			return issue(new ReturnTransactionBoxImpl(new TransactionImpl(server.nextId()), shift, now(),
					sellTransaction, paymentType));
		}
	}

	private TransactionBox issue(TransactionBox box) {
		server.pending.put(box.getTransaction().getId(), box);
		return box;
	}

	private static Timestamp now() {
		return new Timestamp(System.currentTimeMillis());
	}

	@Override
	public boolean fixTransaction(TransactionBox resolvingTransaction) throws UnknownResolvingTransactionException,
			LoyaltyCardNotFoundException, CustomerIsDisabledException, InvalidPaymentTypeException,
			NotEnoughMeansException {
		synchronized (server) {
			int id = resolvingTransaction.getTransaction().getId();
			TransactionBox issued = server.pending.get(id);
			if (issued == null) {
				throw new UnknownResolvingTransactionException();
			}
			if (closed) {
				return false;
			}
			if (issued instanceof SellTransactionBox) {
				SellTransactionBox sale = (SellTransactionBox) issued;
				server.checkMeans(sale.getCard(), sale.getAmount(), sale.getPaymentType());
				server.charge(sale.getCard(), sale.getPaymentType(), -sale.getAmount());
				server.sales.put(id, sale);
			} else {
				SellTransactionBox sale = server.sales.remove(((ReturnTransactionBox) issued).getSellTransaction().getId());
				if (sale == null) {
					server.pending.remove(id);
					return false;
				}
				server.charge(sale.getCard(), sale.getPaymentType(), sale.getAmount());
			}
			server.pending.remove(id);
			server.fixed.add(Map.entry(now(), issued.getTransaction()));
			return true;
		}
	}

	@Override
	public Shift getShift() {
		return shift;
	}

	@Override
	public void close() throws ObjectClosedException {
		synchronized (server) {
			checkOpen();
			closed = true;
		}
	}

	@Override
	public boolean isClosed() {
		return closed;
	}

	@Override
	public String getVersion() {
		return LuckyTicketServer.VERSION;
	}
}
