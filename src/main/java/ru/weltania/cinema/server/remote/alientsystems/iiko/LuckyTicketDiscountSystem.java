package ru.weltania.cinema.server.remote.alientsystems.iiko;

import java.rmi.RemoteException;
import java.sql.SQLException;

import ru.weltania.cinema.server.remote.alientsystems.iiko.core.DiscountSystem;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.CustomerIsDisabledException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.InvalidPaymentTypeException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardIsUnavailableException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardNotFoundException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.NotEnoughMeansException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.ObjectClosedException;

/**
 * Client-side wrapper around one remote DiscountSystem session. Every call except getShift is
 * forwarded unchanged, so the remote side's exceptions reach the caller as they are.
 */
public class LuckyTicketDiscountSystem {
	private final DiscountSystem discountSystem;

	private final Shift shift;

	/**
	 * Package-private, so only code in this package, such as LuckyTicketServer.getDiscountSystem,
	 * can create an instance.
	 */
	LuckyTicketDiscountSystem(DiscountSystem discountSystem) throws RemoteException {
		this.discountSystem = discountSystem;
		// The shift is fetched once here. A RemoteException at this point means no wrapper is
		// created.
		this.shift = discountSystem.getShift();
	}

	/**
	 * Авторизация дисконтной карты.
	 * 
	 * @param cardSecret
	 *            секрет дисконтной карты (номер дисконтной карты на штрих-коде магнитной полосе и.т.д.).
	 * @return краткую информацию по дисконтной карты
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws LoyaltyCardNotFoundException
	 * @throws LoyaltyCardIsUnavailableException
	 * @throws CustomerIsDisabledException
	 * @throws ObjectClosedException
	 */
	public CardInfo cardAuthorization(String cardSecret) throws RemoteException, SQLException,
	LoyaltyCardNotFoundException, LoyaltyCardIsUnavailableException, CustomerIsDisabledException,
	ObjectClosedException {
		return discountSystem.cardAuthorization(cardSecret);
	}

	/**
	 * Получить содержимое дисконтной карты.
	 * 
	 * @param card
	 *            дисконтная карта
	 * @return содержимое дисконтной карты
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws LoyaltyCardNotFoundException
	 * @throws LoyaltyCardIsUnavailableException
	 * @throws CustomerIsDisabledException
	 * @throws ObjectClosedException
	 */
	public CardContents getCardContents(Card card) throws RemoteException, SQLException,
	LoyaltyCardNotFoundException, LoyaltyCardIsUnavailableException, CustomerIsDisabledException,
	ObjectClosedException {
		return discountSystem.getCardContents(card);
	}

	/**
	 * Получение транзакции операции продажи.
	 * 
	 * @param card
	 *            дисконтная карта или null
	 * @param amount
	 *            сумма операции
	 * @param discount
	 *            скидка или null
	 * @param paymentType
	 *            тип платежа
	 * @param category
	 *            категория
	 * @param receiptNo
	 *            номер чека
	 * @param orderNo
	 *            номер заказа
	 * @param boardNo
	 *            текстовое обозначение места
	 * @return решение проведения транзакции
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ObjectClosedException
	 * @throws NotEnoughMeansException
	 * @throws LoyaltyCardNotFoundException
	 * @throws CustomerIsDisabledException
	 * @throws InvalidPaymentTypeException
	 */
	public TransactionBox getSellingTransaction(Card card, float amount, Discount discount,
	PaymentType paymentType, String category, String receiptNo, String orderNo, String boardNo) throws RemoteException,
	SQLException, ObjectClosedException, NotEnoughMeansException, LoyaltyCardNotFoundException,
	CustomerIsDisabledException, InvalidPaymentTypeException {
		// Card and discount may be null. The returned box is the resolving transaction that
		// fixTransaction confirms.
		return discountSystem.getSellingTransaction(card, amount, discount, paymentType, category, receiptNo, orderNo, boardNo);
	}

	/**
	 * Получение транзакции операции возврата.
	 * 
	 * @param sellTransaction
	 *            транзакция операции продажи
	 * @param paymentType
	 *            тип платежа
	 * @return решение проведения транзакции
	 * @throws SQLException
	 * @throws ObjectClosedException
	 */
	public TransactionBox getReturnTransaction(Transaction sellTransaction, PaymentType paymentType) throws RemoteException,
	SQLException, ObjectClosedException {
		// A return takes the original sale Transaction, not its box, which
		// TransactionBox.getTransaction supplies.
		return discountSystem.getReturnTransaction(sellTransaction, paymentType);
	}

	/**
	 * Подтверждение транзакции.
	 * 
	 * @param resolvingTransaction
	 *            решение проведения транзакции
	 * @return fixed (true) or rejected (false)
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws UnknownResolvingTransactionException
	 * @throws NotEnoughMeansException
	 * @throws LoyaltyCardNotFoundException
	 * @throws InvalidPaymentTypeException
	 * @throws CustomerIsDisabledException
	 */
	public boolean fixTransaction(TransactionBox resolvingTransaction) throws RemoteException, SQLException,
	UnknownResolvingTransactionException, NotEnoughMeansException, LoyaltyCardNotFoundException, InvalidPaymentTypeException,
	CustomerIsDisabledException {
		// A rejection yields false rather than an exception; callers must check the result.
		return discountSystem.fixTransaction(resolvingTransaction);
	}

	/**
	 * Текущая смена системы дисконтного учета.
	 * 
	 * @return смена
	 * @throws RemoteException
	 */
	public Shift getShift() throws RemoteException {
		// Returns the value cached at construction and makes no remote call. RemoteException is
		// declared but never thrown here, and the value is still returned after close.
		return shift;
	}

	/**
	 * Закрытие системы дисконтного учета.
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ObjectClosedException
	 */
	public void close() throws RemoteException, SQLException, ObjectClosedException {
		discountSystem.close();
	}
}
