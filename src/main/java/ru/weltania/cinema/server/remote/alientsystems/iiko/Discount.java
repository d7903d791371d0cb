/*
 * Discount carrying Identified's integer id and a float value.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public interface Discount extends Identified {
	public float getValue();
}
