package com.elrivio.fastremittance.main.bean;

import java.util.Comparator;

/**
 * Orders contact items by their index string; items with a null index come first, and two of them
 * compare as equal.
 */
public class ContactItemComparator implements Comparator<ContactItemInterface> {


    @Override
    public int compare(ContactItemInterface lhs, ContactItemInterface rhs) {
        // Both keys must be non-null to compare; otherwise the side with the null key is placed
        // first.
        if (lhs.getItemForIndex() != null && rhs.getItemForIndex() != null) {
            return lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
        }
        return lhs.getItemForIndex() != null ? 1 : rhs.getItemForIndex() != null ? -1 : 0;
    }

}
