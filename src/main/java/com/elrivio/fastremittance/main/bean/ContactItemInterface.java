package com.elrivio.fastremittance.main.bean;

/**
 * Supplies the string a contact list is sorted and grouped by.
 */
public interface ContactItemInterface {
    /**
     * May return null; the comparator then sorts the item first.
     */
    String getItemForIndex();
}
