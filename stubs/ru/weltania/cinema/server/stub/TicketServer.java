// Заглушка (stand-in) сервера билетов кинотеатра для запуска и тестов клиента; в библиотеку не входит.
package ru.weltania.cinema.server.stub;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Card;
import ru.weltania.cinema.server.remote.alientsystems.iiko.InvalidVersionException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.LuckyTicketServer;
import ru.weltania.cinema.server.remote.alientsystems.iiko.PaymentType;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Resolver;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;
import ru.weltania.cinema.server.remote.alientsystems.iiko.TransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.DiscountSystem;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.SellTransactionBox;
import ru.weltania.cinema.server.remote.alientsystems.iiko.core.Server;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.CustomerIsDisabledException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.InvalidPaymentTypeException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardIsUnavailableException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.LoyaltyCardNotFoundException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions.NotEnoughMeansException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.CardContentsImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.CardHolderImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.CardImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.CardInfoImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.DiscountImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.DocumentInfoImpl;
import ru.weltania.cinema.server.remote.alientsystems.iiko.impl.ShiftImpl;

/**
 * Заглушка сервера билетов кинотеатра (stand-in): не настоящий сервер, а его
 * замена для запуска и тестов клиента. Поднимает каталог LDAP в памяти
 * (UnboundID) на localhost:10389, публикует в нем RMI-заглушку сервера как
 * cn=ticketserver и ведет карты из текстового файла и транзакции в памяти.
 */
public class TicketServer extends UnicastRemoteObject implements Server, Resolver {
	private static final String BASE_DN = "o=weltania,c=ru";

	private static TicketServer instance;

	/** Карты по id. */
	final Map<Integer, CardInfoImpl> cards = new HashMap<>();

	/** id карт по секрету. */
	final Map<String, Integer> secrets = new HashMap<>();

	final Set<Integer> blocked = new HashSet<>();

	final Set<Integer> disabled = new HashSet<>();

	/** Выданные и еще не проведенные транзакции по id. */
	final Map<Integer, TransactionBox> pending = new HashMap<>();

	/** Проведенные и не возвращенные продажи по id транзакции. */
	final Map<Integer, SellTransactionBox> sales = new HashMap<>();

	/** Проведенные транзакции с датой проведения, в порядке проведения. */
	final List<Map.Entry<Timestamp, Transaction>> fixed = new ArrayList<>();

	private int lastId;

	private TicketServer(String cardsPath) throws Exception {
		for (String line : Files.readAllLines(Path.of(cardsPath))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split(";");
			int id = Integer.parseInt(f[0]);
			DocumentInfoImpl document = new DocumentInfoImpl();
			document.setDocType(f[8]);
			document.setDocSeries(f[9]);
			document.setDocNumber(f[10]);
			document.setDocIssueDate(date(f[11]));
			document.setDocIssuedBy(f[12]);
			CardHolderImpl holder = new CardHolderImpl();
			holder.setId(id);
			holder.setLastName(f[4]);
			holder.setFirstName(f[5]);
			holder.setMiddleName(f[6]);
			holder.setBirthDate(date(f[7]));
			holder.setDocument(document);
			CardContentsImpl contents = new CardContentsImpl();
			contents.setBalance(Float.parseFloat(f[13]));
			contents.setPoints(Float.parseFloat(f[14]));
			contents.setDiscount(new DiscountImpl(id, Float.parseFloat(f[15])));
			CardInfoImpl info = new CardInfoImpl();
			info.setCard(new CardImpl(id));
			info.setCardNumber(f[2]);
			info.setIssueDate(date(f[3]));
			info.setCardHolder(holder);
			info.setCardContents(contents);
			info.setCredit(Float.parseFloat(f[16]));
			info.setHasDeposit(Boolean.parseBoolean(f[17]));
			info.setHasCredit(Boolean.parseBoolean(f[18]));
			info.setHasPoints(Boolean.parseBoolean(f[19]));
			cards.put(id, info);
			secrets.put(f[1], id);
			if (Boolean.parseBoolean(f[20])) {
				blocked.add(id);
			}
			if (Boolean.parseBoolean(f[21])) {
				disabled.add(id);
			}
		}
	}

	private static Timestamp date(String value) {
		return Timestamp.valueOf(value + " 00:00:00");
	}

	synchronized int nextId() {
		return ++lastId;
	}

