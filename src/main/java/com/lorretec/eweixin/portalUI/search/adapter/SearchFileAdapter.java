package com.lorretec.eweixin.portalUI.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.search.SearchSingleTypeBaseActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Search results of files: type icon, name with the keyword highlighted, size and time.
 * currentSelectFile is the file the screens' share menu sends; nothing on these lists sets it.
 */
public class SearchFileAdapter extends SearchSingleTypeBaseActivity.SearchBaseAdapterImpl<KKFile> {
    public KKFile currentSelectFile;
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public SearchFileAdapter(Context context, List<KKFile> searchResultList, String keyword) {
        super(context, searchResultList, keyword);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.file_search_result_item, null);
        }
        KKFile file = mList.get(position);
        boolean last = position == getCount() - 1;
        convertView.findViewById(R.id.item_divider).setVisibility(last ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.item_divider_last).setVisibility(last ? View.VISIBLE : View.GONE);
        ((ImageView) convertView.findViewById(R.id.file_icon)).setImageResource(KKFile.getMineTypeIconRes(file.mineType));
        TextView name = (TextView) convertView.findViewById(R.id.file_name);
        name.setText(keyword == null ? file.name : TextHigBrightUtils.getBrightText(mContext, keyword, file.name));
        TextView desc = (TextView) convertView.findViewById(R.id.file_desc);
        desc.setText(FileUtil.convertFileSize(file.size) + "  " + sdf.format(new Date(file.createTime)));
        new TextSizeStrategy(16, 18, 20).refreshSelf(name);
        return convertView;
    }
}
