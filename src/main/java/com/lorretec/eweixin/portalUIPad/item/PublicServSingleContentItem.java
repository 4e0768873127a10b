/*
 * Renders a public-service message bubble on the pad chat screen. getContentView inflates the
 * layout, keeps its views in fields and sizes the picture; drawContentView later fills those
 * fields from the first entry of the message's public-service array. The picture comes from an
 * image cache keyed by the resource's save path, or is decoded from that file when the cache
 * misses, while a failed download is logged and requested again. All tappable views share one
 * listener that opens the message URL through Was with the service's app id. getContentView must
 * run before drawContentView, because drawContentView writes into the fields it sets.
 */
package com.lorretec.eweixin.portalUIPad.item;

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

public class PublicServSingleContentItem extends MessageItem {

    /**
     * Parses the compact timestamp in the message's time field; sdf below reformats the result for
     * display.
     */
    public static final SimpleDateFormat sdf_ = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    TextView msg_h_time;
    TextView msg_h_title;
    TextView msg_h_content;
    TextView msg_h_view_all;
    LinearLayout msg_h_parent;
    ImageView msg_h_pic;
    /**
     * Set in drawContentView from session.typeId and read again by the listener when clicked, so a
     * click uses the service from the most recent bind.
     */
    PublicSrv publicSrv;

    public PublicServSingleContentItem(Context context) {
        super(context);
    }

    @Override
    View getContentView() {
        View contentView = View.inflate(context, R.layout.item_public_serv_single_content, null);
        msg_h_time = (TextView) contentView.findViewById(R.id.msg_time);
        msg_h_title = (TextView) contentView.findViewById(R.id.msg_title);
        msg_h_content = (TextView) contentView.findViewById(R.id.msg_content);
        msg_h_view_all = (TextView) contentView.findViewById(R.id.veiw_all_content);
        msg_h_parent = (LinearLayout) contentView.findViewById(R.id.msg_parent);
        msg_h_pic = (ImageView) contentView.findViewById(R.id.msg_image);

        //设置高宽
        int w = DeviceInfo.getScreenWidth() - AndroidUtil.dip2px(context, 16) * 2 - AndroidUtil.dip2px(context, 7) * 2;
        // Picture width is the screen width less two 16 dp and two 7 dp margins, and height is
        // half the width. For example, if those margins come to 48 and 21 px, a 1080 px screen
        // gives w = 1080 - 96 - 42 = 942 and h = 471.
        int h = w / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        msg_h_pic.setLayoutParams(params);

        return contentView;
    }

    @Override
    String[] getSupportMenu() throws Exception {
        // Returns null rather than an empty array, so this item supplies no menu entries.
        return null;
    }

    @Override
    void drawContentView(ChatSessionMessage msg) {
        publicSrv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
        // contentObj must hold a MessageResPublicSrvMsg array; only its first element is drawn,
        // and an empty array throws here.
        MessageResPublicSrvMsg[] PublicServiceMessage = (MessageResPublicSrvMsg[]) msg.contentObj;
        MessageResPublicSrvMsg PublicServMsg = PublicServiceMessage[0];
        MessageRes res = PublicServMsg != null ? PublicServMsg.res : null;
        if (PublicServMsg != null) {
            final String URL = PublicServMsg.url;

            // If time is not in yyyyMMddHHmmss form, the exception is printed and millis stays 0,
            // so the label shows Date(0) formatted in the local zone.
            long millis = 0;
            try {
                millis = sdf_.parse(PublicServMsg.time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date date = new Date(millis);

            //毫秒变为日期格式显示
            msg_h_time.setText(sdf.format(date));
            msg_h_content.setText(PublicServMsg.content);
            msg_h_view_all.setText(context.getResources().getString(R.string.m02_str_chat_read_all));
            msg_h_title.setText(PublicServMsg.title);
            msg_h_parent.setVisibility(View.VISIBLE);
            //资源是否存在
            Bitmap cachedBitmap = null;
            // SUCCESS reuses the cached bitmap, or decodes the saved file and caches it. FAILED
            // logs and asks ChatModule to download the resource again, leaving the picture empty
            // until a later redraw. INVALID and any other state leave it null.
            if (res.resState == ResState.SUCCESS) {
                cachedBitmap = imageCacher.getFromCache(res.savePath);
                if (cachedBitmap == null) {
                    cachedBitmap = BitmapFactory.decodeFile(res.savePath);
                    imageCacher.addToCache(res.savePath, cachedBitmap);
                }
            } else if (res.resState == ResState.FAILED) {
                Log.error("MessageItem", "图片下载失败--");
                ChatModule.getInstance().downloadMessageRes(res);
            } else if (res.resState == ResState.INVALID) {
                cachedBitmap = null;
            }
            //bitmap此处可能为null
            msg_h_pic.setImageBitmap(cachedBitmap);
            //有无图片
            if (PublicServMsg.picUrl == null || PublicServMsg.picUrl.equals("")) {
                // Visibility follows picUrl alone, not the resource state, so a message with a
                // picUrl keeps an empty image area while its download is pending or has failed.
                msg_h_pic.setVisibility(View.GONE);
            } else {
                msg_h_pic.setVisibility(View.VISIBLE);
            }

            // One listener instance serves the bubble, the read-all text, the title and the
            // picture, so a tap on any of them opens the same page.
            OnclickListener lis = new OnclickListener(publicSrv.name, URL);
            msg_h_parent.setOnClickListener(lis);
            msg_h_view_all.setOnClickListener(lis);
            msg_h_title.setOnClickListener(lis);
            msg_h_parent.setOnClickListener(lis);
            msg_h_pic.setOnClickListener(lis);
        }
    }

    /**
     * Opens URL in the web runtime; the app id is read from the outer publicSrv at click time, not
     * when the listener is built.
     */
    public class OnclickListener implements View.OnClickListener {
        String name;
        String URL;

        public OnclickListener(String name, String URL) {
            this.name = name;
            this.URL = URL;
        }

        @Override
        public void onClick(View v) {
            // A null or empty appId falls back to the fixed id below, and every launch passes the
            // single argument change_title=true.
            String id = publicSrv.appId;
            if(id==null||id.equals("")){
                id="153";
            }
            Map<String,String> args=new HashMap<>(1);
            args.put("change_title","true");
            Was.getInstance().loadApp(id,URL,args);
        }
    }
}
