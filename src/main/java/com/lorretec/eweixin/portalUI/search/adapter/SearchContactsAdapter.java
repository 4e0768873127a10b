/*
 * Binds one contact search result per row and wires its two action icons. Each bind fills icon,
 * name, department and position, hiding any text view whose value is empty and highlighting the
 * keyword in the rest, then sets the call and message icons' state from the contact module's
 * visibility checks. Click listeners are attached on every bind so a recycled row acts on the
 * contact at its current position; the call icon dials directly or offers a number menu, and the
 * message icon opens a one-to-one chat session.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.lorretec.eweixin.util.PhoneNumUtil;

import java.util.List;

public class SearchContactsAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<PersonInfo> {

    public SearchContactsAdapter(Context context, List<PersonInfo> searchResultList, String keyword) {
        super(context, searchResultList, keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PersonInfo person = mList.get(position);

        final ViewHolder holder;
        // The layout is inflated and all child views looked up only for a new row; a reused row
        // returns its holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.contacts_search_result_item, null);
            holder.personIcon = (ImageView) convertView.findViewById(R.id.icon);
            holder.mTv_displayName = (TextView) convertView.findViewById(R.id.displayName);
            holder.mTv_dept = (TextView) convertView.findViewById(R.id.dept);
            holder.mTv_position = (TextView) convertView.findViewById(R.id.position);
            holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            holder.mIv_go_to_message = (ImageView) convertView.findViewById(R.id.go_to_message);
            holder.mIv_go_to_phone = (ImageView) convertView.findViewById(R.id.go_to_phone);
            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is chosen on every bind, because rows are reused. At the last position the
        // inner divider is hidden and the bottom one is shown.
        if (position == getCount() - 1) {
            holder.mV_div.setVisibility(View.GONE);
            holder.mV_last_div.setVisibility(View.VISIBLE);
        } else {
            holder.mV_div.setVisibility(View.VISIBLE);
            holder.mV_last_div.setVisibility(View.GONE);
        }

        // The avatar is looked up by user ID and user name from the contact module on each bind.
        Bitmap icon = ContactModule.getInstance().getPersonIcon(person.userID, person.userName);
        holder.personIcon.setImageBitmap(icon);


        // The name is first set as plain text and replaced below by its highlighted form; both
        // steps share the same emptiness test, so a visible name always ends up highlighted.
        if (!TextUtils.isEmpty(person.getNameN18i())) {
            holder.mTv_displayName.setVisibility(View.VISIBLE);
            holder.mTv_displayName.setText(person.getNameN18i());
        } else {
            holder.mTv_displayName.setVisibility(View.GONE);
        }

        // department is reused by the highlight step below, which repeats the null and empty-name
        // test so it only writes to a view that was made visible here.
        DeptInfo department = ContactModule.getInstance().getDepartment(person.departmentID);
        if (department == null || TextUtils.isEmpty(department.departmentName)) {
            holder.mTv_dept.setVisibility(View.GONE);
        } else {
            holder.mTv_dept.setVisibility(View.VISIBLE);
            holder.mTv_dept.setText(ContactModule.getInstance().getDepartment(person.departmentID).departmentName);
        }

        if (TextUtils.isEmpty(person.getPositionN18i())) {
            holder.mTv_position.setVisibility(View.GONE);
        } else {
            holder.mTv_position.setVisibility(View.VISIBLE);
            holder.mTv_position.setText(person.getPositionN18i());
        }
        //高亮关键字
        if (!TextUtils.isEmpty(person.getNameN18i())) {
            SpannableString personNickName = TextHigBrightUtils.getBrightText(mContext, keyword, person.getNameN18i());
            holder.mTv_displayName.setText(personNickName);
        }
        //高亮关键字
        if (department != null && !TextUtils.isEmpty(department.departmentName)) {
            SpannableString deptName = TextHigBrightUtils.getBrightText(mContext, keyword, department.departmentName);
            holder.mTv_dept.setText(deptName);
        }
        //高亮关键字
        if (!TextUtils.isEmpty(person.getPositionN18i())) {
            SpannableString personPosition =
                    TextHigBrightUtils.getBrightText(mContext, keyword, person.getPositionN18i());
            holder.mTv_position.setText(personPosition);
        }

        /**设置打电话图标*/
        final PhoneNumUtil numUtil = PhoneNumUtil.getInstance();
        // phone_arr holds the numbers PhoneNumUtil collects for this person and is captured for
        // the call icon's click listener.
        final String[] phone_arr = numUtil.getAllPhoneNum(person);
        boolean isHideCallPhone = false;
        boolean isHidePhone = false;
        //判断针对隐私策略，是否隐藏我打电话的功能
        if (!ContactModule.getInstance().isContactFuncVisible(person, 1)) {
            isHideCallPhone = true;
        }
        //判断隐私策略，是否可以看到该用户的手机
        if (!ContactModule.getInstance().isContactFuncVisible(person, 2)) {
            isHidePhone = true;
        }
        // The icon is disabled and drawn at alpha 77 of 255, about 30 percent opacity, only when
        // both privacy checks fail; if either passes it is enabled at full opacity. Visibility is
        // set in both branches so a row hidden earlier by the no-number rule is shown again.
        if (isHideCallPhone && isHidePhone) {
            holder.mIv_go_to_phone.setVisibility(View.VISIBLE);
            holder.mIv_go_to_phone.setEnabled(false);
            holder.mIv_go_to_phone.setImageAlpha(77);
        } else {
            holder.mIv_go_to_phone.setVisibility(View.VISIBLE);
            holder.mIv_go_to_phone.setImageAlpha(255);
            holder.mIv_go_to_phone.setEnabled(true);
        }

        //如果没有手机号码，则去掉打电话图标
        if ((person.phone_arr == null || person.phone_arr.length == 0)
                && TextUtils.isEmpty(person.shortNo) && TextUtils.isEmpty(person.telephone)) {
            holder.mIv_go_to_phone.setVisibility(View.GONE);
        }

        final String[] final_phone = phone_arr;
        holder.mIv_go_to_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly one number is dialled directly; any other case goes to the menu, which
                // casts mContext to Activity, so the adapter must be built with an Activity
                // context for this path.
                if (final_phone != null && final_phone.length == 1) {
                    numUtil.callPhoneNum(mContext, final_phone[0]);
                }
                else {
                    numUtil.showPhoneNumMenu((Activity) mContext, final_phone, new PhoneNumUtil.onPhoneNumMenuClickListener() {
                        @Override
                        public void onclick(String num) {
                            numUtil.callPhoneNum(mContext, num);
                        }
                    });
                }
            }
        });


        //通讯录点击跳转聊天图标，判断是否可以调整
        if (!ContactModule.getInstance().isContactFuncVisible(person, 4)) {
            holder.mIv_go_to_message.setEnabled(false);
            holder.mIv_go_to_message.setImageAlpha(77);
        } else {
            holder.mIv_go_to_message.setImageAlpha(255);
            holder.mIv_go_to_message.setEnabled(true);
        }

        //联系人点击跳转聊天图标，响应时间
        holder.mIv_go_to_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping starts a P2P session with this person, and its local session ID plus two
                // boolean flags are passed to the chat activity.
                ChatSession chatsession =
                        ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, person.userID, person.userName, false);
                Intent intent = new Intent(mContext, KKChatMessageActivity.class);
                intent.putExtra("sessionID", chatsession.localSessionId);
                intent.putExtra("fromContact", true);
                intent.putExtra("isfromsearch_normalmode", true);
                mContext.startActivity(intent);
            }
        });

        // Fixed text sizes are applied per field: 17 for the name, 13 for the position and 12 for
        // the department, followed by the icon and row sizing used by the other search adapters.
        BaseRefreshStrategy nameStrategy = new TextSizeStrategy(17);
        BaseRefreshStrategy contentStrategy = new TextSizeStrategy(13);
        BaseRefreshStrategy timeStrategy = new TextSizeStrategy(12);
        nameStrategy.refreshSelf(holder.mTv_displayName);
        contentStrategy.refreshSelf(holder.mTv_position);
        timeStrategy.refreshSelf(holder.mTv_dept);

        BaseRefreshStrategy imgStrategy = new ImageSizeStrategy(40);
        imgStrategy.refreshSelf(holder.personIcon);

        BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 60, 64, 72);
        layoutStrategy.refreshSelf(holder.itemMain);

        return convertView;
    }


    /**
     * Holds the child views found at inflation, including both action icons and the two divider
     * views.
     */
    public static class ViewHolder {
        public ImageView personIcon;
        public TextView mTv_displayName;
        public TextView mTv_position;
        public TextView mTv_dept;
        public LinearLayout itemMain;
        public ImageView mIv_go_to_message, mIv_go_to_phone;
        public View mV_div;
        public View mV_last_div;
    }
}
