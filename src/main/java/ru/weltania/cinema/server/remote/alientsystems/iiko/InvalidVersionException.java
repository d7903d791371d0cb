/*
 * Declared by Server.getDiscountSystem; its fixed message cites the required
 * LuckyTicketServer.VERSION.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public class InvalidVersionException extends DiscountSystemException {
	public InvalidVersionException() {
		super("Требуеться версия " + LuckyTicketServer.VERSION);
	}
}
