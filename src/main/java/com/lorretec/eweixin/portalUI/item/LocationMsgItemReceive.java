/*
 * Shows a received location message: a static map picture centred on the sent coordinates, with
 * the place title and address. drawContentView parses msg.content for the coordinates and text,
 * builds the picture URL into imageUrl, and wires a click that opens the map screen. setImageRes
 * then either shows the saved picture when its stored state is SUCCESS, or downloads it on a
 * background thread. The download is saved to the resource's savePath, and the thread then asks
 * the handler to refresh. The menu offers collecting, plus forwarding for three msgStats values,
 * and forwarding creates a new message with the same JSON content.
 */
package com.lorretec.eweixin.portalUI.item;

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
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;

/**
 * 位置信息接收样式
 *
 */
public class LocationMsgItemReceive extends ItemWithNameAndHeadIcon {

    private LinearLayout mLlocation_content_linearlayout;
    private TextView adress;
    private TextView mTv_location_name;

    private ImageView center_point;
    /**
     * URL of the static map picture for the message drawn last; reset to null at the start of each
     * draw.
     */
    private String imageUrl;

    ImageView msg_image;
    ProgressBar loadWaiting;
    RelativeLayout image_parent;
    ImageView gif_image_logo;

    public LocationMsgItemReceive(Context context) {
        super(context);


    }


    @Override
    View getContentView() {

        // Builds the row from item_location_receive and keeps its child views for drawContentView
        // and setImageRes.
        View convertView = View.inflate(context, R.layout.item_location_receive,null);
        mLlocation_content_linearlayout = (LinearLayout) convertView.findViewById(R.id.location_content_linearlayout);
        msg_image = (ImageView)convertView.findViewById(R.id.chat_img);
        loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
        image_parent = (RelativeLayout)convertView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView)convertView.findViewById(R.id.gif_image_logo);
        center_point = (ImageView)convertView.findViewById(R.id.center_point);
        adress = (TextView)convertView.findViewById(R.id.adress);
        mTv_location_name = (TextView)convertView.findViewById(R.id.location_name);

