/*
 * Abstract checked exception base whose protected constructors let subclasses pass a message, a
 * cause, both or neither.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko;

public abstract class DiscountSystemException extends Exception {
	protected DiscountSystemException() {
		super();
	}

	protected DiscountSystemException(String msg) {
		super(msg);
	}

	protected DiscountSystemException(String msg, Throwable cause) {
		super(msg, cause);
	}

	protected DiscountSystemException(Throwable cause) {
		super(cause);
	}
}
