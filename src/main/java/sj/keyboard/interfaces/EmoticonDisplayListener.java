package sj.keyboard.interfaces;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

/**
 * Fills the cell at position with its emoticon; the emoticon is null for a blank or delete cell.
 */
public interface EmoticonDisplayListener<T> {
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, T emoticon, boolean isDelBtn);
}
