/*
 * Supertype giving Card, CardHolder, Discount, Shift and Transaction an integer id.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public interface Identified {
	public int getId();
}
