package ru.weltania.cinema.server.remote.alientsystems.iiko;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import ru.weltania.cinema.server.remote.alientsystems.iiko.core.Server;

/**
 * LuckyTicketServer реализует вобой клиента к реализации интерфейса дисконтной
 * системы iiko.
 */
public class LuckyTicketServer {
	/**
	 * Sent with every getDiscountSystem request; InvalidVersionException also quotes it.
	 */
	public static final String VERSION = "02.03.005";
	/**
	 * Системное свойство с паролем каталога LDAP.
	 */
	public static final String LDAP_PASSWORD_PROPERTY = "luckyticket.ldap.password";

	private final Server server;

	/**
	 * Конструктор по умолчанию.
	 * 
	 * @throws NamingException
	 */
	public LuckyTicketServer() throws NamingException {
		// Defaults to a directory on the local host.
		this("localhost");
	}

	/**
	 * Конструктор с явным указанием хоста сервера. Пароль каталога берется из
	 * системного свойства {@link #LDAP_PASSWORD_PROPERTY}.
	 * 
	 * @param serverName
	 *            хост сервера
	 * @throws NamingException
	 */
	public LuckyTicketServer(String serverName) throws NamingException {
		Properties props = new Properties();
		props.put(Context.INITIAL_CONTEXT_FACTORY,
				"com.sun.jndi.ldap.LdapCtxFactory");
		// Port 10389 and base o=weltania,c=ru are fixed; only the host comes from the caller.
		props.put(Context.PROVIDER_URL, String.format(
				"ldap://%s:10389/o=weltania,c=ru", serverName));
		props.put(Context.SECURITY_AUTHENTICATION, "simple");
		props.put(Context.SECURITY_PRINCIPAL, "uid=discountsystem, ou=system");
		// A missing property fails before any connection is attempted. An empty string is passed
		// through as given.
		String password = System.getProperty(LDAP_PASSWORD_PROPERTY);
		if (password == null) {
			throw new NamingException("Не задан пароль каталога: свойство "
					+ LDAP_PASSWORD_PROPERTY);
		}
		props.put(Context.SECURITY_CREDENTIALS, password);

		Context ctx = new InitialContext(props);
		// The bound object is cast to Server, so an object of another type fails here with
		// ClassCastException.
		server = (Server) ctx.lookup("cn=ticketserver");
	}

	/**
	 * Получение набора методов для работы с дисконтной системой.
	 * 
	 * @param machineId
	 *            уникальный номер рабочего места
	 * @param employeeId
	 *            уникальный номер сотрудника
	 * @return набор методов для работы с дисконтной системой
	 * @throws RemoteException
	 * @throws SQLException
	 * @throws InvalidVersionException
	 */
	public LuckyTicketDiscountSystem getDiscountSystem(int machineId,
			int employeeId) throws RemoteException, SQLException,
			InvalidVersionException {
		return new LuckyTicketDiscountSystem(server.getDiscountSystem(
				machineId, employeeId, VERSION));
	}

	/**
	 * Получение объекта для выборки транзакций дисконтной системы.
	 * 
	 * @return resolver
	 * @throws RemoteException
	 */
	public Resolver getResolver() throws RemoteException {
		// Delegates to the server and keeps no copy of the resolver.
		return server.getResolver();
	}
}
