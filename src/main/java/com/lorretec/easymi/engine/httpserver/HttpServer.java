/*
 * Posts string bodies over HTTP and returns what the server sends back, through one instance
 * created when the class loads. init reads the server address prefix from the Engine config
 * module. send joins that prefix with a request's url, posts the request's data as UTF-8 and fills
 * a response object built from the request's rspClass. sendTest posts to a full url from the
 * caller and returns the reply as plain text. Each call builds its own client with a 40-second
 * connect and read timeout and shuts it down when done.
 */
package com.lorretec.easymi.engine.httpserver;

import android.util.Log;

import com.lorretec.common.config.Config;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.IOUtil;

import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 短连接服务器接口
 *
 */
public class HttpServer {
	private static final String TAG = "HttpServer";

	/**
	 * Null until init runs, and send puts it at the start of every request address, so init must
	 * be called before send.
	 */
	private String serverUrlPrefix;
	private static HttpServer instance = new HttpServer();

	private HttpServer() {

	}

	public static HttpServer getInstance() {
		return instance;
	}

	public void init() {
		serverUrlPrefix = Config.getInstance().getMoudle("Engine")
				.getStringItem("server.httpServer", null);
	}

	/**
	 * Milliseconds, used for both the connection timeout and the socket read timeout: 1000 * 40 =
	 * 40000, that is 40 seconds.
	 */
	int timeout = 1000 * 40;

	/**
	 * Returns the body on status 200 and the status line as text on any other status, so 404 Not
	 * Found gives "statusCode:404,statusText:Not Found". If anything throws, it returns the
	 * exception message.
	 */
	public String sendTest(String url, String data) {
		String rsp;
		HttpClient client = null;
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
			HttpConnectionParams.setSoTimeout(httpParams, timeout);
			client = new DefaultHttpClient(httpParams);

			// 设置请求地址
			String reqUrl = url;
			Log.d(TAG, "reqUrl:" + reqUrl);
			HttpPost request = new HttpPost(reqUrl);

			HttpParams params = request.getParams();
			// 设置是否自动重定向
			HttpClientParams.setRedirecting(params, true);
			Log.d(TAG, "reqData:" + data);
			request.setEntity(new StringEntity(data, "UTF-8"));

			HttpResponse response = client.execute(request);

			int statusCode = response.getStatusLine().getStatusCode();
			String statusText = response.getStatusLine().getReasonPhrase();
			Log.d(TAG, "statusCode:" + statusCode + ",statusText:" + statusText);
			if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				byte[] c = IOUtil.readStreamBytes(entity.getContent());
				String content = new String(c, "utf-8");
				Log.d(TAG, "content:" + content);
				rsp = content;
			} else {
				rsp = "statusCode:" + statusCode + ",statusText:" + statusText;
			}
		} catch (Exception e) {
			Log.e(TAG, "", e);
			rsp = e.getMessage();
		} finally {
			// The finally block shuts the per-call client down after success, an error status or
			// an exception alike.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}

		return rsp;
	}

	public Rsp send(Req req) {
		Log.e(TAG,"HttpServer.sned()");
		Rsp rsp;
		// With no rspClass nothing is sent and null is returned. Null is also returned when
		// rspClass cannot be instantiated through its no-argument constructor.
		if (req.rspClass == null) {
			rsp = null;
		} else {
			try {
				rsp = req.rspClass.newInstance();
			} catch (Exception e) {
				Log.e(TAG, "", e);
				return null;
			}
			HttpClient client = null;
			try {
				BasicHttpParams httpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
				HttpConnectionParams.setSoTimeout(httpParams, timeout);
				client = new DefaultHttpClient(httpParams);

				// 设置请求地址
				String reqUrl = serverUrlPrefix + req.url;
				// The address is the configured prefix and req.url joined directly, with no
				// separator added between them.
				Log.d(TAG, "reqUrl:" + reqUrl);
				HttpPost request = new HttpPost(reqUrl);

				HttpParams params = request.getParams();
				// 设置是否自动重定向
				HttpClientParams.setRedirecting(params, true);
				String data = req.getData();
				Log.d(TAG, "reqData:" + data);
				// The request body is encoded as UTF-8, like the response body decoded below.
				request.setEntity(new StringEntity(data, "UTF-8"));

				HttpResponse response = client.execute(request);

				int statusCode = response.getStatusLine().getStatusCode();
				String statusText = response.getStatusLine().getReasonPhrase();
				Log.d(TAG, "statusCode:" + statusCode + ",statusText:" + statusText);
				if (statusCode == 200) {
					byte[] c = IOUtil.readStreamBytes(response.getEntity().getContent());
					String content = new String(c, "utf-8");
					Log.d(TAG, "content:" + content);
					//按照Rsp定义解析服务器返回内容
					Map<String, Object> r = JSONParser.parse(content);
					// Only a 200 reply is parsed as JSON and handed to the response object; a
					// parse failure is caught by the catch block below.
					rsp.setResult(r);
				} else {
					// A non-200 status and a thrown exception both set errorCode to -3 and differ
					// only in errMsg.
					rsp.errorCode = -3;
					rsp.errMsg = "statusCode:" + statusCode + ",statusText:" + statusText;
				}
			} catch (Exception e) {
				Log.e(TAG, "", e);
				rsp.errorCode = -3;
				rsp.errMsg = e.getMessage();
			} finally {
				if (client != null) {
					client.getConnectionManager().shutdown();
				}
			}
		}

		return rsp;
	}
}
