/*
 * Checked exception with a fixed Russian message; it extends Exception directly, not
 * DiscountSystemException.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.exceptions;

public class CustomerIsDisabledException extends Exception {

    public CustomerIsDisabledException(){
        super("Клиент заблокирован");
    }
}
