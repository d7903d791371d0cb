/*
 * Immutable, serializable shift holding an id, a machine id and an employee id. Two ShiftImpl
 * objects are equal when their ids match, whatever the other fields hold; for example ShiftImpl(5,
 * 1, 2) equals ShiftImpl(5, 3, 4).
 */
package ru.weltania.cinema.server.remote.alientsystems.iiko.impl;

import java.io.Serializable;

import ru.weltania.cinema.server.remote.alientsystems.iiko.Shift;

public class ShiftImpl implements Shift, Serializable {
    private final int id;
    private final int machineId;
    private final int employeeId;

    public ShiftImpl(int id, int machineId, int employeeId) {
        this.id = id;
        this.machineId = machineId;
        this.employeeId = employeeId;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getMachineId() {
        return this.machineId;
    }

    @Override
    public int getEmployeeId() {
        return this.employeeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a subclass or another Shift implementation never equals a
        // ShiftImpl, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShiftImpl shift = (ShiftImpl) o;

        return this.id == shift.id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals.
        return this.id;
    }
}
