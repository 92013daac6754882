package com.norvotia.task.level.common;

/**
 * A header in the menu list; the entries after it belong to it.
 */
public class SectionItem implements Item {

    private final String title;
    public SectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        // Makes ItemAdapter draw this item as a header that can't be tapped.
        return true;
    }
}
