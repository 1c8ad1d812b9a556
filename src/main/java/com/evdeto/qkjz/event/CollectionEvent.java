package com.evdeto.qkjz.event;

/**
 * The collect state of the job at a list position, reported back from the job detail.
 */
public class CollectionEvent {
    /**
     * Position in the list the event came from, not the job's id.
     */
    private int index;
    private boolean collection;

    public CollectionEvent(int index, boolean collection) {
        this.index = index;
        this.collection = collection;
    }

    public int getIndex() {
        return index;
    }

    public boolean isCollection() {
        return collection;
    }
}
