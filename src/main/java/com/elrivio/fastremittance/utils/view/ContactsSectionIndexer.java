/*
 * Builds three parallel views of the rows: one title per row, the distinct titles in order, and
 * the row where each title starts. update rebuilds all three from scratch, and the query methods
 * read only what it stored.
 */
package com.elrivio.fastremittance.utils.view;

import com.elrivio.fastremittance.main.bean.PRContactListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections of a list sorted by each row's index text: one section per first letter ("#" for anything else).
 */
public class ContactsSectionIndexer {
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionStarts = new ArrayList<>();
    private final List<String> rowSections = new ArrayList<>();

    public ContactsSectionIndexer(List<PRContactListBean.DataBean> data) {
        update(data);
    }

    public void update(List<PRContactListBean.DataBean> data) {
        sections.clear();
        sectionStarts.clear();
        rowSections.clear();
        for (int i = 0; i < data.size(); i++) {
            String title = getSectionTitle(data.get(i).getItemForIndex());
            rowSections.add(title);
            // A section opens only when the title differs from the previous row's, so rows must
            // already be grouped. Example: "alice", "Bob", "bill", "9x" gives sections [A, B, #]
            // starting at [0, 1, 3].
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(title)) {
                sections.add(title);
                sectionStarts.add(i);
            }
        }
    }

    public String getSectionTitle(String indexText) {
        if (indexText == null || indexText.isEmpty()) {
            return "#";
        }
        // Only ASCII A–Z counts; digits, accented letters and other scripts all fall under "#".
        char first = Character.toUpperCase(indexText.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public boolean isFirstItemInSection(int position) {
        // A linear search through the section starts.
        return sectionStarts.contains(position);
    }

    public boolean isArrayLastItemInSection(int position) {
        // True for the final row, or when the next row opens a section. In the example above,
        // position 2 is last in B because 3 is a start.
        return position == rowSections.size() - 1 || sectionStarts.contains(position + 1);
    }

    public List<String> getSections() {
        // Returns the live list, which changes on the next update.
        return sections;
    }

    public int getPositionForSection(int section) {
        // Throws IndexOutOfBoundsException outside 0..sections-1; ContactListView clamps its index
        // to that range before calling.
        return sectionStarts.get(section);
    }
}
