/*
 * Immutable, serializable Transaction holding only an id fixed at construction, which is all getId
 * exposes.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Transaction;

public class TransactionImpl implements Transaction, Serializable {
    private final int id;

    public TransactionImpl(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }
}
