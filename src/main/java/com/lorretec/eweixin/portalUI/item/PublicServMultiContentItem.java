/*
 * Draws a public-service multi-article message. The first entry becomes a tall banner with its
 * title over a background image, and each later entry becomes a shorter row with a thumbnail. All
 * entries go into multiMsgLine. Images come from the shared imageCacher, or are decoded from
 * savePath and then cached. A FAILED resource triggers a download and shows a plain colour for
 * now. Each entry gets an OnItemOnclickListener carrying the service's appId and the entry's URL.
 * getContentView must run before drawContentView to bind the container.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageRes;
import com.lorretec.eweixin.portal.chat.MessageResPublicSrvMsg;
import com.lorretec.eweixin.portal.chat.PixUtil;
import com.lorretec.eweixin.portal.chat.ResState;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共服务图文消息
 *
 */
public class PublicServMultiContentItem extends MessageItem{
    /**
     * Container that is emptied and refilled on every draw.
     */
    LinearLayout multiMsgLine;
    /**
     * 16dp converted to pixels once in the constructor, then used as the left and right margin of
     * every entry.
     */
    int margin=0;
	public PublicServMultiContentItem(Context context) {
		super(context);
		margin=PixUtil.convertDipToPx(16, context);
	}

	@Override
	View getContentView() {
		View contentView= View.inflate(context, R.layout.item_public_serv_multi_content, null);
        multiMsgLine=(LinearLayout) contentView.findViewById(R.id.multiMsgLine);
		return contentView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		// The service is looked up by session.typeId, and its appId goes to every entry's
		// listener.
		PublicSrv publicSrv=PublicServiceModule.getInstance().getPublicSrv(session.typeId);
		MessageResPublicSrvMsg[] publicServiceMessage=(MessageResPublicSrvMsg[]) msg.contentObj;
        // Old entries are removed first so that redrawing does not stack duplicates.
        multiMsgLine.removeAllViews();
        if(publicServiceMessage.length==0){
            multiMsgLine.setVisibility(View.GONE);
        }else{
        	multiMsgLine.setVisibility(View.VISIBLE);

            MessageResPublicSrvMsg mRP =publicServiceMessage[0];
            MessageRes mrpRes = mRP.res;
            LinearLayout topMsg = (LinearLayout) View.inflate(context,R.layout.public_service_multi_pictext_top,null);
			
			TextView topMsgTitle = (TextView) topMsg.findViewById(R.id.title);
			RelativeLayout topMsgMain = (RelativeLayout) topMsg.findViewById(R.id.main);
			topMsgTitle.setText(mRP.title);
			
			// Stays null for any state other than SUCCESS, which gives the banner a white
			// background.
			Bitmap bitmap = null;
			if (mrpRes.resState == ResState.SUCCESS){
				bitmap = imageCacher.getFromCache(mrpRes.savePath);
				if(bitmap==null){
					bitmap = BitmapFactory.decodeFile(mrpRes.savePath);
					imageCacher.addToCache(mrpRes.savePath, bitmap);
				}
			}else if(mrpRes.resState == ResState.FAILED){
                // Starts a download but draws this pass without an image.
                ChatModule.getInstance().downloadMessageRes(mrpRes);
            }else if (mrpRes.resState == ResState.INVALID) { 
				bitmap = null;
			}
			topMsgMain.setBackgroundDrawable(bitmap == null ? new ColorDrawable(Color.WHITE): new BitmapDrawable(bitmap));
			
			topMsgMain.setOnClickListener(new OnItemOnclickListener(publicSrv.appId, mRP.url));
			
			// The banner is 180dp tall, and the rows below it are 75dp.
			android.widget.LinearLayout.LayoutParams pp = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, PixUtil.convertDipToPx(180, context));
			pp.leftMargin=margin;
			pp.rightMargin=margin;
			multiMsgLine.addView(topMsg,pp);
			
			// Starts at 1 because entry 0 is the banner; for example, three entries give one
			// banner and two rows.
			for (int i = 1; i < publicServiceMessage.length; i++) {	
				MessageResPublicSrvMsg hMsgN = publicServiceMessage[i];
				LinearLayout bottomMsg = (LinearLayout) View.inflate(context,R.layout.multi_textpic_item_bottom,null);
				TextView bottomMsgTitle = (TextView) bottomMsg.findViewById(R.id.title);
				bottomMsgTitle.setText(hMsgN.title);
				ImageView imageView =  (ImageView) bottomMsg.findViewById(R.id.pic);
				mrpRes = hMsgN.res;
				Bitmap bottomBitmap = null;
				if (mrpRes.resState == ResState.SUCCESS){
					bottomBitmap = imageCacher.getFromCache(mrpRes.savePath);
					if(bottomBitmap==null){
						bottomBitmap = BitmapFactory.decodeFile(mrpRes.savePath);
						imageCacher.addToCache(mrpRes.savePath, bottomBitmap);
					}
				}else if(mrpRes.resState == ResState.FAILED){
                    ChatModule.getInstance().downloadMessageRes(mrpRes);
                } else if (mrpRes.resState == ResState.INVALID) { 
					bottomBitmap = null;
				}
				
				// Rows without a bitmap get a light grey fill instead of white.
				imageView.setBackgroundDrawable((bottomBitmap == null? new ColorDrawable(Color.parseColor("#e6e6e6")): new BitmapDrawable(bottomBitmap)));
				
				android.widget.LinearLayout.LayoutParams p2 = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, PixUtil.convertDipToPx(75, context));
				p2.leftMargin=margin;
				p2.rightMargin=margin;
				bottomMsg.setOnClickListener(new OnItemOnclickListener(publicSrv.appId, hMsgN.url));
				multiMsgLine.addView(bottomMsg,p2);
			}
            
        }
	}

	/**
	 * Returns null rather than an array, so this item supplies no menu entries.
	 */
	@Override
	String[] getSupportMenu() throws Exception {
        return null;
	}

	
	/**
	 * Resolves appId when tapped: an empty or unknown code falls back to "153", otherwise the
	 * app's id is used. The field keeps the original code, so every tap resolves it afresh.
	 */
	class OnItemOnclickListener implements View.OnClickListener{
 
		String appId;
		String url;
		
		public OnItemOnclickListener(String appId,String url){
			this.appId = appId;
			this.url = url;
		}
		@Override
		public void onClick(View v) {
			String appId = this.appId;
			if(TextUtils.isEmpty(appId)){
				appId = "153";
			}else{
				App associateApp = AppModule.getInstance().getAppByCode(appId);
				if(associateApp == null){
					appId = "153";
				}else{
					appId = associateApp.getAppId();
				}
			}
			// Sends MULTI_CONTENT_MSG_ICON_CLICK to the handler with the item's current msg before the web app loads:
			// localMsgID in arg1, localSessionId in obj.
			Message message=new Message();
			message.what=HandleEventConstants.MULTI_CONTENT_MSG_ICON_CLICK;
			message.arg1 = msg.localMsgID;
			message.obj = msg.localSessionId;
			handler.sendMessage(message);
			// Capacity 1 for the single change_title flag, which goes to loadApp together with the
			// resolved appId and the entry's URL.
			Map<String, String> args = new HashMap<String, String>(1);
			args.put("change_title", "true");
			Was.getInstance().loadApp(appId, url, args);
		}


		
	}
}
