package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portalUI.chat.SoundMsgView;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;

public class SoundItemReceive extends ItemWithNameAndHeadIcon{
    SoundMsgView soundView;
    TextView duration;
    ImageView readStatus;
    public SoundItemReceive(Context context){
        super(context);
    }

    @Override
    View getContentView() {
        View contentView = View.inflate(context, R.layout.item_sound_receive,null);
        soundView = (SoundMsgView)contentView.findViewById(R.id.sound_view);
        duration = (TextView)contentView.findViewById(R.id.sound_duration);
        readStatus = (ImageView)contentView.findViewById(R.id.read_status);
        return contentView;
    }


    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);
        final MessageRes resSound = (MessageRes) msg.contentObj;

        // The read marker is shown only when both localMsgType and localReadState are 1.
        if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECEIVE  && msg.localReadState == ChatSessionMessage.LOCAL_READ_STATE_UNREAD){
            readStatus.setVisibility(View.VISIBLE);
        }else{
            readStatus.setVisibility(View.GONE);
        }

        /*
          比较播放位置,判断是否正在播放,如果正在播放,要动画显示;否则,停止动画
         */
        if(resSound.savePath.equals(SoundPlayer.getInstance().getCurrentPlayPath()))
            soundView.beginSoundingMovie();
        else
            soundView.endSoundingMovie();


        // dataSize is shown as the duration in seconds below and also sets the bubble width.
        int width =  getSoundViewWidth(Integer.valueOf(""+resSound.dataSize));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)soundView.getLayoutParams();
        params.width = width;
        soundView.setLayoutParams(params);
        soundView.setType(1);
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
        menuList.clear();
        String[] ss = null;
        // menuList is cleared just before, so this returns an empty array for msgStats 1, 3 or 4
        // and null otherwise.
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED || msg.msgStats == 4 ) {
            ss = new String[menuList.size()];
            menuList.toArray(ss);
        }
        return ss;
    }

    private int getSoundViewWidth(int duration){
        int width = AndroidUtil.dip2px(context, 49.6f);
        // Both ranges include 10. At 10 the second formula runs last and its width is the one
        // used; outside 1 to 60 the base width of 49.6dp stays.
        if(duration >=1 && duration <=10){
            width = AndroidUtil.dip2px(context, 7.2f) * duration + AndroidUtil.dip2px(context, 49.6f);
        }

        if(duration >=10 && duration <=60){
            width = (duration - 10)*AndroidUtil.dip2px(context,0.8f)+AndroidUtil.dip2px(context, 121.6f);
        }

        return width;
    }

    private void playSound(int msgID,String messagepath,final int localMsgID){

        // 更新消息阅读状态
        ChatModule.getInstance().updateMsgReadStatus(msg.localSessionId, msgID, 0);

            Message message = handler.obtainMessage();
            message.arg1 =localMsgID;
            message.what = HandleEventConstants.REFRESH_SINGLE_MESSAGE;
            handler.sendMessage(message);

        SoundPlayer.getInstance().setDataSource(messagepath);
        SoundPlayer.getInstance().play(messagepath, new SoundPlayer.OnSoundPlayStateCallBack() {
            @Override
            public void onError() {

            }

            @Override
            public void onComplete(String currentPath) {

                //连续播放下一条语音消息
                //获取下一条语音消息
                final ChatSessionMessage nextVoiceMessage = ChatModule.getInstance().getNextUnReadMessage(msg.localSessionId, localMsgID);
                //存在的话,通知UI更新动画显示
                if (nextVoiceMessage != null) {
                    final MessageRes resSound = (MessageRes) nextVoiceMessage.contentObj;
                    final String messagepath = resSound.savePath;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playSound(nextVoiceMessage.msgID, messagepath, nextVoiceMessage.localMsgID);
                        }
                    }, 1000);

                } else {
                    //如果不存在,通知UI更新动画显示
                    handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);

                }
            }
        });
    }

    @Override
    View getMsgContentView() {
        return soundView;
    }
}
