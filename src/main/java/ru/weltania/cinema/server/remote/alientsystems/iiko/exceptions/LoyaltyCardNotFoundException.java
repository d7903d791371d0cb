/*
 * Signals that a card was not found, as a DiscountSystemException with a fixed Russian message.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions;

import ru.weltania.cinema.server.remote.alientsystems.iiko.DiscountSystemException;

public class LoyaltyCardNotFoundException extends DiscountSystemException {
    public LoyaltyCardNotFoundException() {
        super("Карта не найдена");
    }
}
