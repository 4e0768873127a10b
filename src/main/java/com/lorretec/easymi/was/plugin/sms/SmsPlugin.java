/*
 * Exposes an sms plugin to the web runtime; doMethod acts only on the send method, reading number
 * and content from args and opening the messaging app with an ACTION_SENDTO intent started from
 * the webview's activity context; other methods are ignored.
 */
package com.lorretec.easymi.was.plugin.sms;

import android.content.Intent;
import android.net.Uri;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.util.Map;

public class SmsPlugin extends Plugin {
	
	private static final String TAG = "Plugin";
	
	
	public SmsPlugin(){
		name = "sms";
	}
	
	@Override
	public void doMethod(String appID, String method,
			Map<String, String> args, final String callbackID, final WasWebview webview) {
		if("send".equals(method))
		{
			String number = args.get("number");
			String content = args.get("content");
			Log.debug(TAG, "send sms,number:"+number);
			send(webview,number,content);
		}
	}
	
	private void send(WasWebview webview,String number,String content)
	{
		// A null number becomes a bare smsto: URI with no recipient.
		Uri uri = Uri.parse("smsto:"+(number==null?"":number));
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		// Blank or whitespace-only content adds no sms_body extra.
		if(content!=null&&!content.trim().equals(""))
		{
			intent.putExtra("sms_body", content);
			Log.debug(TAG,"content:"+content);
		}
		
		webview.getWasEngine().getActivityContext().startActivity(intent);
	}

}