        return convertView;
    }

    @Override
    void drawContentView(final ChatSessionMessage msg) {
        super.drawContentView(msg);

        // The map picture is held as a MessageRes in contentObj, and its savePath is where the
        // picture is both read from and written to.
        MessageRes res = (MessageRes)msg.contentObj;

        final String contentJson = msg.content;
        // Cleared first so a parse failure never leaves the previous message's URL in place; in
        // that case setImageRes downloads nothing.
        imageUrl = null;

        try {
            // msg.content must be JSON whose longitude, latitude, title and address values are
            // strings; any other value type throws. A parse error is caught: no click handler is
            // set, and imageUrl stays null.
            Map<String,Object> jsonObject = JSONParser.parse(contentJson);
            final String longitude = (String) jsonObject.get("longitude");
            final String latitude = (String) jsonObject.get("latitude");
            String title = (String) jsonObject.get("title");
            String address = (String) jsonObject.get("address");


            String sha1 = "YOUR_BAIDU_MAP_MCODE";
            String ak = "YOUR_BAIDU_MAP_AK";
            // The centre is "longitude,latitude". For example, longitude "10.5" and latitude
            // "20.25" give center=10.5,20.25 for a 460 by 300 picture at zoom 17.
            String centerJoint = longitude+","+latitude;

            String imageUrl1 = "http://api.map.baidu.com/staticimage/v2?ak="+ak+"&mcode="+sha1+"&center="+centerJoint+"&width=460&height=300&zoom=17";
            imageUrl = imageUrl1;
            adress.setText(address);
            mTv_location_name.setText(title);

            mLlocation_content_linearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                // The map ability is read when the user clicks, not when the row is drawn.
                boolean hasBaiduMap = UserSettingModule.getInstance().hasBaiduMapAbility();

                if(!hasBaiduMap){

                    Toast.makeText(context,context.getResources().getString(R.string.m05_no_function_map),Toast.LENGTH_SHORT).show();

                }else{
                    Intent intent = new Intent(context, ShowMapDetailActivity.class);
                    intent.putExtra("longitude",longitude);
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("contentJson",contentJson);
                    context.startActivity(intent);
                }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set outside the try, so a long press works even when the content failed to parse.
        mLlocation_content_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                checkLongClickEvent();
                return true;
            }
        });

        // The spinner is shown before each load and hidden only on the SUCCESS path.
        loadWaiting.setVisibility(View.VISIBLE);
        setImageRes(res,msg);

    }

    /**
     * Takes the state from the stored copy of the message's resource 0 rather than from res, but
     * reads and writes the file path and state through res.
     */
    void setImageRes(final MessageRes res,  ChatSessionMessage msg) {

        Log.e("222222","位置消息接收展示的消息路径："+res.savePath+" state："+res.resState);

        MessageRes messageRes = ChatModule.getInstance().getMessageRes(msg.localSessionId,msg.localMsgID,0);

        Log.e("222222","从数据库 查询 位置消息接收展示的消息路径："+messageRes.savePath+" state："+messageRes.resState);

        if(messageRes.resState == ResState.SUCCESS){

            msg_image.setImageBitmap(getBitmap(res.savePath));
            loadWaiting.setVisibility(View.GONE);
            center_point.setVisibility(View.VISIBLE);

        }else if(messageRes.resState==ResState.DOWNLOADING||messageRes.resState==ResState.FAILED){

            // Marking the resource NORMAL before the thread starts means a redraw during the
            // download matches neither branch and starts no second download. A NORMAL state shows
            // only the spinner.
            res.resState = ResState.NORMAL;
            //更新状态
            ChatDAO.updateMessageRes(res);

            // Copied into a local so the thread keeps this message's URL even if the item is
            // redrawn for another message and imageUrl changes.
            final String url = imageUrl;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {

                        // With no URL the state stays NORMAL and no refresh is sent.
                        if(url !=null){

                            //下载静态地图图片并保存
                            InputStream in = HttpUtil.getHttpContentStream(url);

                            FileUtil.saveStream2File(in, res.savePath);

                            //更新状态
                            res.resState = ResState.SUCCESS;
                            // SUCCESS is saved only after the file is written; an IOException
                            // saves FAILED instead. The handler message then asks for a redraw.
                            ChatDAO.updateMessageRes(res);
                            //通知主线程刷新
                            handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                        }

                    } catch (IOException e) {
                        // A failure records FAILED but sends no refresh, and the next draw of this
                        // message sees FAILED and starts a new download.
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
        // Rebuilt on every call. The collect entry is always added, and the forward entry only
        // when msgStats is SEND_SUCCESS, RECEIVED or 4. The entries come back in that order as a
        // new array.
        menuList.clear();

        menuList.add(context.getResources().getString(R.string.m02_msg_control_collection));

        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS ||msg.msgStats==ChatSessionMessage.MSG_STATS_RECEIVED||msg.msgStats==4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        String menus[] = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        // Creates the forwarded message for the target session type and receiver, with the same
        // content type and JSON content. It then reads the stored message back by its local
        // session and message ids and returns that copy.
        ChatSessionMessage forwardMsg =  ChatModule.getInstance().createMessage(
                forwardSessionType, receiverId,
                msg.contentType, msg.content, 0);

        ChatSessionMessage MSG = ChatModule.getInstance()
                .getMessageByLocaMsgIDX(forwardMsg.localSessionId,
                        forwardMsg.localMsgID);
        return MSG;
    }

    @Override
    View getMsgContentView() {
        // The location container, the same view that carries the click and long-click listeners
        // set in drawContentView.
        return mLlocation_content_linearlayout;
    }

    @Override
    public Bitmap getBitmap(String path) {

        // Looks in imageCacher first by path. On a miss it decodes the file, and if decoding gives
        // null it falls back to location_default_icon. Whichever bitmap it got is cached under
        // that path, so the fallback for a missing file is what later cache hits return.
        Bitmap bit = null;
        if (imageCacher != null) {
            Log.e("MessageItem", "imageCacher Path: " + path);
            bit = imageCacher.getFromCache(path);
        }

        if (bit == null) {
            bit = BitmapFactory.decodeFile(path);
            if (bit == null) {
                Log.e("MessageItem", "状态SUCCESS  压缩图片失败，用默认图片 path >> " + path);
                bit = BitmapFactory.decodeResource(context.getResources(), R.drawable.location_default_icon);
            }
            if (imageCacher != null) {
                imageCacher.addToCache(path, bit);
            }

        }
        return bit;
    }



}
