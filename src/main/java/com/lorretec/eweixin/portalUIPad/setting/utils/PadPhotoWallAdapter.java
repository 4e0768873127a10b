package com.lorretec.eweixin.portalUIPad.setting.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.chat.PhotoWallAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * The picture grid of one album in the pad's album dialog: the phone's PhotoWallAdapter, whose
 * selection the dialog keeps by cell position (setSelectItem toggles it). With the check buttons
 * hidden, a selected cell shows its check mark only as a sign.
 */
public class PadPhotoWallAdapter extends PhotoWallAdapter {
    private final Set<String> selected = new HashSet<String>();
    private boolean checkBtnVisible = true;

    public PadPhotoWallAdapter(Context context, int textViewResourceId, String[] objects, GridView photoWall) {
        super(context, textViewResourceId, objects, photoWall, false, Integer.MAX_VALUE);
    }

    /** Toggles the cell at position; true when it is selected now. */
    public boolean setSelectItem(String position) {
        boolean nowSelected;
        if (selected.contains(position)) {
            selected.remove(position);
            nowSelected = false;
        } else {
            selected.add(position);
            nowSelected = true;
        }
        notifyDataSetChanged();
        return nowSelected;
    }

    public void checkBtnIsVisible(boolean visible) {
        checkBtnVisible = visible;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (!checkBtnVisible) {
            ImageView check = (ImageView) view.findViewById(R.id.photo_check);
            check.setOnClickListener(null);
            check.setClickable(false);
            check.setImageResource(R.drawable.yes_selected);
            check.setVisibility(selected.contains("" + position) ? View.VISIBLE : View.GONE);
        }
        return view;
    }
}