	/**
	 * Карта клиента, которому доступно обслуживание.
	 */
	CardInfoImpl card(int id) throws LoyaltyCardNotFoundException, CustomerIsDisabledException {
		CardInfoImpl info = cards.get(id);
		if (info == null) {
			throw new LoyaltyCardNotFoundException();
		}
		if (disabled.contains(id)) {
			throw new CustomerIsDisabledException();
		}
		return info;
	}

	/**
	 * Незаблокированная карта клиента, которому доступно обслуживание.
	 */
	CardInfoImpl availableCard(int id) throws LoyaltyCardNotFoundException, LoyaltyCardIsUnavailableException,
			CustomerIsDisabledException {
		if (blocked.contains(id)) {
			throw new LoyaltyCardIsUnavailableException();
		}
		return card(id);
	}

	/**
	 * Проверка типа платежа и средств карты для продажи.
	 */
	void checkMeans(Card card, float amount, PaymentType paymentType) throws LoyaltyCardNotFoundException,
			CustomerIsDisabledException, InvalidPaymentTypeException, NotEnoughMeansException {
		boolean byCard = paymentType == PaymentType.DISCOUNT_CARD || paymentType == PaymentType.POINTS;
		if (card == null) {
			if (byCard) {
				throw new InvalidPaymentTypeException();
			}
			return;
		}
		CardInfoImpl info = card(card.getId());
		if (paymentType == PaymentType.DISCOUNT_CARD) {
			if (!info.hasDeposit()) {
				throw new InvalidPaymentTypeException();
			}
			if (amount > info.getCardContents().getBalance() + (info.hasCredit() ? info.getCredit() : 0)) {
				throw new NotEnoughMeansException();
			}
		} else if (paymentType == PaymentType.POINTS) {
			if (!info.hasPoints()) {
				throw new InvalidPaymentTypeException();
			}
			if (amount > info.getCardContents().getPoints()) {
				throw new NotEnoughMeansException();
			}
		}
	}

	/**
	 * Зачисление на карту (отрицательная сумма — списание) по типу платежа.
	 */
	void charge(Card card, PaymentType paymentType, float amount) {
		if (card == null) {
			return;
		}
		CardContentsImpl contents = (CardContentsImpl) cards.get(card.getId()).getCardContents();
		if (paymentType == PaymentType.DISCOUNT_CARD) {
			contents.setBalance(contents.getBalance() + amount);
		} else if (paymentType == PaymentType.POINTS) {
			contents.setPoints(contents.getPoints() + amount);
		}
	}

	@Override
	public DiscountSystem getDiscountSystem(int machineId, int employeeId, String version) throws RemoteException,
			InvalidVersionException {
		if (!LuckyTicketServer.VERSION.equals(version)) {
			throw new InvalidVersionException();
		}
		return new TicketDiscountSystem(this, new ShiftImpl(nextId(), machineId, employeeId));
	}

	@Override
	public Resolver getResolver() {
		return this;
	}

	@Override
	public synchronized List<Transaction> getTransactions(Timestamp from, Timestamp to) {
		List<Transaction> result = new ArrayList<>();
		for (Map.Entry<Timestamp, Transaction> entry : fixed) {
			if (!entry.getKey().before(from) && !entry.getKey().after(to)) {
				result.add(entry.getValue());
			}
		}
		return result;
	}

	/**
	 * Запуск каталога LDAP и сервера с картами из файла.
	 * 
	 * @param cardsPath
	 *            файл карт
	 */
	public static void start(String cardsPath) throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE_DN);
		config.addAdditionalBindCredentials("uid=discountsystem, ou=system",
				System.getProperty(LuckyTicketServer.LDAP_PASSWORD_PROPERTY));
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
				InetAddress.getLoopbackAddress(), 10389, null));
		InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
		directory.add("dn: " + BASE_DN, "objectClass: organization", "o: weltania");
		directory.startListening();

		instance = new TicketServer(cardsPath);
		Hashtable<String, String> env = new Hashtable<>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, "ldap://localhost:10389/" + BASE_DN);
		new InitialContext(env).bind("cn=ticketserver", UnicastRemoteObject.toStub(instance));
	}

	/**
	 * @param args
	 *            файл карт (по умолчанию stubs/cards.txt)
	 */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "stubs/cards.txt");
		System.out.println("Сервер билетов (заглушка) готов: ldap://localhost:10389/" + BASE_DN + ", карт: "
				+ instance.cards.size());
		Thread.currentThread().join();
	}
}
