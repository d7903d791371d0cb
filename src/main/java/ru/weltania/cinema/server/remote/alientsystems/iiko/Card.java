/*
 * Discount card handle whose only shown member is Identified's integer id.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public interface Card extends Identified {
}
