/*
 * Backs a contact list view with a mix of people and departments. createInfoList reorders the
 * supplied list in place: users come first, then departments with non-negative IDs, then custom
 * categories with negative IDs. getView builds a fresh row for each position in that order. In
 * selection mode the rows read stickFlagList (locked rows, shown checked and disabled) and
 * checkFlagList (current selection) to set each checkbox, and user changes are reported through
 * checkBoxCallback. getCheckedData, getUncheckedData and getRealCount walk the same ordered list,
 * skip the sentinel IDs -9999, -1 and -2, and filter by those two lists and canSelectDept.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactUtil;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门和人员列表Adaptor
 */
public class DeptListAdaptor extends BaseAdapter {

    Context context;
    /**
     * 传入的数据信息列表
     */
    List<DepartmentMember6> infoList;

    /**
     * 是否显示复选框
     */
    boolean isShowCheckBox = false;
    /**
     * 固定选中的条目
     */
    List<ChatGroupMember> stickFlagList = new ArrayList<ChatGroupMember>();
    /**
     * 选中标记的条目
     */
    List<ChatGroupMember> checkFlagList = new ArrayList<ChatGroupMember>();
    /**
     * 指定是否可以选部门
     */
    boolean canSelectDept = false;
    /** 复选框修改监听器 */
    CheckBoxCallback checkBoxCallback;

    /**
     * Keeps a reference to the caller's list and reorders it in place, so the caller sees the new
     * order too. isShowCheckBox stays false here, so getView attaches no checkbox or click
     * listener, and the null checkBoxCallback is never called.
     */
    public DeptListAdaptor(Context c, List<DepartmentMember6> infoList) {
        this.context = c;
        this.infoList = infoList;
        createInfoList(infoList);
    }

    /**
     * 带复选框的部门和联系人列表
     * 
     * @param c
     * @param infoList
     * @param isShowCheckBox
     * @param stickFlagList
     * @param checkFlagList
     */
    public DeptListAdaptor(Context c, List<DepartmentMember6> infoList, boolean isShowCheckBox,
            List<ChatGroupMember> stickFlagList, List<ChatGroupMember> checkFlagList,
            CheckBoxCallback checkBoxCallback) {
        // stickFlagList is copied into the adapter's own list, but checkFlagList is kept by
        // reference. Later changes the caller makes to that list show up at the next getView or
        // get*Data call.
        this.context = c;
        this.infoList = infoList;
        this.isShowCheckBox = isShowCheckBox;
        this.stickFlagList.addAll(stickFlagList);
        this.checkFlagList = checkFlagList;
        this.checkBoxCallback = checkBoxCallback;
        createInfoList(infoList);
    }

    /**
     * Each bucket keeps input order. Example: [deptA(5), userB, cat(-2), userC] becomes [userB,
     * userC, deptA, cat]. Entries whose memberType is neither MemberGroup nor MemberUser are
     * dropped.
     */
    private void createInfoList(List<DepartmentMember6> baseInfoList) {

        List<DepartmentMember6> groupList = new ArrayList<>();
        List<DepartmentMember6> userList = new ArrayList<>();
        List<DepartmentMember6> m02NewDeptCategoryList = new ArrayList<>();
        for (DepartmentMember6 info : baseInfoList) {
            if (info.memberType == EDeparmentMemberType.MemberGroup) {
                if (info.memberID < 0) {
                    // 自定义部门分类id为负数
                    m02NewDeptCategoryList.add(info);
                } else {
                    groupList.add(info);
                }

            } else if (info.memberType == EDeparmentMemberType.MemberUser) {
                userList.add(info);
            }
        }
        DepartmentMember6 seperate = new DepartmentMember6();
        seperate.memberID = -9999;
        // Clearing only after all three buckets are filled lets baseInfoList be infoList itself,
        // as in both constructors. Clearing first would empty the input before it is read.
        infoList.clear();
        infoList.addAll(userList);
        if (userList.size() > 0 && groupList.size() > 0) {
        }
        infoList.addAll(groupList);
        infoList.addAll(m02NewDeptCategoryList);

    }

    /**
     * The new entries are copied into the existing infoList rather than replacing it.
     * notifyDataSetChanged then makes the ListView call getView again for the visible rows.
     */
    public void setData(List<DepartmentMember6> infoList) {
        createInfoList(infoList);
        this.notifyDataSetChanged();
    }

