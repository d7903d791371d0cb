/*
 * Discount-system failure with a fixed message saying the card lacks funds; catching
 * DiscountSystemException also catches it.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions;

import ru.weltania.cinema.server.remote.alientsystems.iiko.DiscountSystemException;

public class NotEnoughMeansException extends DiscountSystemException {
    public NotEnoughMeansException() {
        super("Недостаточно средств на карте");
    }
}
