/*
 * Renders a received message made of several parts, each either text or an image, one after
 * another in a single container. drawContentView rebuilds the container on each draw. Text parts
 * become TextViews with emoji spans, clickable links, a strategy-set text size and a double-tap
 * handler that opens the full text. Other parts become GifMsgItem views that share this item's
 * handler, image cacher and long-click menu. doCopy flattens all parts into clipboard text.
 * getForwardMsg creates a new message from the content with newlines removed, copies each image
 * file onto the new message's resources by position, and marks the copied parts as SUCCESS.
 */
package com.lorretec.eweixin.portalUI.item;

import KK.EMessageSessionType;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPTMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.DoubleViewMessageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公众号发送过来的消息，可能有文本和图片
 */
public class MultiTPItemReceive extends ItemWithNameAndHeadIcon {
	
    LinearLayout multiMsgLine;
    /**
     * 8 dp is converted to pixels once in the constructor and used as the left, right and bottom
     * margin of every part.
     */
    int margin = 0;

    ImageView gif_image_logo;
    RelativeLayout image_parent;//图片发送父控件
    ProgressBar loadWaiting;
    
    public MultiTPItemReceive(Context context) {
        super(context);
        margin = PixUtil.convertDipToPx(8, context);
    }

    @Override
    View getContentView() {
        View convertView = View.inflate(context, R.layout.item_multi_pt_receive, null);

        multiMsgLine = (LinearLayout) convertView.findViewById(R.id.multiMsgLine);
        loadWaiting = (ProgressBar) convertView.findViewById(R.id.load_image);
        image_parent  = (RelativeLayout)convertView.findViewById(R.id.image_parent);
        gif_image_logo = (ImageView)convertView.findViewById(R.id.gif_image_logo);
        
        return convertView;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        super.drawContentView(msg);
        
        // contentObjList is cast without a check; an empty list hides the container.
        List<MessageResPTMsg> publicServiceMessage = (List<MessageResPTMsg>) msg.contentObjList;
        
        // Views from the previous draw are removed first; without this, redrawing the item would
        // append the parts again.
        multiMsgLine.removeAllViews();
        
        if (publicServiceMessage.size() == 0) {
            multiMsgLine.setVisibility(View.GONE);
        } else {
            multiMsgLine.setVisibility(View.VISIBLE);
            
            // One params object (wrap content, weight 3, left gravity) is shared by every part
            // added in this draw.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            			LinearLayout.LayoutParams.WRAP_CONTENT
            			, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.bottomMargin = margin;
            layoutParams.gravity = Gravity.LEFT;
            
            for (int i = 0; i < publicServiceMessage.size(); i++) {
                MessageResPTMsg msgItem = publicServiceMessage.get(i);
                
                // Types 0 and 2 are drawn as text; every other type is drawn as an image item.
                if (msgItem.type == 0
                        || msgItem.type == 2) {
                    TextView tv = new TextView(context);

                	
                    //处理不必要的换行
                    String textContent = msgItem.content.replace("\\s", "").replace("\n", "");
                    
                    // A text part that is blank after newline removal adds no view.
                    if (!textContent.trim().isEmpty()) {
                    	// The text is turned into a span string, and LinkMovementMethod makes any
                    	// link spans in it respond to taps.
                    	SpannableString sn = FaceModule.convertStringNew(context, textContent, true, false);
                        tv.append(sn);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        onDoubleClick(tv);
                        
                    	// The text size comes from the refresh strategy rather than the layout.
                    	BaseRefreshStrategy strategy = new TextSizeStrategy(15, 19, 23);
                    	strategy.refreshSelf(tv);
                    	
                        multiMsgLine.addView(tv, layoutParams);
                    }
                } else {
                    MessageRes msgRes = msgItem.res;
                    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                        
                        @Override
                        public boolean onLongClick(View v) {
                            checkLongClickEvent();
                            return true;
                        }
                    };
                    
                    // Each image part gets its own GifMsgItem of RECEIVE type keyed by the
                    // session's local id. The handler and message are set after construction so
                    // the item can signal refreshes and open the menu.
                    GifMsgItem picItem = new GifMsgItem(multiMsgLine.getContext(), msgRes, session.localSessionId, GifMsgItem.ImageItemType.RECEIVE ,imageCacher,longClickListener);
                    picItem.setHandler(handler);
                    picItem.setMessage(msg);
                    multiMsgLine.addView(picItem, layoutParams);                    
                }
            }
            
        }
    }
   

    
    @Override
    String[] getSupportMenu() throws Exception {
        // menuList is shared and is cleared on every call. Copy is always offered, forward only
        // under the same msgStats check as other items, and recall never.
        menuList.clear();
        //复制
        menuList.add(context.getResources().getString(R.string.m02_msg_control_copy));
        
        //转发
        if(msg.msgStats==ChatSessionMessage.MSG_STATS_SEND_SUCCESS||msg.msgStats==ChatSessionMessage.MSG_STATS_RECEIVED
                ||msg.msgStats==4){
            menuList.add(context.getResources().getString(R.string.m02_msg_control_forward));
        }
      

        String[] menus = new String[menuList.size()];
        menuList.toArray(menus);
        return menus;
    }
    @Override
    public void doCopy(){
        //大文本复制
        ClipboardManager clipboardManager=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Image parts (type 1) add the picture hint string followed by their own content. A text
        // part "Hi\n" then an image part with content "x" give "Hi" + hint + "x" once newlines are
        // removed.
        List<MessageResPTMsg> contentList=(List<MessageResPTMsg>) msg.contentObjList; 
        String contentText="";
        for (MessageResPTMsg content : contentList) {
            if(content.type==1){
                contentText+=getResources().getString(R.string.m02_last_msg_hint_pic);
            }
            contentText+=content.content;
        }
        contentText=contentText.replace("\\s", "").replaceAll("\n", "");
        ClipData cd =ClipData.newPlainText("label", contentText);
        clipboardManager.setPrimaryClip(cd);
    }

    @Override
    ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId) {
        //公众号消息需要去处回车，不然转发时会认为是大文本转换为 word提交到服务器，导致转发失败
        String json = msg.content.replace("\n","");
        ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, msg.contentType, json,
                0);
        //再次调用消息转发，则会返回数据库中消息
        ChatSessionMessage storedForwardMsg = ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
        // Source and target resource lists are paired by index, so target index 0 receives source
        // index 0's file. The target list must be at least as long as the source list.
        ArrayList<MessageRes> srcMsgResList = ChatModule.getInstance().getMessageRes(msg.localSessionId, msg.localMsgID);
        ArrayList<MessageRes> targetMsgResList = ChatModule.getInstance().getMessageRes(storedForwardMsg.localSessionId, storedForwardMsg.localMsgID);
        for(int i=0;i<srcMsgResList.size();i++){
            forwardPicList(srcMsgResList.get(i),targetMsgResList.get(i));
        }
        //转发后设置消息资源状态为成功
        List<MessageResPTMsg> contentObjectList =(List<MessageResPTMsg>) storedForwardMsg.contentObjList; 
        if(contentObjectList!=null){
            for (Object obj : contentObjectList) {
                MessageResPTMsg tmpMsg=(MessageResPTMsg) obj;
                int type =tmpMsg.type;
                if(type==1){
                    MessageRes messageRes=tmpMsg.res;
                    if(messageRes!=null) messageRes.resState=ResState.SUCCESS;
                }
            } 
        }
        return  storedForwardMsg;
    }
    protected void forwardPicList(MessageRes res,MessageRes newRes){
        // The target takes the source server URL and is saved, as SUCCESS only when the file copy
        // succeeds. A failed copy is only logged.
        newRes.serverURL =res.serverURL;
        String oldFilePath = res.savePath;
        String newFilePath = newRes.savePath;
        try {
            FileUtil.copyFile(oldFilePath, newFilePath);
            newRes.resState = ResState.SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ChatDAO.updateMessageRes(newRes);
        
        
        
    }

    @Override
    View getMsgContentView() {
        return multiMsgLine;
    }
    /**
     * Holds the time of a first press, with 0 meaning none is pending. The field is shared by
     * every text part of this item, so presses on two different parts within a second also count
     * as a double tap.
     */
    long doubleClickAnchor = 0;
    private void onDoubleClick(TextView tv) {
        tv.setOnTouchListener(null);
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //两次按下间隔小于1秒视为双击
                if(event.getAction()==event.ACTION_DOWN){
                    // An anchor of 0 means no first press is pending. Presses at t and t+400 ms
                    // open the full view. Presses at t and t+1500 ms do nothing, and the press
                    // at t+1500 ms starts a new pair.
                    if(doubleClickAnchor==0){
                        doubleClickAnchor=System.currentTimeMillis();
                    }else{
                        if(System.currentTimeMillis()-doubleClickAnchor<1000){
                            TextView tv = (TextView)v;
                            String msg = tv.getText().toString();
                            performDoubleClick(msg);
                            doubleClickAnchor=0;
                        }else{
                            doubleClickAnchor=System.currentTimeMillis();
                        }
                    }
                }
                // Returning false lets the view's own touch handling run, so link taps and long
                // presses still work.
                return false;
            }
        });
     
    }
    /**
     * 子类可覆盖
     */
    protected void performDoubleClick(String msg){
        Intent intent = new Intent();
        intent.setClass(context, DoubleViewMessageActivity.class);
        intent.putExtra("messageContent", msg);
        context.startActivity(intent);
    }
    
    
    /**
     * On click, loads the given URL as the given app through Was, asking it to change the title.
     * An empty appId falls back to the default app id and keeps it for later clicks.
     */
    class OnItemOnclickListener implements View.OnClickListener{
        String appId;
        String url;
        public OnItemOnclickListener(String appId,String url) {
            this.appId = appId;
            this.url = url;
        }
        @Override
        public void onClick(View v) {
            if(TextUtils.isEmpty(appId)){
                appId = AppModule.getInstance().getDefaultAppID();
            }
            // The map is created with capacity 1 because it holds the single change_title
            // argument.
            Map<String, String> callArgs = new HashMap<String, String>(1);
            callArgs.put("change_title", "true");
            Was.getInstance().loadApp(appId, url, callArgs);
        }
        
    }

}
