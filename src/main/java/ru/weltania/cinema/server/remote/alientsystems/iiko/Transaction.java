/*
 * Id-only transaction handle, listed by Resolver and referenced by return boxes.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public interface Transaction extends Identified {
}
