/*
 * Common type of Config.items rows; isSection tells headers from entries.
 */
package com.norvotia.task.level.common;

public interface Item {
    public boolean isSection();
}
