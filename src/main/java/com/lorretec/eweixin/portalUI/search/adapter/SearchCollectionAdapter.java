/*
 * Binds one saved-collection search result per row: the collected message's JSON content is
 * parsed, and its text entries supply a trimmed, keyword-highlighted title plus the item's source.
 * Views are cached in a ViewHolder on the row tag, and the title and source are cleared before
 * parsing so a recycled row does not keep another item's text.
 */
package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SearchCollectionAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<CollectionMsg> {

    public SearchCollectionAdapter(Context context, List<CollectionMsg> searchResultList, String keyword) {
        super(context, searchResultList, keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CollectionMsg collectMsg = mList.get(position);

        final ViewHolder holder;
        // The layout is inflated and its views looked up only when no row is being reused; a
        // reused row returns its holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.collect_search_result_item, null);
            holder.collectSource = (TextView) convertView.findViewById(R.id.collect_source);
            holder.collectTitle = (TextView) convertView.findViewById(R.id.collect_title);
            holder.itemMain = (LinearLayout) convertView.findViewById(R.id.item_main_layout);
            holder.mV_div = convertView.findViewById(R.id.item_divider);
            holder.mV_last_div = convertView.findViewById(R.id.item_divider_last);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is chosen for every position. At the last position the
        // inner divider is hidden and the bottom one is shown.
        if (position == getCount() - 1) {
            holder.mV_div.setVisibility(View.GONE);
            holder.mV_last_div.setVisibility(View.VISIBLE);
        } else {
            holder.mV_div.setVisibility(View.VISIBLE);
            holder.mV_last_div.setVisibility(View.GONE);
        }
        // Clearing first matters: if parsing throws or no entry has type 0, both fields stay empty
        // instead of showing the item previously bound to this row.
        holder.collectTitle.setText("");
        holder.collectSource.setText("");

        //消息文本
        String msgAll = collectMsg.getContent();
        try {
            // The content is read as a map whose content key holds an array of entry maps, each
            // carrying a text string and an integer type.
            Map<String, Object> mapBody = JSONParser.parse(msgAll);
            Object[] contentObjects = (Object[]) mapBody.get("content");
            // Each entry of type 0 overwrites the title and source, so when several text entries
            // exist the last one is shown; entries of other types are skipped.
            for (Object o : contentObjects) {
                Map<String, Object> singleMsg = (Map<String, Object>) o;
                String contentString = (String) singleMsg.get("text");
                int type = (Integer) singleMsg.get("type");

                //text
                if (type == 0) {
                    // The text goes through cutpostropheSting with the keyword and 6 before
                    // highlighting, so the highlighted title is that shortened text rather than
                    // the full message.
                    contentString = TextHigBrightUtils.cutpostropheSting(keyword, contentString, 6);
                    //高亮关键字
                    SpannableString collect_title = TextHigBrightUtils.getBrightText(mContext, keyword, contentString);
                    holder.collectTitle.setText(collect_title);
                    holder.collectSource.setText(collectMsg.getSource());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TextSizeStrategy nameSizeStrategy = new TextSizeStrategy(16, 18, 20);
        nameSizeStrategy.refreshSelf(holder.collectTitle);

        // Title and source text get separate size strategies, and the row height is then set the
        // same way as in the other search adapters.
        TextSizeStrategy imgStrategy = new TextSizeStrategy(14, 16, 18);
        imgStrategy.refreshSelf(holder.collectSource);

        BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 60, 64, 72);
        layoutStrategy.refreshSelf(holder.itemMain);

        return convertView;
    }


    public static class ViewHolder {
        public TextView collectTitle;
        public TextView collectSource;
        public LinearLayout itemMain;
        public View mV_div;
        public View mV_last_div;
    }
}
