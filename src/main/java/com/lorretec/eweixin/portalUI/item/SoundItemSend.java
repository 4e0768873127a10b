/*
 * Shows a sent voice message as a SoundMsgView that grows wider with the clip length, next to a
 * duration label. The view animates while SoundPlayer's current path equals this clip's savePath.
 * A tap marks the message read, refreshes the adapter and plays the file, and a long press opens a
 * menu that can hold only a recall entry.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;

public class SoundItemSend extends BaseSendItem{

    SoundMsgView soundView;
    TextView duration;
    public SoundItemSend(Context context){
        super(context);
    }

    @Override
    View getContentView() {
        View contentView = View.inflate(context, R.layout.item_sound_send,null);
        soundView = (SoundMsgView)contentView.findViewById(R.id.sound_view);
        duration = (TextView)contentView.findViewById(R.id.sound_duration);
        return contentView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        // contentObj is cast to a MessageRes. Its dataSize serves as the length for the width and
        // is shown with a trailing quote mark.
        final MessageRes resSound = (MessageRes)msg.contentObj;

        /*
          比较播放位置,判断是否正在播放,如果正在播放,要动画显示;否则,停止动画
         */
        if(resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath()))
            soundView.beginSoundingMovie();
        else
            soundView.endSoundingMovie();

        // dataSize goes through its string form to become the int passed to getSoundViewWidth.
        int width =  getSoundViewWidth(Integer.valueOf(""+resSound.dataSize));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)soundView.getLayoutParams();
        params.width = width;
        soundView.setLayoutParams(params);
        soundView.setType(0);
        soundView.setOnClickListener(null);
        soundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(msg.msgID,resSound.savePath,msg.localMsgID);
            }
        });
        soundView.setOnLongClickListener(null);
        soundView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });
        duration.setText(resSound.dataSize+"\"");
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // For messages with isFromYourself set, the method returns null rather than an empty
        // array.
        if(isFromYourself){
            return null;
        }
        menuList.clear();

        if(msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == 4){
            String result = ChatModule.getInstance().getSessionAddtionalProperty(msg.localSessionId,"kickoff");
            // Recall has the same conditions as in the reply item but no Service-session check.
            // This menu offers no copy or forward entry.
            if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND && (result == null || result.equals("false")) && isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    /**
     * The width is 49.6 dp by default, 7.2 dp per unit plus 49.6 dp for lengths 1 to 10, and 121.6
     * dp plus 0.8 dp per unit above 10 for lengths 10 to 60. For example, 5 gives 85.6 dp and 30
     * gives 137.6 dp. At 10 both formulas give 121.6 dp, and 0 or anything above 60 falls back to
     * 49.6 dp. Each term is converted to pixels separately.
     */
    private int getSoundViewWidth(int duration){
        int width = AndroidUtil.dip2px(context, 49.6f);
        if(duration >=1 && duration <=10){
            width = AndroidUtil.dip2px(context, 7.2f) * duration + AndroidUtil.dip2px(context, 49.6f);
        }

        if(duration >=10 && duration <=60){
            width = (duration - 10)*AndroidUtil.dip2px(context,0.8f)+AndroidUtil.dip2px(context, 121.6f);
        }

        return width;
    }

    private void playSound(int msgID,String messagepath,int localMsgID){

        //更新消息阅读状态
        ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId,msgID,0);

        // REFRESH_ADAPTER is sent before playback, on error and on completion. Sent voice messages never
        // start a chain to the next unread message.
        handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);

        // The same path is set as the data source and then passed to play.
        SoundPlayer.getInstance().setDataSource(messagepath);
        SoundPlayer.getInstance().play(messagepath, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onError() {
                handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
            }

            @Override
            public void onComplete(String currentPath) {
                handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
            }
        });
    }


    /**
     * Returns soundView, the view this item exposes as its message content.
     */
    @Override
    View getMsgContentView() {
        return soundView;
    }
}
