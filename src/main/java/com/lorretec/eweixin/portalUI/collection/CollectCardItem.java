/*
 * Renders a collected card message as a logo with a title and a summary. getContentView inflates
 * the card layout and keeps its views, and drawContentView relies on those views when it fills
 * them from the message's JSON content. The logo is decoded from the saved file when the message's
 * resource reports SUCCESS. Otherwise a message with what 2000, carrying the message id and the
 * picture URL, is sent to the inherited handler.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;

import java.util.Map;

/**
 * 收藏item类（收藏详情以及消息列表）
 *
 */

public class CollectCardItem extends CollectionItem {


    ImageView card_logo;
    TextView title;
    TextView summary;
    LinearLayout msgcontent_linearlayout;


    public CollectCardItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(this.context, R.layout.item_collect_card, null);
        card_logo = (ImageView)view.findViewById(R.id.card_logo);
        title = (TextView)view.findViewById(R.id.card_title);
        summary = (TextView)view.findViewById(R.id.card_summary);
        return view;
    }

    @Override
    void drawContentView(final CollectionMsg collectionMsg) {
        // Content that is not JSON, or any failed cast, is logged here, and the views stay partly
        // filled.
        try {
            Map<String, Object> map = JSONParser.parse(collectionMsg.getContent());
            title.setText((String) map.get("title"));
            summary.setText((String) map.get("summary"));
            String linkUrl = (String)map.get("linkUrl");
            String picUrl = (String)map.get("picUrl");

            // Starts true so that every path without a ready local file ends in the download
            // request below.
            boolean isReDownLoadPic = true;
            //先从本地取图片，如果有的话，直接显示，如果没有交给handler去下载
            Object obj = collectionMsg.getContentObjList();
            // Only a MessageRes in SUCCESS state counts as a usable local picture; a null or other
            // object leads to the handler message instead.
            if (obj != null && obj instanceof MessageRes) {
                MessageRes res = (MessageRes) obj;
                if (res.resState == ResState.SUCCESS) { //加载图片
                    isReDownLoadPic = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(res.savePath);
                    card_logo.setImageBitmap(bitmap);
                }
            }
            if (isReDownLoadPic) {
                Message msg = new Message();
                msg.what = 2000;
                Bundle bundle = new Bundle();
                bundle.putString("msg_id", collectionMsg.getMsgId());
                bundle.putString("pic_url", picUrl);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

        }catch (Exception e) {
            e.printStackTrace();
            Log.e("CollectionItem", "卡片式消息解析失败");
        }

    }

}
