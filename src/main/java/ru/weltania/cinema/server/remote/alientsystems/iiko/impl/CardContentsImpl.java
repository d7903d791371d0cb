/*
 * Mutable, serializable holder for a card's balance, points and discount, read through
 * CardContents and filled by its public setters. Nothing is validated; until set, balance and
 * points read 0 and discount reads null.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;

import ru.weltania.cinema.server.remote.alientsystems.iiko.CardContents;
import ru.weltania.cinema.server.remote.alientsystems.iiko.Discount;

public class CardContentsImpl implements CardContents, Serializable {
    private float balance;
    private float points;
    /**
     * Serializing this object also serializes the Discount, which fails unless its runtime class
     * is Serializable.
     */
    private Discount discount;

    @Override
    public float getBalance() {
        return this.balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    @Override
    public float getPoints() {
        return this.points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    @Override
    public Discount getDiscount() {
        return this.discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }
}
