/*
 * Shows the members picked in a shared chooser as a list, lets the user tick some of them, and
 * deletes the ticked ones from the chooser's pick list. On creation the picks from ChooseUtil are
 * split into departments and people, people are sorted by first letter, and the adapter is given
 * that list. Row taps and row checkboxes both edit the adapter's selectedData, and checkButton
 * then shows the title-bar delete button only while something is ticked. Pressing it removes the
 * matching members by memberID, refreshes the rows and closes the screen once no pick remains.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectedDetailActivity extends TitleManageActivity {
    private ListView listView;
    private SelectedAdapter adapter;
    /**
     * Title-bar delete button, reusing the plus_icon view; hidden whenever nothing is ticked.
     */
    private TextView remove;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m02_seleced_detail_activity);
        setTitleName(getResources().getString(R.string.m02_create_group_selected_members));
        listView = (ListView) findViewById(R.id.contactor_list);
        adapter = new SelectedAdapter();
        ArrayList<ChatGroupMember> selectList = getSortedData();
        adapter.setData(selectList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap toggles the same selection the row checkbox edits, and the redraw from
                // setSelectItem keeps the checkbox in step.
                ChatGroupMember member = (ChatGroupMember) adapter.getItem(position);
                adapter.setSelectItem(member);
                checkButton();
            }
        });

        remove = (TextView) findViewById(R.id.plus_icon);
        remove.setText(getResources().getString(R.string.m02_delete_group_action));
        // Starts GONE; the checkButton call at the end of childOnCreate then sets it INVISIBLE or
        // VISIBLE.
        remove.setVisibility(View.GONE);
        remove.setTextColor(getResources().getColor(R.color.skin_titlebar_delete_btn_color));
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
                List<ChatGroupMember> needRemoveList = new ArrayList<>();
                    needRemoveList.clear();
                    // The selection is copied first because setSelectItem below changes
                    // selectedData, which must not change while it is being walked.
                    needRemoveList.addAll(adapter.getSelectedDatas());
                    for (ChatGroupMember removeMember : needRemoveList) {
                        for (ChatGroupMember member : selectList) {
                            // Matching is by memberID, so a ticked member with ID 7 removes
                            // whichever entry in the pick list also has ID 7.
                            if (member.memberID == removeMember.memberID) {
                                selectList.remove(member);
                                // Toggles the matched member in the adapter selection; for a
                                // member that was ticked this drops it, so the delete button can
                                // hide again.
                                adapter.setSelectItem(member);
                                // Leaves the inner loop right after the removal, so iteration does
                                // not go on over the list it just changed.
                                break;
                            }
                        }
                    }
                // The rows now show the list from ChooseUtil as it is, not re-sorted through
                // getSortedData.
                adapter.setData(selectList);
                checkButton();
                // With no picks left the screen has nothing to show, so it closes.
                if (selectList.size() <= 0) {
                    finish();
                }
            }
        });
        checkButton();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the title bar once the screen is
     * running.
     */
    void checkButton() {
        if (adapter.getSelectedDatas().size() == 0) {
            remove.setVisibility(View.INVISIBLE);
        } else {
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new list with every department-type entry first, in pick-list order, followed by
     * the people sorted by firstLetter.
     */
    private ArrayList<ChatGroupMember> getSortedData() {
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        ArrayList<ChatGroupMember> sortedList = new ArrayList();
        ArrayList<ChatGroupMember> deptList = new ArrayList();
        ArrayList<ChatGroupMember> personList = new ArrayList();
        for (ChatGroupMember m : selectList) {
            if (m.type == ChatGroupMember.ChatGroupMemberType.PERSON)
                personList.add(m);
            else
                deptList.add(m);
        }
        Collections.sort(personList, new Comparator<ChatGroupMember>() {
            @Override
            public int compare(ChatGroupMember lhs, ChatGroupMember rhs) {
                if (lhs.firstLetter != null && rhs.firstLetter != null) {
                    // Compares rhs to lhs, so letters run from Z to A: with firstLetter values "z"
                    // and "l", the "z" member comes first.
                    return rhs.firstLetter.compareToIgnoreCase(lhs.firstLetter);
                }
                // Entries with a null firstLetter count as equal, and since Collections.sort is
                // stable they keep their relative pick-list order.
                return 0;
            }
        });
        sortedList.addAll(deptList);
        sortedList.addAll(personList);
        return sortedList;
    }


    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }


    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
        // The delete button's text follows the same size strategy (17) as the row names.
        viewRefresher.addStrategy(R.id.plus_icon, textStrategy);
    }


    /**
     * Holds the rows in data and the ticked members in selectedData; replacing data with setData
     * leaves selectedData untouched.
     */
    class SelectedAdapter extends BaseAdapter {
        List<ChatGroupMember> data = new ArrayList<>();
        List<ChatGroupMember> selectedData = new ArrayList<>();

        void setData(List<ChatGroupMember> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        public List<ChatGroupMember> getSelectedDatas() {
            return selectedData;
        }

        /**
         * Toggles membership by equals: a member already ticked is unticked, otherwise it is
         * added, then the rows redraw.
         */
        public void setSelectItem(ChatGroupMember member) {
            if (selectedData.contains(member)) {
                selectedData.remove(member);
            } else {
                selectedData.add(member);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The ID is just the row position.
            return position;
        }


        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ChatGroupMember info = data.get(position);
            // Each call inflates a new row, so no listener or checked state carries over from an
            // earlier row.
            View view = View.inflate(SelectedDetailActivity.this, R.layout.contact_item_layout, null);

            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            RelativeLayout content_icon = (RelativeLayout) view.findViewById(R.id.content_icon);
            TextView displayName = (TextView) view.findViewById(R.id.displayName);
            TextView title = (TextView) view.findViewById(R.id.title);
            ImageView arrow = (ImageView) view.findViewById(R.id.array);
            LinearLayout contentLine = (LinearLayout) view.findViewById(R.id.content);
            title.setVisibility(View.GONE);
            displayName.setGravity(Gravity.CENTER_VERTICAL);
            BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 65, 67, 69);
            BaseRefreshStrategy imageStrategy = new ImageSizeStrategy(40);
            BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
            layoutStrategy.refreshSelf(contentLine);
            imageStrategy.refreshSelf(icon);
            textStrategy.refreshSelf(displayName);
            // Entries that are not PERSON lose their icon frame here, and the next check sets
            // their icon and text.
            if (info.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.memberID, info.name)));
                arrow.setVisibility(View.INVISIBLE);
            } else {
                arrow.setVisibility(View.INVISIBLE);
                content_icon.setVisibility(View.GONE);
            }

            if (info.type == ChatGroupMember.ChatGroupMemberType.DEPARTMENT) {
                // departments show their member count after the name
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getDeptIcon()));
                // A department with memberCount 12 shows as name plus "(12)"; a count of 0 or an
                // unknown department shows the bare name.
                String memberCountStr = "";
                int memberCount = 0;
                DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.memberID);
                if (deptInfo != null) {
                    memberCount = deptInfo.memberCount;
                }
                if (memberCount != 0)
                    memberCountStr = "(" + memberCount + ")";
                displayName.setText(info.name + memberCountStr);
            } else {
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.memberID, info.name)));
                displayName.setText(info.name);
            }

            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setVisibility(View.VISIBLE);
            // The checked state is set before the listener is attached, so drawing a ticked row
            // does not add it to selectedData a second time.
            checkBox.setChecked(selectedData.contains(info));
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedData.add(info);
                    } else {
                        selectedData.remove(info);
                    }
                    // Redraws the rows and re-evaluates the delete button after each tick or
                    // untick.
                    notifyDataSetChanged();
                    checkButton();
                }
            });
            return view;
        }

        public final class ViewHolder {
            ImageView icon = null;
            TextView displayName = null;
            TextView title = null;
            ImageView arrow = null;
            LinearLayout content = null;
            CheckBox checkBox = null;
        }
    }


}
