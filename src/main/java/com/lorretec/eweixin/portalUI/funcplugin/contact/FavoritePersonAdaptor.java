/*
 * Supplies rows for a contact list that has a favorites section. Each row's layout is chosen by
 * `userID`: -122 is the favorites header with a fold icon, -121 is a footer, and everything else
 * is a contact row. Negative ids from -1 to -6 are fixed entry rows with their own icons, and they
 * are replaced by an empty `View` when the matching `UserSettingModule` switch is off. Contact
 * rows show an index letter when their first letter differs from the row above, and
 * `getPositionForSection` finds the first row for a given letter. The adapter holds the caller's
 * list object itself, so `setDatas` refills that same list.
 */
package com.lorretec.eweixin.portalUI.funcplugin.contact;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;

import java.util.List;
import java.util.Locale;

/**
 * 常用联系人列表适配器
 *
 */
public class FavoritePersonAdaptor extends BaseAdapter implements SectionIndexer{

    // 上下文
    Context context;

    // 数据
    public List<PersonInfo> infoList;

    /**
     * Controls the red dot on the -4 row. It is changed through `setGroupNewMsg`, which also
     * redraws the list.
     */
    private boolean isGroupNewMsg = false;

    /**
     * Chooses the fold or unfold icon on the header row. `setFavoritePersonIsFold` does not
     * redraw, so the change appears on the next bind.
     */
    private boolean isFold;

    /**
     * Cached child views, created and tagged only for type 0 contact rows. Header and footer views
     * carry no tag, so they are inflated again whenever they come back.
     */
    public final class ViewHolder {
        public ImageView mIcon;
        public TextView mDisplayName;
        public TextView mTitle;
        public ImageView mArray;
        public CheckBox mCheckBox;
        public LinearLayout mBottomLine;
        public View mItemDivider;
        public LinearLayout mContentLine;
        public TextView mRedPoint;
    }

