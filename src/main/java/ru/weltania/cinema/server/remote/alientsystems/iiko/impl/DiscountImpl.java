/*
 * Immutable, serializable Discount pairing an id with a value fixed at construction.
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Discount;

public class DiscountImpl implements Discount, Serializable {
    private final int id;
    /**
     * PointOfSale prints this value followed by a percent sign.
     */
    private final float value;

    public DiscountImpl(int id, float value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public float getValue() {
        return this.value;
    }
}
