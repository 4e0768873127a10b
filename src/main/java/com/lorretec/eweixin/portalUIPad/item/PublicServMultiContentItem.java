/*
 * Renders a public-service message that holds several linked articles as a vertical list. The
 * first article becomes a 180dp banner and each later article a 75dp row, all inset by a 16dp side
 * margin. Each entry's image comes from imageCacher or is decoded from its saved file. A FAILED
 * image starts a new download, and an entry with no image gets a plain colour background. Tapping
 * an entry hands its URL and the service's app id to Was through OnItemOnclickListener, and the
 * item offers no context menu.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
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
 * 公众号 多图文消息
 *
 */
public class PublicServMultiContentItem extends MessageItem {
	LinearLayout multiMsgLine;
	int margin=0;
	public PublicServMultiContentItem(Context context) {
		super(context);
		// The 16dp margin is converted to pixels once here and reused for both sides of every
		// entry.
		margin=PixUtil.convertDipToPx(16f, context);
	}

	@Override
	View getContentView() {
		View contentView=View.inflate(context,R.layout.item_public_serv_multi_content,null);
		multiMsgLine=(LinearLayout)contentView.findViewById(R.id.multiMsgLine);
		return contentView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		// The service is looked up by session.typeId, and its appId goes into every entry's click
		// listener.
		PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
		MessageResPublicSrvMsg[] publicServiceMessage = (MessageResPublicSrvMsg[]) msg.contentObj;
		// Old entries are removed so that a second draw rebuilds the list instead of adding to it.
		multiMsgLine.removeAllViews();
		// An empty array hides the container and adds nothing to it.
		if (publicServiceMessage.length == 0) {
			//图文消息为0
			multiMsgLine.setVisibility(View.GONE);
		} else {
			// 多图文消息
			multiMsgLine.setVisibility(View.VISIBLE);

			//head
			MessageResPublicSrvMsg mRP = publicServiceMessage[0];
			MessageRes mrpRes = mRP.res;

			LinearLayout topMsg = (LinearLayout) LinearLayout.inflate(context,
					R.layout.public_service_multi_pictext_top, null);

			TextView topMsgTitle = (TextView) topMsg
					.findViewById(R.id.title);
			RelativeLayout topMsgMain=(RelativeLayout)topMsg.findViewById(R.id.main);
			topMsgTitle.setText(mRP.title);
			Bitmap bitmap=null;
			// Only SUCCESS images are loaded: taken from the cache, or decoded from savePath and
			// then cached under that path.
			if(mrpRes.resState== ResState.SUCCESS){
				bitmap=imageCacher.getFromCache(mrpRes.savePath);
				if(bitmap==null){
					bitmap= BitmapFactory.decodeFile(mrpRes.savePath);
					imageCacher.addToCache(mrpRes.savePath,bitmap);
				}
			}else if(mrpRes.resState==ResState.FAILED){
				//重试下载
				ChatModule.getInstance().downloadMessageRes(mrpRes);
			}else if(mrpRes.resState==ResState.INVALID){
				bitmap=null;
			}
			// FAILED starts a download but, like INVALID or any other state, leaves bitmap null,
			// so in this draw the banner is plain white.
			topMsgMain.setBackgroundDrawable(bitmap==null?new ColorDrawable(Color.WHITE):new BitmapDrawable(bitmap));
			topMsgMain.setOnClickListener(new OnItemOnclickListener(publicSrv.appId,mRP.url));
			LinearLayout.LayoutParams topMsgParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					PixUtil.convertDipToPx(180, context));
			topMsgParams.leftMargin=margin;
			topMsgParams.rightMargin=margin;
			multiMsgLine.addView(topMsg, topMsgParams);

			// other
			for (int i = 1; i < publicServiceMessage.length; i++) {
				MessageResPublicSrvMsg hMsgN = publicServiceMessage[i];
				LinearLayout bottomMsg = (LinearLayout) LinearLayout.inflate(context,
						R.layout.multi_textpic_item_bottom, null);
				TextView bottomMsgTitle = (TextView) bottomMsg
						.findViewById(R.id.title);
				bottomMsgTitle.setText(hMsgN.title);

				ImageView imageView = (ImageView) bottomMsg
						.findViewById(R.id.pic);

				// mrpRes is reused to hold each row's resource.
				mrpRes = hMsgN.res;
				Bitmap bottomBitmap=null;

				if(mrpRes.resState==ResState.SUCCESS){
					bottomBitmap=imageCacher.getFromCache(mrpRes.savePath);
					if(bottomBitmap==null){
						bottomBitmap= BitmapFactory.decodeFile(mrpRes.savePath);
						imageCacher.addToCache(mrpRes.savePath,bottomBitmap);
					}
				}else if(mrpRes.resState==ResState.FAILED){
					ChatModule.getInstance().downloadMessageRes(mrpRes);
				}else if(mrpRes.resState==ResState.INVALID){
					bottomBitmap=null;
				}
				// A row without a bitmap gets a light grey background instead of the banner's
				// white.
				imageView.setBackgroundDrawable(bottomBitmap == null ? new ColorDrawable(Color.parseColor("#e6e6e6")) : new BitmapDrawable(bottomBitmap));
				LinearLayout.LayoutParams bottomMsgParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						PixUtil.convertDipToPx(75, context));
				bottomMsgParams.leftMargin=margin;
				bottomMsgParams.rightMargin=margin;
				bottomMsg.setOnClickListener(new OnItemOnclickListener(publicSrv.appId, hMsgN.url));
				multiMsgLine.addView(bottomMsg, bottomMsgParams);
			}
		}
	}

	@Override
	String[] getSupportMenu()  throws Exception {
		// Returns null, not an empty array.
		return null;//公众号消息不支持菜单
	}
	
	class OnItemOnclickListener  implements  View.OnClickListener{
		String appId;
		String url;
		public OnItemOnclickListener(String appId,String url){
			this.appId=appId;
			this.url=url;
		}
		@Override
		public void onClick(View v) {
			// An empty appId is replaced by the fixed id "153" and written back to the field, so
			// later taps on this entry reuse it.
			if (android.text.TextUtils.isEmpty(appId)) {
				appId = "153";
			}
			
			// Each tap passes change_title set to "true" in the call arguments, along with the app
			// id and URL.
			Map<String,String> callArgs=new HashMap<String,String>(1);
			callArgs.put("change_title", "true");
			Was.getInstance().loadApp(appId, url, callArgs);
		}
	}
}
