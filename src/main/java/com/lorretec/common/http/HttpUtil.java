/*
 * Wraps the Apache HttpClient to fetch URLs as streams or strings, with optional Cookie and
 * User-Agent headers and optional form POST. Every request builds a fresh client through
 * wrapHttpClient. SSL failures show a toast on the main thread through the shared mainHandler, are
 * logged, and are rethrown. getHttpContentString swallows IOExceptions and returns null, while the
 * stream methods let them propagate.
 */
package com.lorretec.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.eweixin.portal.http.SSLTrustSocketFactoryUtil;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.SSLException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * http请求
 */
public class HttpUtil {

	/**
	 * Used as both the connect timeout and the socket read timeout, in milliseconds.
	 */
	private static final int timeout = 10000;
	private static final String TAG = HttpUtil.class.getSimpleName();
	/**
	 * Bound to the main looper so the SSL error toast is shown on the UI thread even when the
	 * request runs on a worker thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * 对链接中的特殊字符进行编码
	 * 
	 * @param uriStr
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String convert2JavaURI(String uriStr)
			throws UnsupportedEncodingException {
		String runURI = null;
		if (uriStr == null) {
			runURI = null;
		} else {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < uriStr.length(); i++) {
				char c = uriStr.charAt(i);
				// Only these five characters are percent-encoded and everything else is copied as
				// is, so "a{b}|c" becomes "a%7Bb%7D%7Cc".
				if (c == '{' || c == '}' || c == '[' || c == ']' || c == '|') {
					sb.append(URLEncoder.encode(String.valueOf(c), "utf-8"));
				} else {
					sb.append(c);
				}
			}
			runURI = sb.toString();
		}
		return runURI;
	}

	/**
	 * 获取httpResponse
	 * 
	 * @param urlString
	 * @return
	 * @throws IOException
	 */
	private static HttpResponse getHttpResponseFromURL(String urlString)
			throws IOException {
		HttpClient httpclient = wrapHttpClient();
		HttpUriRequest request = new HttpGet(urlString);
		return httpclient.execute(request);
	}

	private static HttpResponse getHttpResponseFromURLHeader(String urlString)
			throws IOException {
		// Plain GET with no Cookie or User-Agent header.
		return getHttpResponseFromURLHeader(urlString, null, null);
	}

	private static HttpResponse getHttpResponseFromURLHeader(String urlString,
			String cookie, String ua) throws IOException {
		// HttpRequest is null here, so this overload always performs a GET.
		return getHttpResponseFromURLHeader(urlString, cookie, ua, null, null);
	}

