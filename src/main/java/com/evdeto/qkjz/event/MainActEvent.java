package com.evdeto.qkjz.event;

/**
 * Asks MainActivity to switch to the tab at index.
 */
public class MainActEvent {
    /**
     * Not range-checked here; the receiver decides what an unknown index does.
     */
    private int index;

    public MainActEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
