/*
 * Shows a received location message: the sender's name and icon from the base class, then the
 * title and address from the message's JSON content, and a static map image centred on its
 * coordinates. The map image is downloaded on a background thread to the resource's savePath. Its
 * state is kept through ChatDAO, and the handler is asked to refresh once the file is saved. Draws
 * that find the state SUCCESS read the file through the image cache. Tapping the map opens a map
 * detail screen, and the menu offers collect and, for some message statuses, forward.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/***
 * 位置消息接收item
 *
 */
public class LocationMsgItemReceive extends ItemWithNameAndHeadIcon {

    private LinearLayout mLlocation_content_linearlayout;
    ImageView msg_image;
    ProgressBar loadWaiting;
    RelativeLayout image_parent;
    ImageView gif_image_logo;
    private ImageView center_point;
    private TextView adress;
    private TextView mTv_location_name;
    private String imageUrl;

    public LocationMsgItemReceive(Context context) {
        super(context);
    }

    /**
     * Inflates the layout and stores its views in fields. drawContentView and getMsgContentView
     * use fields set only here, so this must run before them.
     */
    @Override
    View getContentView() {
        View convertView = View.inflate(context,R.layout.item_location_receive,null);

        mLlocation_content_linearlayout =(LinearLayout) convertView.findViewById(R.id.location_content_linearlayout);

        msg_image = (ImageView)convertView.findViewById(R.id.chat_img);
        loadWaiting = (ProgressBar)convertView.findViewById(R.id.load_image);
        image_parent = (RelativeLayout)convertView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView)convertView.findViewById(R.id.gif_image_logo);
        center_point =(ImageView)convertView.findViewById(R.id.center_point); //定位小图标
        adress =(TextView)convertView.findViewById(R.id.adress); //详细地址
        mTv_location_name =(TextView)convertView.findViewById(R.id.location_name); //位置名
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        MessageRes res = (MessageRes)msg.contentObj;
        final String contentJson =msg.content;
        // Reset on every draw, so a URL built for the previous message is not reused when parsing
        // fails.
        imageUrl = null;
        try {
            // Longitude and latitude are read as strings and joined longitude first, so 120.1 and
            // 30.2 give center=120.1,30.2.
            Map<String, Object> parse = JSONParser.parse(contentJson);
            final String longitude = (String) parse.get("longitude");  //获取位置经纬度
            final String latitude = (String) parse.get("latitude");
            String title = (String) parse.get("title");
            String address = (String) parse.get("address");

            String safeCode="YOUR_BAIDU_MAP_MCODE";  //安全码
            String appKey="YOUR_BAIDU_MAP_AK";
            String center = longitude+","+latitude;

            // Requests a 460 by 300 pixel image at zoom 17.
            imageUrl = "http://api.map.baidu.com/staticimage/v2?ak="+appKey+"&mcode="+safeCode+"&center="+center+"&width=460&height=300&zoom=17";

            adress.setText(address);
            mTv_location_name.setText(title);

            msg_image.setOnClickListener(null);
            msg_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are parsed to double only when tapped, and the full JSON is
                    // passed along.
                    Intent intent = new Intent(context,ShowMapDetailActivity.class);
                    intent.putExtra("longitude",Double.parseDouble(longitude));
                    intent.putExtra("latitude",Double.parseDouble(latitude));
                    intent.putExtra("contentJson",contentJson);
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
           // If parsing fails, imageUrl stays null and the download below is skipped.
           e.printStackTrace();
        }


        /**添加长按事件处理监听器*/
        msg_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });

        // The spinner stays visible until a draw finds the state SUCCESS. Under any state other
        // than SUCCESS, DOWNLOADING or FAILED, nothing is downloaded and the spinner remains.
        loadWaiting.setVisibility(View.VISIBLE);
        setImageRes(res,msg);
    }

    void setImageRes(MessageRes res,ChatSessionMessage msg){
        Log.e("222222","位置消息接收展示的消息路径："+res.savePath + " state："+res.resState);

        // The branch is chosen by the state read back through ChatModule for this message's
        // session and id, not by res.resState. The saved file path still comes from res.
        MessageRes messageRes = ChatModule.getInstance().getMessageRes(
                msg.localSessionId,
                msg.localMsgID,
                0);

        Log.e("222222","从数据库 查询 位置消息接收展示的消息路径："+messageRes.savePath + " state："+messageRes.resState);

        if(messageRes.resState == ResState.SUCCESS){//下载成功
            msg_image.setImageBitmap(getBitmap(res.savePath));
            loadWaiting.setVisibility(View.GONE);
            center_point.setVisibility(View.VISIBLE);

        }else if(messageRes.resState == ResState.DOWNLOADING || messageRes.resState == ResState.FAILED){//下载中 或 下载失败
            // Writing NORMAL first means a redraw during the download sees neither DOWNLOADING nor
            // FAILED, so it starts no second thread. If the download throws, FAILED is saved so a
            // later redraw retries it.
            res.resState = ResState.NORMAL;
            ChatDAO.updateMessageRes(res);
            // The thread reads this local copy, so a later draw that resets imageUrl does not
            // change what this download fetches.
            final String url = imageUrl;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // With no URL, because parsing failed, the thread ends without touching
                        // the state, which stays NORMAL.
                        if(url != null){
                            InputStream is = HttpUtil.getHttpContentStream(url); //获取图片流
                            FileUtil.saveStream2File(is, res.savePath); //保存图片流到磁盘
                            //下载成功  修改状态
                            res.resState = ResState.SUCCESS;
                            ChatDAO.updateMessageRes(res);
                            // 通知界面刷新
                            handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        res.resState = ResState.FAILED;
                        ChatDAO.updateMessageRes(res);
                    }
                }
            }).start();
        }

    }


    @Override
    String[] getSupportMenu() throws Exception {
        // Rebuilds the shared menuList on every call. Collect is always added, and forward is
        // added only for the listed statuses, including the raw status 4.
        menuList.clear();
        //收藏
        menuList.add(context.getResources().getString(R.string.m02_msg_control_collection));
        //转发
        if (msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS ||
                msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED ||
                msg.msgStats == 4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        // Creates a new message in the target session with the same content type and JSON content,
        // then returns it as reloaded from storage by its local session and message ids.
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, msg.contentType, msg.content, 0);
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
    }

    @Override
    View getMsgContentView() {
        return mLlocation_content_linearlayout;
    }

    /**根据图片的真实路径生成bitmap*/
    @Override
    public Bitmap getBitmap(String path){
        // Checks the cache first. On a miss, it decodes the file, uses the default location icon
        // if decoding gives null, and caches that result, fallback included, under the path.
        Bitmap bit = null;
        if(imageCacher != null){
            Log.e("MessageItem","imageCacher Path: "+path);
            bit = imageCacher.getFromCache(path);
        }

        if(bit == null){
            bit = BitmapFactory.decodeFile(path);

            if (bit == null) {
                Log.e("MessageItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.location_default_icon);
            }
            if(imageCacher != null){
                imageCacher.addToCache(path, bit);
            }
        }
        return bit;
    }
}
