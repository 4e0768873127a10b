package com.lorretec.easymi.was.plugin.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.UrlContentParser;
import com.lorretec.common.util.UrlInfo;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 *分享插件
 */

public class SharePlugin extends Plugin {



	public SharePlugin(){
		super();
		name = "share";
	}
	
	
	@Override
	public void doMethod(final String appID, final String method, final Map<String, String> args, final String callbackID, final WasWebview wasWebview) {
        Log.debug("Plugin","doMethod -- share");

        activiy = (Activity) wasWebview.getWasEngine().getActivityContext();

        final String wxAppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");

        webview = wasWebview.getWebview();
        getUrlAndUA(new IUrlCallback() {
            @Override
            public void onUrlGet(String urlFromParser) {
                Log.debug("Plugin","onUrlGet");

                String url=null ,title = null,summary = null,imageUri = null;

                if(method.equals("shareUrl")) {

                    String sendTo  = args.get("shareTo");
                    final int scene;

                    if("weixin_msg".equals(sendTo)) {
                        scene = SendMessageToWX.Req.WXSceneSession;
                    } else if("weixin_friends".equals(sendTo)) {
                        scene = SendMessageToWX.Req.WXSceneTimeline;
                    }else {
                        sendError(callbackID,9,"不支持的参数  "+sendTo,wasWebview);
                        return;
                    }

                    if (null != args) {
                        url =  args.get("url");
                        title = args.get("title");
                        summary = args.get("summary");
                        imageUri = args.get("imageUri");
                    }

                    if (url == null || TextUtils.isEmpty(url)) {
                        url = urlFromParser;
                    }

                    Log.info("Plugin", "url -- " + url);

                    final UrlInfo parser = UrlContentParser.getUrlContent(url, ua, null);


                    if (title == null || TextUtils.isEmpty(title)) {
                        title = parser != null ? parser.title : "title";
                    }

                    if (summary == null || TextUtils.isEmpty(summary)) {
                        summary = parser != null ? parser.summary : "content...";
                    }

                    Bitmap thumb = loadThumb(imageUri);

                    Log.debug("Plugin", "url >>" + url + "/n-- title >>" + title + "/n-- summary >>" + summary + "/n-- imageUri >>" + imageUri);
                    

                    PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx",null,
                            new PluginViewCallback() {
                                @Override
                                public void onActivityResult(int requestCode,int resultCode,Intent data) {
                                    int retCode = data.getIntExtra("retCode",0);

                                    Log.debug("Plugin","retCode - "+retCode);

                                    switch (retCode) {
                                        case 0: //微信分享成功
                                            sendResult(callbackID, null, wasWebview);
                                            break;
                                        case -1:
                                        case -3:
                                        case -5:  //不支持操作
                                            sendError(callbackID,2,"分享到微信失败   微信返回码  : "+retCode,wasWebview);
                                            break;
                                        case -2: //用户主动取消分享
                                            sendError(callbackID,3,"取消分享",wasWebview);
                                            break;
                                        case -4:
                                            sendError(callbackID,2,"认证失败",wasWebview);
                                            break;
                                        default:
                                            sendError(callbackID,9,"未知错误 微信返回码  "+retCode,wasWebview);
                                            break;
                                    }
                                }
                            });

                    final IWXAPI api = WXAPIFactory.createWXAPI(activiy, wxAppId); /*初始化api*/

                    api.registerApp(wxAppId); /**增加微信支持。*/

                    /**初始化消息对象*/
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;

                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = summary;

                    msg.setThumbImage(thumb);

                    checkArgs(msg,callbackID,wasWebview);
                    if ((msg.thumbData != null && msg.thumbData.length > 32768)
                            || (msg.title != null && msg.title.length() > 512)
                            || (msg.description != null && msg.description.length() > 1024)) {
                        return;
                    }

                    //构造一个Req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = scene;

                    api.sendReq(req);
                    
                }
            }
        });
	}

    private void getUrlAndUA(final IUrlCallback callback){
        handler.post(new Runnable() {
            @Override
            public void run() {
                urlFromParser = webview.getUrl();
                WebSettings ws = webview.getSettings(); /**拿到WebSettings*/
                ua = ws.getUserAgentString(); /**拿到web当前页面的UserAgent*/
                final String url = urlFromParser;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUrlGet(url);
                    }
                }).start();
            }
        });
    }

    private Activity activiy;
    private WebView webview;
    private Bitmap thumbFromParser;
    private String urlFromParser;
    private String ua;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    private Bitmap loadThumb(String imageUri) {
        InputStream input = null;
        Bitmap result;

        if(imageUri!=null && !TextUtils.isEmpty(imageUri)){
            try{
                Log.debug("Plugin", "loadThumb : url = " + imageUri);
                input = HttpUtil.getHttpContentStream(imageUri);
                result = BitmapFactory.decodeStream(input);
            } catch(IOException e) {
                Log.debug("Plugin", "loadThumb : url = null");
                e.printStackTrace();
                result = null;
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Log.debug("Plugin", "loadThumb : default ");
            result =  BitmapFactory.decodeResource(activiy.getResources(), R.drawable.ic_launcher);
        }

        return result;
    }
    
    private void checkArgs(WXMediaMessage msg, String callbackID, WasWebview wasWebview) {
        if (msg.thumbData != null && msg.thumbData.length > 32768) {
                sendError(callbackID,9,"缩略图不能超过32KB ",wasWebview);
        } else if (msg.title != null && msg.title.length() > 512) {
                sendError(callbackID,9,"标题不能超过512B ",wasWebview);
        } else if (msg.description != null && msg.description.length() > 1024) {
                sendError(callbackID,9,"内容不能超过1KB ",wasWebview);
        } else if (msg.mediaObject == null) {
        }
    }
    
    public interface IUrlCallback{
        public void onUrlGet(String url);
    }
}
