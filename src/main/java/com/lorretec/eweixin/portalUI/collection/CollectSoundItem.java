/*
 * Renders a collected voice message as a sound view plus a duration label. getContentView inflates
 * the layout, gives the sound view a rounded background and keeps the label. drawContentView shows
 * res.dataSize followed by a double quote mark. When dataSize is 0, it first fills that value from
 * the duration field of the message's JSON content.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;

import java.util.Map;

public class CollectSoundItem extends CollectionItem {

    private LinearLayout whole_layout;
    SoundMsgView soundView;
    TextView duration;


    public CollectSoundItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View view = View.inflate(this.context, R.layout.item_collect_sound, null);
        whole_layout = (LinearLayout)view.findViewById(R.id.whole_layout);
        soundView = (SoundMsgView)view.findViewById(R.id.sound_view);
        soundView.setBackground(context.getResources().getDrawable(R.drawable.btn_corner_sound));

        duration = (TextView)view.findViewById(R.id.sound_duration);
        return view;
    }

    @Override
    void drawContentView(final CollectionMsg collectionMsg) {
        //画消息列表的东西
        soundView.setType(1);
        MessageRes res = (MessageRes) collectionMsg.getContentObjList();
        // The parsed value is written back onto the shared MessageRes, so later draws skip the
        // parse; if parsing fails it stays 0 and 0" is shown.
        if (res.dataSize == 0) {
            //时长为0时从content中解析
            try {
                Map<String, Object> resultM = JSONParser.parse(collectionMsg.getContent());
                // This local int hides the duration TextView field only inside the try block; the
                // setText below still uses the field.
                int duration = (Integer) resultM.get("duration");
                res.dataSize = duration;
            } catch (Exception e) {
                Log.e("CollectionItem", "语音json出错" + collectionMsg.getContent());
            }
        }
        duration.setText(res.dataSize + "\"");

    }

}
