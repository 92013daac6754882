/*
 * Adapts the menu items to a list in which section headers and entries use different layouts.
 */
package com.norvotia.task.level.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvotia.task.level.R;
import com.norvotia.task.level.common.EntryItem;
import com.norvotia.task.level.common.Item;
import com.norvotia.task.level.common.SectionItem;

import java.util.ArrayList;

/**
 * Menu list adapter: a section is a header row that can't be tapped, an entry a row with title
 * and subtitle.
 */
public class ItemAdapter extends ArrayAdapter<Item> {
    public ItemAdapter(Context context, ArrayList<Item> items) {
        super(context, R.layout.fragment_main_row, items);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, 0 for entries and 1 for sections as getItemViewType numbers them, so the
        // ListView hands getView only a recycled view of the item's own kind.
        return 2;
    }

    @Override
    public int getItemViewType(int index) {
        return getItem(index).isSection() ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int index) {
        return !getItem(index).isSection();
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        Item item = getItem(index);
        // A recycled view always has the item's layout, so inflating only when view is null never
        // gives a section an entry's layout. Only the entry layout has stitle.
        if (view == null)
            view = LayoutInflater.from(getContext()).inflate(item.isSection()
                    ? R.layout.fragment_main_section : R.layout.fragment_main_row, parent, false);
        TextView title = view.findViewById(R.id.title);
        if (item.isSection()) {
            title.setText(((SectionItem) item).getTitle());
        } else {
            title.setText(((EntryItem) item).getTitle());
            ((TextView) view.findViewById(R.id.stitle)).setText(((EntryItem) item).getSubtitle());
        }
        return view;
    }
}
