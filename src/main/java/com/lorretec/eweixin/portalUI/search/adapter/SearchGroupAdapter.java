package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;

import java.util.List;

/**
 * Search results of the user's groups: group icon and name with the keyword highlighted.
 */
public class SearchGroupAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<ChatGroupSearchVO> {
    private final ChatGroup.ChatGroupType groupType;

    public SearchGroupAdapter(Context context, List<ChatGroupSearchVO> searchResultList, String keyword) {
        this(context, searchResultList, keyword, ChatGroup.ChatGroupType.GROUP);
    }

    protected SearchGroupAdapter(Context context, List<ChatGroupSearchVO> searchResultList, String keyword,
                                 ChatGroup.ChatGroupType groupType) {
        super(context, searchResultList, keyword);
        this.groupType = groupType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.add_group_search_result_item, null);
            convertView.findViewById(R.id.group_owner).setVisibility(View.GONE);
            convertView.findViewById(R.id.group_id).setVisibility(View.GONE);
        }
        ChatGroupSearchVO group = mList.get(position);
        boolean last = position == getCount() - 1;
        convertView.findViewById(R.id.item_divider).setVisibility(last ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.item_divider_last).setVisibility(last ? View.VISIBLE : View.GONE);

        ImageView icon = (ImageView) convertView.findViewById(R.id.group_icon);
        icon.setImageBitmap(ChatGroupModule.getInstance().getChatGroupIcon(group.getGroupID(), groupType));
        TextView name = (TextView) convertView.findViewById(R.id.group_name);
        String groupName = group.getGroupName() == null ? "" : group.getGroupName();
        name.setText(keyword == null ? groupName : TextHigBrightUtils.getBrightText(mContext, keyword, groupName));

        new TextSizeStrategy(16, 18, 20).refreshSelf(name);
        new ImageSizeStrategy(40).refreshSelf(icon);
        new LayoutSizeStrategy(0, 60, 64, 72).refreshSelf((LinearLayout) convertView.findViewById(R.id.item_main_layout));
        return convertView;
    }
}