    /**
     * Stores the given list reference, so later `setDatas` calls clear and refill the caller's own
     * list.
     */
    public FavoritePersonAdaptor(Context context, List<PersonInfo> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    /**
     * Clears and then copies. If the argument is the adapter's own list, `clear()` empties it
     * first and the adapter ends up with no rows.
     */
    public void setDatas(List<PersonInfo> infoList){
        this.infoList.clear();
        this.infoList.addAll(infoList);
        notifyDataSetChanged();
    }

    /**
     * Only triggers a rebind, and `getView` fetches every avatar again from `ContactModule`.
     */
    public void refreshContactorIcon(){
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Three types, because `getItemViewType` returns 0, 1 or 2, and the list recycles views
        // per type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        PersonInfo personInfo = this.infoList.get(position);
        int userid = personInfo.userID;
        if(userid==-122)//收藏头部
        {
            return 2;
        }
        else if(userid==-121)//收藏脚部
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PersonInfo info = infoList.get(position);
        int viewType = getItemViewType(position);
        ViewHolder vHolder = null;
        // Only tagged views, meaning contact rows, are reused. Any other convert view is dropped
        // and a new one is inflated for the row's type.
        if (view != null && view.getTag() != null) {
            vHolder = (ViewHolder) view.getTag();
        } else {
            if (viewType == 0) {
                view = View.inflate(context, R.layout.contact_item_layout, null);
                vHolder = new ViewHolder();
                vHolder.mIcon = (ImageView) view.findViewById(R.id.icon);
                vHolder.mDisplayName = (TextView) view.findViewById(R.id.displayName);
                vHolder.mTitle = (TextView) view.findViewById(R.id.title);
                vHolder.mArray = (ImageView) view.findViewById(R.id.array);
                vHolder.mCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
                vHolder.mBottomLine = (LinearLayout) view.findViewById(R.id.bottom_line);
                vHolder.mItemDivider = (View) view.findViewById(R.id.item_divider);
                vHolder.mContentLine = (LinearLayout) view.findViewById(R.id.content);
                vHolder.mRedPoint = (TextView) view.findViewById(R.id.red_point_icon);
                view.setTag(vHolder);
            } else {
                if(viewType==2)//收藏头部
                {
                    view = View.inflate(context, R.layout.favorit_person_layout,null);
                }
                else {
                    view = View.inflate(context, R.layout.footer_layout, null);
                }
            }
        }
        // For contact rows, a disabled special entry is returned as a bare untagged `View`, so it
        // shows nothing and is never reused as a contact row.
        if (viewType == 0) {
            //根据配置开关,隐藏特殊类型联系人
            if(info.userID == -1 && !UserSettingModule.getInstance().getKKConfigShowContact()){
                view = new View(context);
            }else if((info.userID == -2 || info.userID == -3) && !UserSettingModule.getInstance().getKKConfigShowDepart()){
                view = new View(context);
            }else if((info.userID == -4 || info.userID == -5 || info.userID == -122) && !UserSettingModule.getInstance().getKKConfigShowIM()){
                view = new View(context);
            }else if(info.userID == -6 && !UserSettingModule.getInstance().getKKConfigShowPubserv()){
                view = new View(context);
            }else {

                // Recycled rows keep the old state, so the bottom line and red dot are reset to
                // hidden here and switched on only by the matching case below.
                vHolder.mBottomLine.setVisibility(View.GONE);
                vHolder.mRedPoint.setVisibility(View.GONE);
                //设置头像
                String name = info.getNameN18i();
                // Default avatar from `ContactModule`. For ids -1 to -6, the switch below replaces
                // it with a fixed icon.
                vHolder.mIcon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userID, name)));

                // 设置姓名
                if (info.userID < 0) {
                    vHolder.mDisplayName.setText(info.userName);
                } else {
                    vHolder.mDisplayName.setText(name);
                }


                // 如果没有职位则不显示title
                vHolder.mTitle.setText(info.getPositionN18i());
                // New size strategies are applied on every bind, so recycled rows get the same
                // text, icon and row sizes again.
                BaseRefreshStrategy mDisplayNameStrategy = new TextSizeStrategy(17);
                BaseRefreshStrategy mTitleStrategy = new TextSizeStrategy(13);
                BaseRefreshStrategy mIconStrategy = new ImageSizeStrategy(40);
                BaseRefreshStrategy mContentLineStrategy = new LayoutSizeStrategy(0,65,69,73);

                mDisplayNameStrategy.refreshSelf(vHolder.mDisplayName);
                mTitleStrategy.refreshSelf(vHolder.mTitle);
                mIconStrategy.refreshSelf(vHolder.mIcon);
                mContentLineStrategy.refreshSelf(vHolder.mContentLine);


                // With no position text, the title is hidden and the name is centered vertically.
                // Otherwise the name sits at the bottom, above the title.
                if (info.getPositionN18i() == null || info.getPositionN18i() == ""
                        || info.getPositionN18i().length() == 0) {
                    vHolder.mTitle.setVisibility(View.GONE);
                    vHolder.mDisplayName.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    vHolder.mTitle.setVisibility(View.VISIBLE);
                    vHolder.mDisplayName.setGravity(Gravity.BOTTOM);
                }


                // 索引
                LinearLayout indexLine = (LinearLayout) view.findViewById(R.id.index_line);
                TextView indexName = (TextView) view.findViewById(R.id.index_name);
                indexName.setText(info.firstLetter);
                if (info.firstLetter != null && info.firstLetter != "") {
                    indexName.setText(info.firstLetter);
                }


                LinearLayout catalogLine = (LinearLayout) view
                        .findViewById(R.id.catalog_line);
                TextView catalogName = (TextView) view
                        .findViewById(R.id.catalog_name);
                catalogName.setText("");


                // Checkbox, index line and catalog line start hidden on every bind, and only the
                // index line may be turned back on further down.
                vHolder.mCheckBox.setVisibility(View.GONE);
                indexLine.setVisibility(View.GONE);
                catalogLine.setVisibility(View.GONE);
                switch (info.userID) {
                    case -1: {
                        vHolder.mIcon.setBackgroundResource(R.drawable.dept_contactor_icon);
                    }
                    break;
                    case -2: {
                        vHolder.mIcon.setBackgroundResource(R.drawable.my_dept);
                        vHolder.mBottomLine.setVisibility(View.VISIBLE);
                    }
                    break;
                    case -3: {
                        vHolder.mIcon.setBackgroundResource(R.drawable.m03_contact_more);
                        // Looks at the next row, clamped to the last index. Example: with 10 rows,
                        // position 9 checks itself, and since it is -3 its bottom line stays
                        // hidden. The line shows only when the next row is not another -3 entry.
                        int tagPosition = position + 1;
                        int maxSize = infoList.size() - 1;
                        if (tagPosition > maxSize) {
                            tagPosition = maxSize;
                        }
                        PersonInfo tagInfo = infoList.get(tagPosition);
                        if (tagInfo.userID == -3) {
                            vHolder.mBottomLine.setVisibility(View.GONE);
                        }else{
                            vHolder.mBottomLine.setVisibility(View.VISIBLE);
                        }

                    }
                    break;
                    case -4: {
                        vHolder.mIcon.setBackgroundResource(R.drawable.group_icon);
                        // The red dot follows `isGroupNewMsg`, which is set by `setGroupNewMsg`.
                        if(isGroupNewMsg){
                            vHolder.mRedPoint.setVisibility(View.VISIBLE);
                        }else{
                            vHolder.mRedPoint.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case -5: {
                        vHolder.mIcon.setBackgroundResource(R.drawable.tmp_group_icon);
                    }
                    break;
                    case -6:{
                        vHolder.mIcon.setBackgroundResource(R.drawable.public_serv_icon);
                        vHolder.mItemDivider.setVisibility(View.GONE);
                    }
                    break;
                    default:
                    break;
                }

                //分割线
                if(vHolder.mBottomLine.getVisibility() == View.VISIBLE || info.userID == -6)
                    vHolder.mItemDivider.setVisibility(View.GONE);
                else
                    vHolder.mItemDivider.setVisibility(View.VISIBLE);

                catalogLine.setVisibility(View.GONE);
                // From position 1 on, the divider is forced visible except on the -6 row, so the rule
                // above decides the divider only for the first row and the -6 row.
                if (position > 0) {
                    // `position > 0` guarantees that the row above exists.
                    PersonInfo beforeInfo = infoList.get(position - 1);

                    String previous = beforeInfo.firstLetter;

                    // 特殊节点
                    if (info.userID < 0) {
                        // 不需要显示索引项
                        indexLine.setVisibility(View.GONE);
                    } else if (beforeInfo.userID == -122) {// 紧跟在收藏头部之后
                        // 需要显示索引项
                        indexLine.setVisibility(View.VISIBLE);
                    } else if (info.firstLetter.equalsIgnoreCase(previous)) {
                        // 不需要显示索引项
                        indexLine.setVisibility(View.GONE);
                    } else {
                        // 需要显示索引项
                        indexLine.setVisibility(View.VISIBLE);
                    }
                    // From the second row on, the divider is visible on every row except -6,
                    // overriding the bottom-line rule above.
                    if (info.userID != -6) {
                        vHolder.mItemDivider.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if(viewType==2)//是否折叠
        {
            // Header row: the fold icon reflects `isFold` at the time of binding.
            ImageView checkBox = (ImageView)view.findViewById(R.id.favorit_person_cb);
            if(isFold)
            {
                checkBox.setBackgroundResource(R.drawable.fold);
            }
            else
            {
                checkBox.setBackgroundResource(R.drawable.unfold);
            }
        }

        return view;
    }

    @Override
    public Object[] getSections() {
        // No section objects are supplied. Lookups go through `getPositionForSection` with a
        // character code.
        return null;
    }

    /**
     * 根据分类首字母的Char值获取其第一次出现的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose `firstLetter`, uppercased in the default locale,
        // starts with the given code. Example: 66 ('B') matches the first "b..." or "B..." row.
        // Rows without a letter are skipped, and -1 means no match.
        for (int i = 0; i < infoList.size(); i++) {
            PersonInfo info = infoList.get(i);

            String l = info.firstLetter;
            // 没有首字母的元素跳过
            if (TextUtils.isEmpty(l)) {
                continue;
            }
            char firstChar = l.toUpperCase(Locale.getDefault()).charAt(0);
            if (firstChar == section) {
                return i;
            }

        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 1.
        return 1;
    }

    public void setPositionHide(int position){
        // Builds a new view for that position through `getView` with no parent and marks it GONE.
        // The adapter keeps no reference to that view.
        getView(position,null,null).setVisibility(View.GONE);
    }

    public void setFavoritePersonIsFold(boolean fold)
    {
        isFold=fold;
    }
    /**
     * Stores the flag and rebinds the rows so the -4 entry's red dot updates straight away.
     */
    public void setGroupNewMsg(boolean hasNewMsg){
        this.isGroupNewMsg = hasNewMsg;
        notifyDataSetChanged();
    }
}
