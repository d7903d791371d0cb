/*
 * Signals a blocked card, as a DiscountSystemException whose only content is a fixed Russian
 * message.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions;

import ru.weltania.cinema.server.remote.alientsystems.iiko.DiscountSystemException;

public class LoyaltyCardIsUnavailableException extends DiscountSystemException {
    public LoyaltyCardIsUnavailableException() {
        super("Карта заблокирована");
    }
}
