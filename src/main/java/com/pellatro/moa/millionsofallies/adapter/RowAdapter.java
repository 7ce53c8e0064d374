/*
 * Shared row binding for the detail lists: a subclass only turns an item into four strings, and
 * getView writes them into one row's text views in that order, hiding each null one. A row view
 * that the list passes back is reused instead of inflated again.
 */
package com.pellatro.moa.millionsofallies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pellatro.moa.millionsofallies.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the detail screens' list adapters: one item_detail_row per item, with a description
 * line above three columns that match the screens' headers. A null list shows no rows.
 */
abstract class RowAdapter<T> extends ArrayAdapter<T> {
    /**
     * Same order as the array from texts: index 0 is the description line, 1 to 3 the three
     * columns.
     */
    private static final int[] TEXT_VIEWS = {R.id.tv_desc, R.id.tv_first, R.id.tv_second, R.id.tv_third};

    RowAdapter(Context context, List<T> list) {
        // A null list becomes an empty one, so that ArrayAdapter always has a list to count and
        // the screen shows no rows instead of failing.
        super(context, R.layout.item_detail_row, list != null ? list : new ArrayList<T>());
    }

    /** The description line and the three columns of a row; a null one is hidden. */
    abstract String[] texts(int position, T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_detail_row, parent, false);
        String[] texts = texts(position, getItem(position));
        for (int i = 0; i < TEXT_VIEWS.length; i++) {
            TextView textView = view.findViewById(TEXT_VIEWS[i]);
            textView.setText(texts[i]);
            // Visibility is set every time, not only when hiding, because a reused view may still
            // be GONE from the item it showed before.
            textView.setVisibility(texts[i] == null ? View.GONE : View.VISIBLE);
        }
        return view;
    }
}
