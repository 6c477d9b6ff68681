/*
 * Reports no rows, so a ListView backed by it draws nothing and never asks getView for a row.
 */
package com.elrivio.fastremittance.mtfour.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The MT4 message list's adapter: MTMessgaeListActivity never fills it, so it stays empty.
 */
public class MTMessageAdapter extends BaseAdapter {

    public MTMessageAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position, since there are no items.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return view;
    }
}