    /**
     * Read by getView, getCheckedData, getUncheckedData and getRealCount. It does not refresh the
     * list by itself, so set it before the rows are drawn or notify a data change afterwards.
     */
    public void setCanSelectDept(boolean canSelectDept) {
        this.canSelectDept = canSelectDept;
    }

    /**
     * 获取未选中的人员
     * 
     * @return
     */
    public ArrayList<ChatGroupMember> getUncheckedData() {
        // Builds a new ChatGroupMember for every real row that is in neither stickFlagList nor
        // checkFlagList. Departments are included only when canSelectDept is true. Example: rows
        // [userA, userB, deptX], with userA checked and canSelectDept false, give [userB].
        ArrayList<ChatGroupMember> result = new ArrayList<ChatGroupMember>();
        for (DepartmentMember6 info : infoList) {
            if (info.memberID == -9999) {// 分割线
                continue;
            }else if(info.memberID==-1){//分类标题
                continue;
            }else if(info.memberID==-2){//自定义分类
                continue;
            }
            ChatGroupMember member = new ChatGroupMember();
            member.memberID = info.memberID;
            member.name = info.memberName;
            member.setName_i18n(String_i18n.newN18(info.memberName, info.memberNameEN, info.memberNameTC));
            // Type is mapped by ordinal, so ChatGroupMemberType must declare its constants in the
            // same order as EDeparmentMemberType. getRealCount instead maps MemberUser to PERSON
            // and everything else to DEPARTMENT.
            member.type = ChatGroupMember.ChatGroupMemberType.values()[info.memberType.ordinal()];
            member.role = ChatGroupMember.ChatGroupMemberRole.USER;
            // 过滤已选中条目
            if (ContactUtil.isChatGroupMemberListContainsMember(stickFlagList, member)
                    || ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, member)) {
                continue;
            }
            if (canSelectDept) {
                result.add(member);
            } else {
                if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                    result.add(member);
                }
            }
        }
        return result;
    }

    /**
     * 获取选中的人员
     * 
     * @return
     */
    public ArrayList<ChatGroupMember> getCheckedData() {
        // Keeps only rows found in checkFlagList and again drops departments unless canSelectDept
        // is true. stickFlagList is not consulted here, so a locked row is returned only if it is
        // also in checkFlagList.
        ArrayList<ChatGroupMember> result = new ArrayList<ChatGroupMember>();
        for (DepartmentMember6 info : infoList) {
            if (info.memberID == -9999) {// 分割线
                continue;
            }else if(info.memberID==-1){//分类标题
                continue;
            }else if(info.memberID==-2){//自定义分类
                continue;
            }

            ChatGroupMember member = new ChatGroupMember();
            member.memberID = info.memberID;
            member.name = info.memberName;
            member.setName_i18n(String_i18n.newN18(info.memberName, info.memberNameEN, info.memberNameTC));
            member.type = ChatGroupMember.ChatGroupMemberType.values()[info.memberType.ordinal()];
            member.role = ChatGroupMember.ChatGroupMemberRole.USER;
            // 只保留选中条目
            if (ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, member)) {
                if (canSelectDept) {
                    result.add(member);
                } else {
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                        result.add(member);
                    }
                }

            }
        }
        return result;
    }

    /**
     * Replaces the reference rather than copying, so the adapter then reads the caller's list
     * directly. notifyDataSetChanged rebuilds the rows so their checkboxes follow the new list.
     */
    public void setSelected(List<ChatGroupMember> checkFlagList) {
        this.checkFlagList = checkFlagList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts every row, including divider, category-title and custom-category entries;
        // getRealCount gives the selectable total.
        return infoList.size();
    }

    public int getRealCount() {
        // Counts rows a user could still toggle: users always, departments only when canSelectDept
        // is true, minus any in stickFlagList; checked rows still count. Example: 3 users and 2
        // departments, with one user locked, give 2 when canSelectDept is false. With
        // canSelectDept true and no locked departments they give 4.
        int count = 0;
        // 有效条目
        for (DepartmentMember6 m : infoList) {
            // 过滤无效条目
            if (m.memberID == -9999 || m.memberID == -1 || m.memberID == -2) {
                continue;
            }
            boolean countFlag = false;
            // 若条目是联系人或可选择部门，则计入总数
            if (m.memberType == EDeparmentMemberType.MemberUser) {
                countFlag = true;
            } else {
                if (canSelectDept) {
                    countFlag = true;
                }
            }
            if (countFlag) {
                ChatGroupMember mm = new ChatGroupMember();
                mm.memberID = m.memberID;
                mm.type = m.memberType == EDeparmentMemberType.MemberUser ? ChatGroupMember.ChatGroupMemberType.PERSON
                        : ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                // 过滤被锁定（无法修改）的条目
                boolean inStickList = ContactUtil.isChatGroupMemberListContainsMember(stickFlagList, mm);
                if (!inStickList) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID names a different entry after setData reorders
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so no listener or state
        // carries over between rows. All view references below point into this fresh layout.
        final DepartmentMember6 info = infoList.get(position);

        View item = View.inflate(context, R.layout.contact_item_layout, null);

        LinearLayout contentLine = (LinearLayout) item.findViewById(R.id.content);
        ImageView icon = (ImageView) item.findViewById(R.id.icon);
        RelativeLayout content_icon = (RelativeLayout) item.findViewById(R.id.content_icon);
        TextView displayName = (TextView) item.findViewById(R.id.displayName);
        TextView title = (TextView) item.findViewById(R.id.title);
        ImageView arrow = (ImageView) item.findViewById(R.id.array);
        TextView deptCount = (TextView) item.findViewById(R.id.deptCount);
        View item_divider = (View) item.findViewById(R.id.item_divider);
        LinearLayout bottom_line = (LinearLayout) item.findViewById(R.id.bottom_line);

        // Sentinel rows swap item for another view and skip all the binding below: -9999 yields an
        // empty View and -1 the category-title layout. The last else-if condition always holds at
        // that point, so every other ID gets normal binding.
        if (info.memberID == -9999) {
            item = new View(context);
        } else if (info.memberID == -1) {//部门分类标题
            item = View.inflate(context, R.layout.m03_dept_category_title, null);
        } else if (info.memberID != -1) {
            // 底部分割线默认隐藏
            bottom_line.setVisibility(View.GONE);
            contentLine.setVisibility(View.VISIBLE);

            BaseRefreshStrategy iconRefresh = new ImageSizeStrategy(40);
            BaseRefreshStrategy nameRefresh = new TextSizeStrategy(16);
            BaseRefreshStrategy detailRefresh = new TextSizeStrategy(13);

            iconRefresh.refreshSelf(icon);
            nameRefresh.refreshSelf(displayName);
            detailRefresh.refreshSelf(title);

            String_i18n _name = String_i18n.newN18(info.memberName, info.memberNameEN, info.memberNameTC);
            String_i18n _pos = String_i18n.newN18(info.position, info.positionEn, info.position);

            // If the localized value chosen by String_i18n is empty, the plain memberName is shown
            // instead. Position falls back to info.position the same way.
            displayName.setText(StringUtil.isEmpty(_name.value()) ? info.memberName : _name.value());

            String str = StringUtil.isEmpty(_pos.value()) ? info.position : _pos.value();

            title.setText(str);
            // With a position, the name sits at the bottom of its area above the title line.
            // Without one, the title is hidden and the name is centred vertically.
            if (null != str && "" != str && 0 != str.length()) {
                title.setVisibility(View.VISIBLE);
                displayName.setGravity(Gravity.BOTTOM);
            } else {
                title.setVisibility(View.GONE);
                displayName.setGravity(Gravity.CENTER_VERTICAL);
            }

            LayoutSizeStrategy layoutStrategy;
            boolean isDisplayNameClickenable = false;

            if (info.memberType == EDeparmentMemberType.MemberUser) {
                content_icon.setVisibility(View.VISIBLE);

                // User rows get the avatar, no arrow, no department count and the larger layout
                // sizes. Their content line is marked clickable for the selection handler below.
                layoutStrategy = new LayoutSizeStrategy(0, 56, 60, 64);

                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.memberID,
                        info.memberName)));
                arrow.setVisibility(View.INVISIBLE);
                isDisplayNameClickenable = true;
                deptCount.setVisibility(View.GONE);

                // Because createInfoList puts users first, only the last user before a department
                // or category has a different next type and gets the bottom line. The final row
                // has no successor, so its line stays hidden from the earlier GONE.
                if (position < this.getCount() - 1) {
                    DepartmentMember6 nextInfo = (DepartmentMember6) getItem(position + 1);
                    // 联系人列表和其他列表之间加分割线
                    if (info.memberType != nextInfo.memberType) {
                        bottom_line.setVisibility(View.VISIBLE);
                    } else {
                        bottom_line.setVisibility(View.GONE);
                    }
                }
            } else {
                // Department and category rows hide the avatar, show the arrow and member count,
                // and use the smaller layout sizes. Their content line gets no selection click
                // handler.
                content_icon.setVisibility(View.GONE);
                isDisplayNameClickenable = false;
                arrow.setVisibility(View.VISIBLE);
                layoutStrategy = new LayoutSizeStrategy(0, 45, 49, 53);

                deptCount.setVisibility(View.VISIBLE);


                // Custom categories take their count from ContactModule by the category ID held in
                // memberNameTC, and ordinary departments use memberCount from DeptInfo. If the
                // department is not found, the count text is left as the layout has it.
                if (info.memberID == -2) {//自定义分类
                    //自定义分类的memberNameTC存的是categoryID
                    String categoryID = info.memberNameTC;
                    int data = ContactModule.getInstance().getCategoryMemberCount(categoryID);
                    deptCount.setText(data+"");
                } else {
                    DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.memberID);
                    if (deptInfo != null) {
                        deptCount.setText(deptInfo.memberCount + "");
                    }
                }
            }
            layoutStrategy.refreshSelf(contentLine);

            // Custom-category rows (-2) skip all checkbox binding, so they cannot be selected from
            // this list.
            if (isShowCheckBox && info.memberID != -2) {
                CheckBox checkBox = (CheckBox) item.findViewById(R.id.checkBox);

                ChatGroupMember member = null;

                if (info.memberID != -9999) {
                    member = new ChatGroupMember();
                    member.memberID = info.memberID;
                    member.name = _name.value();
                    member.setName_i18n(_name);
                    member.type = ChatGroupMember.ChatGroupMemberType.values()[info.memberType.ordinal()];
                    member.role = ChatGroupMember.ChatGroupMemberRole.USER;

                    // For locked members the listener is cleared before setChecked, so forcing the
                    // box on reports nothing through checkBoxCallback. The box is then shown
                    // disabled and dimmed.
                    if (ContactUtil.isChatGroupMemberListContainsMember(stickFlagList, member)) {
                        checkBox.setOnCheckedChangeListener(null);
                        checkBox.setEnabled(false);
                        checkBox.setChecked(true);
                        checkBox.setAlpha(0.4f);
                    } else {
                        checkBox.setEnabled(true);
                        checkBox.setAlpha(1f);
                        // The old listener is removed first. The new one forwards every later
                        // toggle of this box to checkBoxCallback along with the member built
                        // above.
                        checkBox.setOnCheckedChangeListener(null);

                        final ChatGroupMember fmember = member;
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                checkBoxCallback.onCheckedChanged(fmember, isChecked);
                            }
                        });

                        boolean isCheck = false;
                        if (ContactUtil.isChatGroupMemberListContainsMember(checkFlagList, member)) {
                            isCheck = true;
                        }

                        checkBox.setChecked(isCheck);

                        // The content-line click captures the state at bind time and reports its
                        // inverse. It does not flip the checkbox itself, so the shown state
                        // changes only when checkFlagList changes and the row is rebuilt.
                        final boolean isMemberChecked = isCheck;

                        // 若内容可点击，加入点击响应
                        if (isDisplayNameClickenable) {
                            contentLine.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    checkBoxCallback.onCheckedChanged(fmember, !isMemberChecked);
                                }
                            });
                        }

                    }
                    // 若条目为人员，则显示选择框，若条目为部门，再看是否有可选部门限制
                    if (info.memberType == EDeparmentMemberType.MemberUser) {
                        checkBox.setVisibility(View.VISIBLE);
                    } else {
                        // Department boxes are hidden when departments cannot be selected,
                        // matching the PERSON-only filter in getCheckedData and getUncheckedData.
                        checkBox.setVisibility(canSelectDept ? View.VISIBLE : View.GONE);
                    }
                }

            }
        }
        return item;
    }

    public final class ViewHolder {
        LinearLayout contentLine, mContentLine;
        ImageView icon, arrow;
        TextView displayName;
        TextView title;
        TextView deptCount;
        LinearLayout topLine;
        CheckBox checkBox;
    }
}
