/*
 * Renders a public-service chat message as a single article card and opens the article's link in a
 * web app when it is tapped. getContentView inflates the card, sizes the picture and keeps the
 * views in fields. drawContentView then fills those fields from the first entry of the message's
 * content array, so it must run after getContentView. Pictures come from the shared image cache or
 * the saved file, and a failed download is requested again. The inner listener reads the publicSrv
 * field set by the latest draw to choose which app loads the URL.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PublicServSingleContentItem extends MessageItem{
    public PublicServSingleContentItem(Context context) {
        super(context);
    }
    @Override
    View getContentView() {
        View convertView= View.inflate(this.context, R.layout.item_public_serv_single_content,null );
        msg_h_time = (TextView) convertView.findViewById(R.id.msg_time);
        msg_h_title = (TextView) convertView.findViewById(R.id.msg_title);
        msg_h_content = (TextView) convertView.findViewById(R.id.msg_content);
        msg_h_view_all=(TextView)convertView.findViewById(R.id.veiw_all_content);
        msg_h_parent= (LinearLayout) convertView.findViewById(R.id.msg_parent);
        msg_h_pic= (ImageView) convertView.findViewById(R.id.msg_image);

        int screenWidth=DeviceInfo.getScreenWidth();
        // The picture spans the screen minus 16dp and 7dp of inset on each side. For example, if
        // dip2px returns 48 for 16 and 21 for 7, a 1080-pixel screen gives 1080 - 96 - 42 = 942
        // pixels.
        int wrapWidth=screenWidth- AndroidUtil.dip2px(context,16)*2-AndroidUtil.dip2px(context,7)*2;
        // The height is half the width, which keeps a 2:1 box: 942 wide gives 471 high.
        int wrapHeight=wrapWidth/2;
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(wrapWidth,wrapHeight);
        msg_h_pic.setLayoutParams(params);
        return convertView;
    }

    /**
     * Parses the compact 14-digit timestamp the message carries, and sdf below formats it for
     * display. Both formatters are static, so every item shares them.
     */
    public static final SimpleDateFormat sdf_ = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat sdf =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    void drawContentView(ChatSessionMessage msg) {
        // Looked up from the session's typeId on every draw, so a reused item picks up the current
        // session's service.
        publicSrv= PublicServiceModule.getInstance().getPublicSrv(session.typeId);
        MessageResPublicSrvMsg[] publicServiceMessage=(MessageResPublicSrvMsg[]) msg.contentObj;
        // Only the first article is shown, and an empty array throws here.
        MessageResPublicSrvMsg mRP=publicServiceMessage[0];
        MessageRes mrpRes=mRP!=null?mRP.res:null;
        if (mRP!=null){
            String URL = mRP.url;
            // If parsing fails this stays 0, so the time shown is the epoch in the device's time
            // zone and not the send time.
            long  millionSeconds=0;
            try {
                millionSeconds = sdf_.parse(mRP.time).getTime();//毫秒
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date d = new Date(millionSeconds);
            msg_h_time.setText(sdf.format(d));

            msg_h_content.setText(mRP.content);
            msg_h_view_all.setText(context.getResources().getString(R.string.m02_str_chat_read_all));
            msg_h_title.setText(mRP.title);
            msg_h_parent.setVisibility(View.VISIBLE);

            // Stays null unless the resource is in the SUCCESS state, so FAILED, INVALID and any
            // other state clear the image view.
            Bitmap bitmap=null;
            if (mrpRes.resState == ResState.SUCCESS) {
                bitmap = this.imageCacher.getFromCache(mrpRes.savePath);//首先在缓冲区里面查找该位图
                if (bitmap==null){
                    // On a cache miss the saved file is decoded and cached under the same path, so
                    // later draws of this message skip decoding.
                    bitmap=BitmapFactory.decodeFile(mrpRes.savePath);
                    this.imageCacher.addToCache(mrpRes.savePath,bitmap);
                }
            }
            else if(mrpRes.resState == ResState.FAILED){
                Log.error("MessageItem", "图片下载失败--");
                // Starts a new download, and this draw shows no picture.
                ChatModule.getInstance().downloadMessageRes(mrpRes);
            }else if(mrpRes.resState == ResState.INVALID){
                bitmap=null;
            }
            msg_h_pic.setImageBitmap(bitmap);
            // Visibility follows picUrl and not whether a bitmap loaded, so a card whose picture
            // is not ready keeps its blank 2:1 space.
            if (mRP.picUrl!=null&&!mRP.picUrl.equals("")){
                msg_h_pic.setVisibility(View.VISIBLE);
            }else {
                msg_h_pic.setVisibility(View.GONE);
            }
           // One listener serves every part of the card, so a tap anywhere on it opens the same
           // URL.
           OnclickListener c=new OnclickListener(publicSrv.name,URL);
            msg_h_parent.setOnClickListener(c);
            msg_h_view_all.setOnClickListener(c);
            msg_h_title.setOnClickListener(c);
            msg_h_parent.setOnClickListener(c);
            msg_h_pic.setOnClickListener(c);
        }
    }

    public class OnclickListener implements View.OnClickListener{
        public OnclickListener(String name, String URL) {
            this.name = name;
            this.URL=URL;
        }
        String name;
        String URL;

        @Override
        public void onClick(View v) {
            // appId starts out non-empty, so the else branch runs. It looks up the service's appId
            // as an app code and uses "153" only when no app matches.
            String appId="153";
            if (appId==null||appId.equals("")){
                appId="153";
            }else {

                App associateApp= AppModule.getInstance().getAppByCode(publicSrv.appId);
                if(associateApp==null){
                    appId="153";
                }else{
                    appId=associateApp.getAppId();
                }

            }
            Map<String,String> callArgs=new HashMap<String,String>(1);
            callArgs.put("change_title","true");
            Was.getInstance().loadApp(appId,URL,callArgs);
        }
    }

    @Override
    String[] getSupportMenu() throws Exception {
        return null;
    }
    TextView msg_h_time;
    TextView msg_h_title;
    TextView msg_h_content;
    LinearLayout msg_h_parent;
    TextView msg_h_view_all;
    ImageView msg_h_pic;
    PublicSrv publicSrv;
}