	private static HttpResponse getHttpResponseFromURLHeader(String urlString,
			String cookie, String ua, String HttpRequest,
			List<NameValuePair> listParams) throws IOException {
		try {
			HttpClient httpclient = wrapHttpClient();
			HttpResponse response;
			// The method string is compared exactly, so only "Post" sends a POST. "POST", null or
			// anything else falls through to GET, and listParams is then ignored.
			if ("Post".equals(HttpRequest)) {
				HttpPost httpPost = new HttpPost(urlString);
				// Form parameters are URL-encoded as UTF-8 into the request body.
				HttpEntity entity = new UrlEncodedFormEntity(listParams,
						HTTP.UTF_8);
				httpPost.setEntity(entity);
				if (cookie != null) {
					httpPost.setHeader("Cookie", cookie);
				}
				if (ua != null) {
					httpPost.setHeader("User-Agent", ua);
				}
				response = httpclient.execute(httpPost);
			} else {
				HttpUriRequest request = new HttpGet(urlString);
				if (cookie != null) {
					request.setHeader("Cookie", cookie);
				}
				if (ua != null) {
					request.setHeader("User-Agent", ua);
				}
				response = httpclient.execute(request);
			}

			return response;
		} catch (final SSLException sslException) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Context ctx = EasyMIApplication.getInstance()
							.getApplicationContext();
					CustemToast.showToast(ctx, ctx.getString(R.string.m01_str_common_not_conn_ssl_error));
				}
			});
			Log.error(TAG, "getHttpResponseFromURLHeader SSLException url = "
					+ urlString, sslException);
			throw sslException;
		} catch (IOException ioException) {
			Log.error(TAG, "getHttpResponseFromURLHeader ioException "
					+ ioException.toString());
			throw ioException;
		}
	}

	/**
	 * 获取网络资源的输入流
	 * 
	 * @param url
	 *            网站路径
	 * @return 地址对应的输入流
	 * @throws IOException  可能抛出IO异常
	 */
	public static InputStream getHttpContentStream(final String url)
			throws IOException {
		InputStream is = null;
		try {

			// An empty URL is logged and returns null without any request, so callers must handle
			// a null stream.
			if (StringUtil.isEmpty(url)) {
				is = null;
				Log.error(TAG, "getHttpContentStream url is empty ");
			} else {
				HttpResponse response = getHttpResponseFromURL(url);
				HttpEntity entity = response.getEntity();
				is = entity.getContent();
			}

			// The caller owns the returned stream and must close it for the connection to be
			// released.
			return is;

		} catch (final SSLException sslException) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					Context ctx = EasyMIApplication.getInstance()
							.getApplicationContext();
					CustemToast.showToast(ctx, ctx.getString(R.string.m01_str_common_not_conn_ssl_error));
				}
			});
			Log.error(TAG, "getHttpContentStream SSLException url = " + url,
					sslException);
			throw sslException;
		} catch (IOException ioException) {
			Log.error(TAG, "getHttpContentStream ioException "
					+ ioException.toString());
			throw ioException;
		}
	}

	/**
	 * 获取网络内容数据
	 * 
	 * @param urlStr 网址路径
	 */
	public static String getHttpContentString(String urlStr, String cookie,
			String UA, String HttpRequest, List<NameValuePair> listParams) {
		String result = null;
		try {
			HttpResponse response = getHttpResponseFromURLHeader(urlStr,
					cookie, UA, HttpRequest, listParams);
			int statusCode = response.getStatusLine().getStatusCode();
			// Only status 200 yields a body. For any other status, for example 404, the method
			// returns null.
			if (statusCode == 200) {
				result = EntityUtils.toString(response.getEntity(), "utf-8");
			} else if (response.getEntity() != null) {
				// Draining the body of a non-200 response frees the underlying connection.
				response.getEntity().consumeContent();
			}
		} catch (IOException e) {
			// The IOException is only printed, so a network failure looks the same to the caller
			// as a non-200 response: null.
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * GET with optional Cookie and User-Agent headers, returning the raw body stream whatever the
	 * status code; exceptions propagate.
	 */
	public static InputStream getHttpContentStreamHeader(String urlStr,
			String cookie, String UA) throws IOException {
		HttpResponse response = getHttpResponseFromURLHeader(urlStr, cookie, UA);
		HttpEntity entity = response.getEntity();
		return entity.getContent();

	}

	/**
	 * 获取SSL工厂失败时退回到普通的HttpClient
	 * 
	 * @return
	 */
	public static HttpClient wrapHttpClient() {
		HttpClient ret = null;
		try {

			SSLSocketFactory factory = null;
			try {
				// Any Throwable from fetching the SSL factory, including Errors, leads to a plain
				// client with only the two timeouts and the default scheme handling.
				factory = SSLTrustSocketFactoryUtil.getFactory();
			} catch (Throwable e) {
				HttpParams params = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(params, timeout);
				HttpConnectionParams.setSoTimeout(params, timeout);
				return new DefaultHttpClient(params);
			}
			// http on port 80 uses the plain socket factory, and https on port 443 uses the
			// factory obtained above.
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", factory, 443));

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);

			// A thread-safe connection manager lets the client be used from several threads at
			// once.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);
			ret = new DefaultHttpClient(ccm, params);
		} catch (Exception ex) {
			ret = new DefaultHttpClient();
		}
		return ret;
	}

	public static String getHostString(String urlString) {
		String hostString = urlString;
		try {
			URL url = new URL(urlString);
			hostString = url.getHost();
			hostString = hostString.toLowerCase();
		} catch (Exception ex) {
			ex.printStackTrace();
			hostString = urlString;
		}
		return hostString;
	}
}
