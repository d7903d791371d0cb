package ru.weltania.cinema.server.remote.alientsystems.iiko.core;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Card;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardContents;
import ru.weltania.cinema.server.remote.alientsystems.iiko.CardInfo;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Discount;
import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Shift;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;
import ru.weltania.cinema.server.remote.alientsystems.iiko.TransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.UnknownResolvingTransactionException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.CustomerIsDisabledException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.InvalidPaymentTypeException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardIsUnavailableException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardNotFoundException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.NotEnoughMeansException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.ObjectClosedException;

/**
 * Remote session for one workstation and employee, obtained from Server.getDiscountSystem. Because
 * it extends Remote, every method declares RemoteException and arguments cross the RMI boundary,
 * so parameter types must be serializable or remote. Sales and returns are two-step:
 * getSellingTransaction or getReturnTransaction yields a TransactionBox, and fixTransaction then
 * confirms it, returning false on rejection. isClosed and getVersion are not forwarded by
 * LuckyTicketDiscountSystem.
 */
public interface DiscountSystem extends Remote {
	/**
	 * Авторизация дисконтной карты.
	 * 
	 * @param cardSecret
	 *            секрет дисконтной карты (номер дисконтной карты на штрих-коде
	 *            магнитной полосе и.т.д.).
	 * @return краткую информацию по дисконтной карты
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws LoyaltyCardNotFoundException
	 * @throws LoyaltyCardIsUnavailableException
	 * @throws CustomerIsDisabledException
	 * @throws ObjectClosedException
	 */
	public CardInfo cardAuthorization(String cardSecret)
			throws RemoteException, SQLException, LoyaltyCardNotFoundException,
			LoyaltyCardIsUnavailableException, CustomerIsDisabledException,
			ObjectClosedException;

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
	public CardContents getCardContents(Card card) throws RemoteException,
			SQLException, LoyaltyCardNotFoundException,
			LoyaltyCardIsUnavailableException, ObjectClosedException,
			CustomerIsDisabledException;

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
	 * @throws InvalidPaymentTypeException
	 * @throws CustomerIsDisabledException
	 */
	public TransactionBox getSellingTransaction(Card card, float amount,
			Discount discount, PaymentType paymentType, String category,
			String receiptNo, String orderNo, String boardNo)
			throws RemoteException, SQLException, ObjectClosedException,
			NotEnoughMeansException, LoyaltyCardNotFoundException,
			InvalidPaymentTypeException, CustomerIsDisabledException;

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
	public TransactionBox getReturnTransaction(Transaction sellTransaction,
			PaymentType paymentType) throws RemoteException, SQLException,
			ObjectClosedException;

	/**
	 * Подтверждение транзакции.
	 * 
	 * @param resolvingTransaction
	 *            решение проведения транзакции
	 * @return fixed (true) or rejected (false)
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws UnknownResolvingTransactionException
	 * @throws LoyaltyCardNotFoundException
	 * @throws CustomerIsDisabledException
	 * @throws InvalidPaymentTypeException
	 * @throws NotEnoughMeansException
	 */
	public boolean fixTransaction(TransactionBox resolvingTransaction)
			throws RemoteException, SQLException,
			UnknownResolvingTransactionException,
			LoyaltyCardNotFoundException, CustomerIsDisabledException,
			InvalidPaymentTypeException, NotEnoughMeansException;

	/**
	 * Текущая смена системы дисконтного учета.
	 * 
	 * @return смена
	 * @throws RemoteException
	 */
	public Shift getShift() throws RemoteException;

	/**
	 * Закрытие системы дисконтного учета.
	 * 
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws ObjectClosedException
	 */
	public void close() throws RemoteException, SQLException,
			ObjectClosedException;

	/**
	 * Expose state of DiscountSystem
	 * 
	 * @return true if DiscountSystem is closed
	 * @throws RemoteException
	 */
	public boolean isClosed() throws RemoteException;

	/**
	 * version.
	 * 
	 * @return version
	 * @throws RemoteException
	 */
	public String getVersion() throws RemoteException;
}
