/*
 * Fills each two-line list row from one of four model classes, choosing the class and fields by
 * the int type fixed at construction. The ArrayAdapter base inflates or reuses the row and writes
 * the item's toString into text1. getView then overwrites text1 and text2 with the chosen fields.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.dua.model.ChapterItem;
import app.dua.model.ChapterSummary;
import app.dua.model.DuaItem;
import app.model.CounterItem;

/**
 * Two-line rows for the lists: type 2 chapters and 3 subchapters (title, count), 0 bookmarks and
 * 1 chapter duas (subchapter, text), 4 zikr counters (text, count).
 */
public final class ItemAdapter extends ArrayAdapter {
    /**
     * Selects the cast in getView: 2, 3 and 4 pick their own classes, and every other value,
     * including 0 and 1, reads the items as DuaItem.
     */
    public final int type;

    public ItemAdapter(Context context, ArrayList items, int type) {
        // text1 is passed as the field id so the base class can find the TextView inside
        // simple_list_item_2, whose root is not itself a TextView.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call fills text1 with the item's toString, and the two setText calls below
        // overwrite it.
        View row = super.getView(position, convertView, parent);
        Object item = getItem(position);
        String first;
        String second;
        if (type == 2) {
            first = ((ChapterItem) item).title;
            second = ((ChapterItem) item).count;
        } else if (type == 3) {
            first = ((ChapterSummary) item).title;
            second = ((ChapterSummary) item).count;
        } else if (type == 4) {
            first = ((CounterItem) item).text;
            second = ((CounterItem) item).count;
        } else {
            // An item whose class does not match the type throws ClassCastException here, so the
            // list and the type must be built together.
            first = ((DuaItem) item).subchapter;
            second = ((DuaItem) item).text;
        }
        ((TextView) row.findViewById(android.R.id.text1)).setText(first);
        ((TextView) row.findViewById(android.R.id.text2)).setText(second);
        return row;
    }
}
