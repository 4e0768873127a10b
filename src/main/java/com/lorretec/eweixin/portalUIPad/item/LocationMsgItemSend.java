/*
 * Renders an outgoing location message in a chat list. The layout is inflated once by
 * getContentView. Each drawContentView call parses the message's JSON content for coordinates,
 * title and address, fills the text views and builds a static-map image URL. setImageRes then uses
 * the stored resource state to decide whether to show the saved map image or download it on a
 * worker thread, save it to the resource's path and ask the owning handler to refresh. Tapping the
 * map opens the map detail screen, and long-pressing it opens the shared message menu, whose
 * entries come from getSupportMenu.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.item.HandleEventConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;

/**
 * 地理位置发送 消息类
 */
public class LocationMsgItemSend extends BaseSendItem {
    private final String TAG = "LocationMsgItemSend";
    private LinearLayout mLlocation_content_linearlayout;
    ImageView msg_image;
    ImageView gif_image_logo;
    private TextView adress;
    private TextView mTv_location_name;
    /**
     * Static-map URL built by the latest drawContentView. It is reset to null at the start of each
     * draw, and setImageRes copies it before its download thread reads it.
     */
    private String imageUrl;
    private ImageView center_point;
    RelativeLayout image_parent;
    private Handler innerHandler;

