/*
 * Signals an unavailable payment method for a card, as a DiscountSystemException carrying a fixed
 * Russian message.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions;

import ru.weltania.cinema.server.remote.alientsystems.iiko.DiscountSystemException;

public class InvalidPaymentTypeException extends DiscountSystemException {
    public InvalidPaymentTypeException() {
        super("Недоступный метод платежа для карты");
    }
}
