/*
 * Renders a sent location message in the chat list as a bubble with a place name, an address and a
 * static map image of the sent coordinates, all read from the message's JSON content.
 * getContentView inflates and binds the views. drawContentView then fills them for each message,
 * builds the map image URL into the imageUrl field and calls setImageRes, which reads that field,
 * so the draw must come first. setImageRes checks the stored resource state: on SUCCESS it shows
 * the saved image, and on DOWNLOADING or FAILED it fetches the image on a worker thread, saves it
 * to the resource's savePath and posts REFRESH_ADAPTER to the shared handler so a later draw shows
 * it.
 */
package com.lorretec.eweixin.portalUI.item;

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
 * 发送的地理位置消息
 */
public class LocationMsgItemSend extends BaseSendItem {
	
    private final String TAG="LocationMsgItemSend";
    
	/**
	 * Bubble container that takes the click and long-click listeners and is returned by
	 * getMsgContentView as the message's content view.
	 */
	private LinearLayout mLlocation_content_linearlayout;
	ImageView msg_image;
	RelativeLayout image_parent;//图片发送父控件
	//位置描述
	private TextView adress;
	//位置名称
	private TextView mTv_location_name;
    /**
     * Written by drawContentView and read by setImageRes. It is reset to null at the start of each
     * draw, so a failed parse can never reuse a URL built in an earlier draw of this item.
     */
    private String imageUrl;
    ImageView gif_image_logo;
    /**
     * Made visible only in the SUCCESS branch of setImageRes, once the saved map image is shown.
     */
    private ImageView center_point;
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
		// sendWaiting and msg_error are not declared in this class; they are bound here so the
		// base item can drive them.
		View convertView = View.inflate(context, R.layout.item_location_send, null);
		mLlocation_content_linearlayout
				= (LinearLayout) convertView
						.findViewById(R.id.location_content_linearlayout);
		 msg_image = (ImageView)convertView.findViewById(R.id.chat_img);
         sendWaiting =(ProgressBar)convertView.findViewById(R.id.sendWaiting);
        msg_error = (ImageView)convertView.findViewById(R.id.send_error_pic);
        image_parent  = (RelativeLayout)convertView.findViewById(R.id.image_parent);
        adress = (TextView)convertView.findViewById(R.id.adress);
        mTv_location_name = (TextView)convertView.findViewById(R.id.location_name);
        center_point = (ImageView)convertView.findViewById(R.id.center_point);
		return convertView;
	}
	
        @Override
        void drawContentView(ChatSessionMessage msg) {
            super.drawContentView(msg);
            
            // Both values are final so the click listener created below can capture this message's
            // own JSON and resource.
            final String  contentJson = msg.content;
            final MessageRes msgRes = (MessageRes)msg.contentObj;
            imageUrl = null;
	       try { 
	        	Map<String, Object> map = JSONParser.parse(contentJson);
		        final String longitude = (String) map.get("longitude");
		        final String latitude = (String) map.get("latitude");
		        String title= (String) map.get("title");
		        String address =  (String) map.get("address");
		        String safeCode = "YOUR_BAIDU_MCODE";
		        String appKey = "YOUR_BAIDU_AK";
		        // Coordinates are joined longitude first: longitude 116.40 and latitude 39.91 give
		        // center=116.40,39.91.
		        String center = longitude+","+latitude;
		        // Requests a 460 by 300 static map centred on the point at zoom 17.
		        imageUrl = "http://api.map.baidu.com/staticimage/v2?"
		                + "ak="+appKey
		                + "&mcode=" + safeCode
		                + "&center=" + center
		                + "&width=460&height=300"
		                + "&zoom=17";
		        adress.setText(address);
		        mTv_location_name.setText(title);
		       
			    // The listener is replaced on every draw, so a click always uses the coordinates
			    // parsed in the latest draw.
			    mLlocation_content_linearlayout.setOnClickListener(new View.OnClickListener() {
			        
			        @Override
			        public void onClick(View v) {
			        	
			        	//判别是否开通百度地图模块
			             boolean hasBaiduMap =   UserSettingModule.getInstance().hasBaiduMapAbility();
			             // The map ability is checked at click time, not at draw time, so a change
			             // in the user's settings applies to bubbles already drawn.
			             if(!hasBaiduMap){
			            	 Toast.makeText(context, context.getResources().getString(R.string.m05_no_function_map), Toast.LENGTH_SHORT).show();
			             }else{
				            // The detail screen gets the coordinates as separate extras and also
				            // the full JSON under "contentJson".
				            Intent intent = new Intent(context, ShowMapDetailActivity.class);
					        intent.putExtra("longitude",longitude);
					        intent.putExtra("latitude",latitude);
					        intent.putExtra("contentJson",contentJson);
					        context.startActivity(intent);
			             }
			           
			        }
			    });
			    mLlocation_content_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
                    
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so the click listener does not
                        // also open the map.
                        checkLongClickEvent();
                        return true;
                    }
                });
		    } catch (JSONException e) {
		        // After a parse failure, text and click listeners are not set for this draw and
		        // imageUrl stays null, but the progress bar and the image lookup below still run.
		        e.printStackTrace();
		    }

			//对位置正在发送中的消息
          sendWaiting.setVisibility(View.VISIBLE);
          // The spinner shown just before this call is hidden only in the SUCCESS branch. During a
          // fetch it stays visible until a redraw finds SUCCESS.
          setImageRes(msgRes, msg);
           
        }
        /**
         * 设置发送位置图片信息
         * @param res
         */
        void setImageRes(final MessageRes res ,ChatSessionMessage msg){
            /* 从数据库中该条消息中重新拿去消息资源  来判断当前资源状态 */
            Log.e("222222","位置消息发送展示的消息路径："+res.savePath
                    +" state："+res.resState);
            // The resource is read again through ChatModule by session id, message id and index 0.
            // This re-read copy decides the branch, but state writes and the image path use the
            // res passed in.
            MessageRes _res=ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID, 0);
            
            Log.e("222222", "从数据库 查询 位置消息发送展示的消息路径："+_res.savePath
                    +" state："+_res.resState);
            // Any other state, such as NORMAL while a fetch is running, matches neither branch and
            // leaves the spinner showing.
            if (_res.resState == ResState.SUCCESS) { // 提交图片成功，
                msg_image.setImageBitmap(getBitmap(res.savePath));
                sendWaiting.setVisibility(View.GONE);
                center_point.setVisibility(View.VISIBLE);
                } else if (_res.resState == ResState.DOWNLOADING ||  //网络图片没有下载完成
                        _res.resState == ResState.FAILED) { // 第一次没有下载 或者 下载失败
                    // NORMAL is saved before the thread starts, so a redraw that reads it back
                    // takes neither branch and starts no second fetch for the same resource.
                    res.resState = ResState.NORMAL;// 重置资源状态
                    ChatDAO.updateMessageRes(res);
                    // The field is copied into a local so the thread uses this draw's URL even if
                    // a later draw resets imageUrl.
                    final String url = imageUrl;
                    new Thread(new Runnable() {
                        
                        @Override
                        public void run() {
                            try {
                                // imageUrl is a field set only when drawContentView parses the
                                // content JSON. If this draw's parse failed it is null and nothing
                                // is fetched.
                                if(url!=null){
                                    // The response stream is written to the resource's savePath
                                    // before SUCCESS is saved, so a redraw that finds SUCCESS can
                                    // load the file from that path.
                                    InputStream is = HttpUtil.getHttpContentStream(url); 
                                    FileUtil.saveStream2File(is, res.savePath);
                                    res.resState = ResState.SUCCESS;
                                    ChatDAO.updateMessageRes(res);
                                    // This runs on a worker thread, so no view is touched here.
                                    // Completion is signalled to handler as REFRESH_ADAPTER.
                                    handler.sendEmptyMessage(HandleEventConstants.REFRESH_ADAPTER);
                                }
                            } catch (IOException e) {
                                // On an I/O failure the saved state is set to FAILED so a later
                                // draw retries the fetch.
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
        // menuList is cleared first because it is reused on every call; otherwise entries from
        // earlier calls would pile up.
        menuList.clear();
        
        //收藏位置消息
        menuList.add(context.getResources().getString(R.string.m02_msg_control_collection));
        
        // Forward is offered when msgStats is send-success, received or 4.
        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS||msg.msgStats==ChatSessionMessage.MSG_STATS_RECEIVED
                ||msg.msgStats==4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
        // Recall also needs a successful send, isFromYourself false, a session type other than
        // SigService, and a send time still inside the recall window.
        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS&&!isFromYourself
                 && session.sessionType!=EMessageSessionType.SigService
                 &&isMessageBetweenRecallAbleDuration(msg.sendTime)){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_cancel));
        }
        
        // The array is sized from the list, so toArray fills it in place in menu order.
        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }
    @Override
    View getMsgContentView() {
        return mLlocation_content_linearlayout;
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        // The forwarded message copies this message's content type and JSON unchanged. Its local
        // session and message ids are then used to look up the stored copy.
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, msg.contentType, msg.content,
                0);
        //再次调用消息转发，则会返回数据库中消息
        return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
    }

}