    public LocationMsgItemSend(Context context) {
        super(context);
        innerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    default:
                        return;
                }
            }
        };
    }


    @Override
    View getContentView() {
        // Called from the base constructor (via init) before this class's field initializers and
        // constructor body run. The view fields assigned here have no initializers of their own,
        // so these assignments survive construction; adding an initializer to one of them would
        // overwrite it with that value.
        View convertView = View.inflate(context, R.layout.item_location_send, null);
        //图片父布局
        mLlocation_content_linearlayout = (LinearLayout) convertView.findViewById(R.id.location_content_linearlayout);

        //显示地理位置的图片
        msg_image = (ImageView) convertView.findViewById(R.id.chat_img);

        //发送等待
        sendWaiting = (ProgressBar) convertView.findViewById(R.id.sendWaiting);
        //发送失败
        msg_error = (ImageView) convertView.findViewById(R.id.send_error_pic);

        image_parent = (RelativeLayout) convertView.findViewById(R.id.image_parent);
        //具体地址
        adress = (TextView) convertView.findViewById(R.id.adress);
        //位置名称
        mTv_location_name = (TextView) convertView.findViewById(R.id.location_name);
        //中心点
        center_point = (ImageView) convertView.findViewById(R.id.center_point);
        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        // The base draw stores msg and session, sets the time label and isFromYourself, and then
        // calls back into this method; this override runs the base content drawing first.
        super.drawContentView(msg);
        String contentJson = msg.content;
        final MessageRes msgRes = (MessageRes) msg.contentObj;
        // Cleared so that a parse failure leaves no URL from a previously drawn message, which
        // makes the download thread in setImageRes skip fetching.
        imageUrl = null;

        try {
            Map<String, Object> parse = JSONParser.parse(contentJson);
            final String longitude = (String) parse.get("longitude");
            final String latitude = (String) parse.get("latitude");
            String title = (String) parse.get("title");
            String address = (String) parse.get("address");
            //ak：应用的ak；mcode：安全码，无线端ak需带mcode校验
            String mcode = "YOUR_BAIDU_MCODE";
            String app_key = "YOUR_BAIDU_AK";
            //经度为在前
            String location = longitude + "," + latitude;
            // The service expects longitude first. For longitude "116.40" and latitude "39.90" the
            // center parameter becomes "116.40,39.90", requesting a 460x300 image at zoom 17.
            imageUrl = "http://api.map.baidu.com/staticimage/v2?" + "ak=" + app_key + "&mcode=" + mcode + "&center=" + location + "&width=460&height=300&zoom=17";

            adress.setText(address);
            mTv_location_name.setText(title);

            // Rows are redrawn with different messages, so the listener is replaced with one that
            // captures this draw's coordinates and JSON.
            msg_image.setOnClickListener(null);
            msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转 到地图详情activity页面
                    Intent intent = new Intent(context, ShowMapDetailActivity.class);
                    // The coordinate strings are converted to doubles only when the user taps, not
                    // while drawing.
                    intent.putExtra("longitude", Double.parseDouble(longitude));
                    intent.putExtra("latitude", Double.parseDouble(latitude));
                    intent.putExtra("contentJson", contentJson);
                    context.startActivity(intent);
                }
            });

            // The image consumes its own long presses, so it calls the same menu routine as a long
            // press on the row itself.
            msg_image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    checkLongClickEvent();
                    return true;
                }
            });

        } catch (JSONException e) {
            // On a parse failure the texts, listeners and URL are left unset, but the spinner and
            // image-state handling below still run.
            e.printStackTrace();
        }

        // The spinner is shown on every draw; only the SUCCESS branch of setImageRes hides it.
        sendWaiting.setVisibility(View.VISIBLE);
        setImageRes(msgRes,msg);
    }

    /**
     * Reads the state from the database row for this message's local session and message IDs,
     * while the image path and state updates go through res, the message's content object. SUCCESS
     * decodes res.savePath. DOWNLOADING or FAILED starts a download. NORMAL does nothing, so the
     * spinner stays visible.
     */
    void setImageRes(final MessageRes res, ChatSessionMessage msg) {
        Log.e("222222", "位置消息发送展示的消息路径：" + res.savePath + " state：" + res.resState);
        MessageRes messageRes = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID, 0);
        Log.e("222222", "从数据库 查询 位置消息发送展示的消息路径：" + messageRes.savePath + " state：" + messageRes.resState);

        if (messageRes.resState == ResState.SUCCESS) {
            msg_image.setImageBitmap(getBitmap(res.savePath));
            sendWaiting.setVisibility(View.GONE);
            center_point.setVisibility(View.VISIBLE);

        } else if (messageRes.resState == ResState.DOWNLOADING || messageRes.resState == ResState.FAILED) {
            // NORMAL is persisted before the thread starts. A redraw during the download then
            // finds NORMAL and does not start a second fetch.
            res.resState = ResState.NORMAL;
            ChatDAO.updateMessageRes(res);

            // Captured into a local variable so that a later draw resetting imageUrl cannot change
            // what this thread fetches.
            final String url = imageUrl;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // imageUrl is only set when this draw's content JSON parsed. Without it
                        // nothing is fetched and the state stays NORMAL.
                        if(url != null){
                            InputStream is = HttpUtil.getHttpContentStream(url);
                            FileUtil.saveStream2File(is, res.savePath);
                            // SUCCESS is stored only after the file is written, so the next draw
                            // finds the image on disk and decodes it.
                            res.resState = ResState.SUCCESS;
                            ChatDAO.updateMessageRes(res);
                            // This runs on a worker thread, so the owner is told through its
                            // handler with REFRESH_ADAPTER instead of touching views here.
                            handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // FAILED is stored so that the next draw of this row starts another
                        // download.
                        res.resState = ResState.FAILED;
                        ChatDAO.updateMessageRes(res);
                    }
                }
            }).start();
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is a shared field, so it is emptied before being rebuilt on each long press.
        menuList.clear();
        menuList.add(context.getResources().getString(R.string.m02_msg_control_collection));
        // Forwarding is offered for sent, received, or status value 4 messages.
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS || msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED
                || msg.msgStats == 4) {
            //转发
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        //撤回条件：发送成功、非本人会话、非服务号且在可撤回时间内
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS && !isFromYourself
                && session.sessionType != EMessageSessionType.SigService) {
            if (isMessageBetweenRecallAbleDuration(msg.sendTime)) {
                menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
            }
        }
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    View getMsgContentView() {
        // Returns the location bubble layout; the base class returns null.
        return mLlocation_content_linearlayout;
    }

    /**
     * Creates a copy of this message with the same content type and content, addressed to the
     * chosen receiver. It then re-reads the stored message by its local session and message IDs
     * and returns that.
     */
    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        //创建转发消息
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, msg.contentType, msg.content, 0);
        //按本地ID重新查询该消息
        ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
        return MSG;
    }
}
