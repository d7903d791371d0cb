/*
 * Remote root object that LuckyTicketServer looks up by name; it hands out a DiscountSystem for a
 * machine, employee and version string, and a Resolver.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.core;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

import ru.weltania.cinema.server.remote.alientsystems.iiko.InvalidVersionException;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Resolver;

public interface Server extends Remote {
	public DiscountSystem getDiscountSystem(int machineId, int employeeId,
			String version) throws RemoteException, SQLException,
			InvalidVersionException;

	public Resolver getResolver() throws RemoteException;
}
