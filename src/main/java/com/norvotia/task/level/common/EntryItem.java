package com.norvotia.task.level.common;

/**
 * A tappable row of the menu list, with its title and subtitle.
 */
public class EntryItem implements Item {

    private final String title;
    private final String subtitle;
    /**
     * The title and subtitle fill R.id.title and R.id.stitle of a menu row.
     */
    public EntryItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
