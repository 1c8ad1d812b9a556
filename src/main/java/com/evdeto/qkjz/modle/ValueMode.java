package com.evdeto.qkjz.modle;

/**
 * A value with its display name, for pickers. toString gives the name, which the picker shows.
 */
public class ValueMode {
    /**
     * There is no getter for value; only the name is read from outside.
     */
    private int value;
    private String name;

    public ValueMode(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
