/*
 * Shows a server-converted preview of a file in a WebView. childOnCreate reads the file name and
 * URL from the intent and the web server base URL from global config, configures the WebView, then
 * calls transformFile. transformFile starts a worker thread that sends a GET to the conversion
 * servlet. On status 200 it copies a Set-Cookie header into the WebView cookie store, builds a
 * Reader.jsp URL that includes the current user's display name, and hands it to the UI-thread
 * handler, which closes the waiting dialog and loads the page.
 */
package com.lorretec.eweixin.portalUI.file;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 文件浏览器：在线预览文件
 * 
 *
 */
public class FileOnlineReaderActivity extends TitleManageActivity{
	private static final String TAG="FileOnlineReaderActivity";
	/**
	 * Bound to the main looper, so the SSL toast posted from the worker thread runs on the UI
	 * thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private WebView webview;
	private Context mContext=this;
	/**
	 * 要预览文件的名称
	 */
	private String fileName;
	/**
	 * 要预览文件的URL
	 */
	private String filePath;
	/**
	 * webserver的地址
	 */
	private String webServer;
	/**
	 *子线程携带预览地址信息到主线程执行相关操作
	 */
	Handler handler = new Handler(){
		// The no-argument Handler is created while the activity is constructed on the main thread,
		// so loadUrl runs there. what 0 carries the reader URL; what 1 comes from a non-200 status
		// and only closes the dialog.
		public void handleMessage(Message msg) {
			WaittingDialog.endWaittingDialog();
			if(msg.what==0){
				String url = (String) msg.obj;
				Log.debug(TAG, "load web >> " + url);
				webview.loadUrl(url);
			}
		};
	};
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.file_online_preview_activity);
		
		// The dialog stays open until the handler or the worker's catch block closes it.
		WaittingDialog.initWaittingDialog(mContext, "");
		
		Intent intent=getIntent();
		fileName=intent.getStringExtra("filename");
		filePath=intent.getStringExtra("filepath");
		
		webServer=ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url");
		// Must run before transformFile, because the worker's message ends in webview.loadUrl.
		initView();//依据网页内容需求进行初始化
		try {
			transformFile();
		} catch (UnsupportedEncodingException e) {
			Log.debug(TAG, "UnsupportedEncodingException");
			e.printStackTrace();
		}
	}
	private void transformFile() throws UnsupportedEncodingException{
		Log.debug(TAG, "transformFile");
		// Both parameters are URL-encoded as UTF-8 so spaces and non-ASCII names survive the query
		// string; for example "a b.doc" becomes "a+b.doc".
		final String urlSrt=webServer+"/onlineReader/ConvertRequestServlet?fileName="+URLEncoder.encode(fileName,"utf-8")+"&url="+URLEncoder.encode(filePath,"utf-8");
		// Network I/O cannot run on the main thread, so the request goes to a worker.
		new Thread(new Runnable() {//新开启一个子线程访问预览地址，方便携带cookie和预览地址
			
			@Override
			public void run() {
				HttpClient httpclient = HttpUtil.wrapHttpClient();
				HttpGet method = new HttpGet(urlSrt);
				try {
					Log.debug(TAG, "execute >> " + urlSrt);
					HttpResponse response = httpclient.execute(method);
					int statusCode = response.getStatusLine().getStatusCode();
					Log.debug(TAG, "statusCode >> " + statusCode);
					// Any other status only dismisses the waiting dialog, so nothing is loaded into the WebView.
					if(statusCode==200){//得到预览地址的返回信息
						// Only the first Set-Cookie header is copied, because the loop breaks
						// after it. It is stored under webServer+"/onlineReader", so the WebView
						// sends it with the Reader.jsp request under that path.
						Header[] headers=response.getAllHeaders();
						for (Header h : headers) {
							if(h.getName().equals("Set-Cookie")){
								Log.info(TAG, "key : " + h.getName());
								CookieManager.getInstance().setCookie(webServer+"/onlineReader", h.getValue());
								// Flushes the cookie so it is in place before the handler loads
								// the page.
								CookieSyncManager.getInstance().sync();
								Log.info(TAG, "inject stickCookie");
								break;
							}
						}
						PersonInfo person=ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
						// With no contact record for the current user, the user parameter is sent
						// empty.
						String showName=person==null?"":person.getNameN18i();
						final String reloadUrl = webServer+"/onlineReader/Reader.jsp?fileName="+URLEncoder.encode(fileName,"utf-8")+"&user="+URLEncoder.encode(showName,"utf-8")+"&url="+URLEncoder.encode(filePath,"utf-8");
						Message msg=handler.obtainMessage();
						msg.what=0;
						msg.obj=reloadUrl;
						handler.sendMessage(msg);//将预览地址发给主线程处理
					}else{
						handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					// Only SSL failures get a user-visible toast; any other exception is just
					// logged.
					if(e instanceof SSLException){
						mainHandler.post(new Runnable() {
							
							@Override
							public void run() {
								Context cxt=EasyMIApplication.getInstance().getApplicationContext();
								CustemToast.showToast(cxt, cxt.getString(R.string.m01_str_common_not_conn_ssl_error));
							}
						});
					}
					Log.debug(TAG, "error");
					// Closes the dialog on every exception so the spinner does not stay up.
					WaittingDialog.endWaittingDialog();
					e.printStackTrace();
				}
				
			}
		}).start();
	}
	
	/**
	 * 视图布局以及参数初始化
	 */
	private void initView(){
		TextView text_back=(TextView) findViewById(R.id.back);
		text_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView text_title=(TextView) findViewById(R.id.title);
		text_title.setText(getResources().getString(R.string.m07_file_online_reader_title));
		
		webview=(WebView) findViewById(R.id.web);
		// Remote WebView debugging is switched on only for debuggable builds on KitKat or later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		int sdk=Integer.valueOf(Build.VERSION.SDK_INT);
		// Software layering applies from API 11 and scroll bars are hidden only below 11, so
		// exactly one branch runs.
		if(sdk>=11){
			webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		if(sdk<11)
			webview.setVerticalScrollBarEnabled(false);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false); // hide zoom controls
        settings.setTextSize(WebSettings.TextSize.NORMAL);// 设置文字大小
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        settings.setAllowFileAccess(false);
        settings.setPluginState(WebSettings.PluginState.ON);//允许webview加载插件（如Flash）
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Storage for the WebView database lives in a private app directory.
        String dir = mContext.getDir("localstorage",Context.MODE_PRIVATE).getPath();
        Log.debug(TAG, "localstorage path:"+dir);
        settings.setDatabasePath(dir);   
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Strictly greater than KITKAT means API 21 or later, where setAcceptThirdPartyCookies and
        // setMixedContentMode exist.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
			CookieManager cookieManager=CookieManager.getInstance();
			cookieManager.setAcceptThirdPartyCookies(webview, true);
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
        // setSavePassword is called only on API 18 and below.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.JELLY_BEAN_MR2){
			settings.setSavePassword(false);
		}
        webview.setWebViewClient(new WebViewClient() { 
            @Override 
// 点击网页里的链接还是在当前的webview里跳转
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
            	// Returning true after loading keeps link navigation inside this WebView.
            	webview.loadUrl(url);
                return true; 
            } 
        });
	}
}
