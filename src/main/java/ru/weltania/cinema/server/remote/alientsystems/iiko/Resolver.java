/*
 * Remote lookup of transactions between two timestamps, reached through
 * LuckyTicketServer.getResolver; calls can fail with RemoteException or SQLException.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * Выборка транзакций за период.
 */
public interface Resolver extends Remote {
	public List<Transaction> getTransactions(Timestamp from, Timestamp to)
			throws RemoteException, SQLException;
}
