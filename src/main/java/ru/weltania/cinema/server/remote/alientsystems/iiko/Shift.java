/*
 * Shift record: its own id plus machine and employee ids.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public interface Shift extends Identified {
	public int getMachineId();

	public int getEmployeeId();
}
