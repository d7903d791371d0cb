/*
 * Signals that a shift is already closed, as a DiscountSystemException with a fixed Russian
 * message.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions;

import ru.weltania.cinema.server.remote.alientsystems.iiko.DiscountSystemException;

public class ObjectClosedException extends DiscountSystemException {
    public ObjectClosedException() {
        super("Смена уже закрыта");
    }
}
