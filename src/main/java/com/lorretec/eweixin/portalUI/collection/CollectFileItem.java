/*
 * Renders a collected file as a row with a type icon, the file name and a formatted size.
 * getContentView inflates the file layout and keeps its views. drawContentView reads uri, size and
 * filename from the message's JSON content. It picks the icon from the MIME type derived from the
 * file name, and formats the size for display.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.FileUtil;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.file.KKFile;

import java.util.Map;

public class CollectFileItem extends CollectionItem {

    LinearLayout file_layout;
    ImageView file_logo;
    TextView file_name;
    TextView file_size;


    public CollectFileItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(this.context, R.layout.item_collect_file, null);

        file_layout = (LinearLayout)view.findViewById(R.id.file_layout);
        file_logo = (ImageView)view.findViewById(R.id.file_logo);
        file_name = (TextView)view.findViewById(R.id.file_name);
        file_size = (TextView)view.findViewById(R.id.file_size);

        return view;
    }

    @Override
    void drawContentView(final CollectionMsg collectionMsg) {
        //画消息列表的东西
        MessageRes resFile = (MessageRes) collectionMsg.getContentObjList();
        // The MessageRes is only checked for null; what is shown comes from the JSON content, not
        // from the resource.
        if (resFile == null) {
            Log.e("CollectionItem", "文件资源读取失败了啊啊啊啊！");
        } else {
            String uri;
            String fileName;
            long fileSize;
            // size arrives as a string and is parsed to a long. Bad JSON, a missing or non-numeric
            // size, or a non-string value ends drawing and leaves the views unchanged.
            try {
                Map<String, Object> mapBody = JSONParser.parse(collectionMsg.getContent());
                uri = (String) mapBody.get("uri");
                fileSize = Long.parseLong((String) mapBody.get("size"));
                fileName = (String) mapBody.get("filename");
            } catch (Exception e) {
                Log.e("CollectionItem", "文件资源读取失败了啊啊啊啊！");
                return;
            }
            // The icon depends only on the file name's extension as read by KKFile, not on the
            // file's bytes.
            KKFile.MIME_TYPE type = KKFile.getMineTypeFromName(fileName);
            file_logo.setBackgroundResource(KKFile.getMineTypeIconRes(type));

            file_name.setText(fileName);
            String sizeStr = FileUtil.formetFileSize(fileSize);
            file_size.setText(sizeStr);
        }
    }

}
