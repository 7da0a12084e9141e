/*
 * Shows each MoreSettingsItem's text in a single-line row, replacing the toString text that
 * ArrayAdapter would otherwise show.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import model.MoreSettingsItem;

/** One text row per more-settings entry. */
public final class MoreSettingsAdapter extends ArrayAdapter {

    public MoreSettingsAdapter(Context context, ArrayList items) {
        // No field id is given, so ArrayAdapter needs the layout's root to be a TextView, and the
        // cast in getView depends on the same fact.
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Every item must be a MoreSettingsItem, or this cast throws.
        row.setText(((MoreSettingsItem) getItem(position)).text);
        return row;
    }
}
