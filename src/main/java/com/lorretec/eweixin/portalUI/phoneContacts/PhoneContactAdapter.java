package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jrmf360.rplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the phone-contact picker: index letter (full list only), check box, name and number(s).
 * A contact is checked while ChooseData holds its key (phone + id, or name + id in name mode).
 * In the full list the check box reports changes to the callback; in search results it only
 * shows the state and the list's item click picks.
 */
class PhoneContactAdapter extends BaseAdapter implements SectionIndexer {
    protected final Context context;
    protected List<ContactInfoModle> list;
    private final CheckBoxCallBack callBack;
    private final boolean byName;
    private final boolean fullList;

    PhoneContactAdapter(Context context, List<ContactInfoModle> list, CheckBoxCallBack callBack,
                        boolean byName, boolean fullList) {
        this.context = context;
        this.list = list == null ? new ArrayList<ContactInfoModle>() : list;
        this.callBack = callBack;
        this.byName = byName;
        this.fullList = fullList;
    }

    public void setData(List<ContactInfoModle> list) {
        this.list = list == null ? new ArrayList<ContactInfoModle>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String key(ContactInfoModle info) {
        return (byName ? info.getName() : info.getPhone()) + info.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.phone_contact_item, null);
        }
        final ContactInfoModle info = list.get(position);
        TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView phone = (TextView) convertView.findViewById(R.id.phone);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);

        String letter = info.getSortLetters();
        boolean header = fullList && letter != null
                && (position == 0 || !letter.equals(list.get(position - 1).getSortLetters()));
        catalog.setVisibility(header ? View.VISIBLE : View.GONE);
        catalog.setText(letter);
        name.setText(info.getName());
        phone.setText(byName && info.getNumber() != null ? TextUtils.join(", ", info.getNumber()) : info.getPhone());

        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(ChooseData.getInstance().getselectMap().containsKey(key(info)));
        checkBox.setClickable(fullList);
        if (fullList && callBack != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    callBack.onCheckedChanged(info, isChecked);
                }
            });
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * First row whose index letter starts with the given character, or -1.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String l = list.get(i).getSortLetters();
            if (!TextUtils.isEmpty(l) && l.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String l = list.get(position).getSortLetters();
        return TextUtils.isEmpty(l) ? '#' : l.charAt(0);
    }
}
