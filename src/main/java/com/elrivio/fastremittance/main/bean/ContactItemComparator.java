package com.elrivio.fastremittance.main.bean;

import java.util.Comparator;

/**
 * Orders contact items by their index string; items with a null index always compare as "less", so
 * the ordering is not symmetric for them.
 */
public class ContactItemComparator implements Comparator<ContactItemInterface> {


    @Override
    public int compare(ContactItemInterface lhs, ContactItemInterface rhs) {
        // Both keys must be non-null to compare; otherwise lhs is placed first regardless of which
        // side is null.
        if (lhs.getItemForIndex() != null && rhs.getItemForIndex() != null) {
            return lhs.getItemForIndex().compareTo(rhs.getItemForIndex());
        }
        return -1;
    }

}
