/*
 * Immutable, serializable Card that carries only the id given to its constructor.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Card;

public class CardImpl implements Card, Serializable {
    private final int id;

    public CardImpl(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }
}
