/*
 * Acts as a process-wide singleton that hands user listing, lookup, login, logout and
 * online/offline switching to the engine's user manager, which it fetches once when the instance
 * is built. It also exchanges OAuth credentials by POSTing form bodies through URLConnection or
 * HttpsURLConnection. Each exchange parses a JSON reply into an OauthInfo whose expireTime is an
 * absolute epoch-millisecond string, or yields null on failure. The HTTPS paths copy a cookie
 * whose name starts with AWSELB from the WebView cookie store onto the request before connecting.
 * A private SharedPreferences file named oauth_cookie holds one cookie string that can be saved,
 * read back, or cleared along with WebView session cookies.
 */
package com.lorretec.easymi.portal.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.UserManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portalUI.login.OauthInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class UserModule {

    /**
     * Log tag for every OAuth network and parsing message below; it is public and non-final, so
     * reassigning it changes the tag those messages use.
     */
    public String OAUTH_TAG="oauth";

    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static UserModule instance;

    /**
     * Looked up once in the constructor; every delegating method uses this same reference, so it
     * stays whatever the engine returned when the singleton was built.
     */
    UserManagerInterface userMananger;
    private UserModule(){
        userMananger=DEngineInterface.getInstance().getUserManager();
        Log.error("UserModule", "UserModule UserModule  userMananger "+userMananger);
    }
    public static UserModule getInstance(){
        if(instance==null){
            instance=new UserModule();
        }
        return instance;
    }

    public User[] getUsers(){return userMananger.getUsers();};
    /**
     * Keeps only users whose getememberUSerName() is true, in the order getUsers() returns them;
     * the result is an empty array rather than null when none match.
     */
    public User[] getRememberNameUsers(){
        User[] user=userMananger.getUsers();
        ArrayList<User> list=new ArrayList<>();
        for (int i=0;i<user.length;i++){
            if(user[i].getememberUSerName())
                list.add(user[i]);
        }
        // The array is sized exactly, so toArray fills it in place and returns this same array.
        User[] result=new User[list.size()];
        return list.toArray(result);
    };
    public int getUserIdByName(String userName){return userMananger.getUserIdByName(userName);};
    public User getCurrUser(){
        Log.error("UserModule","UserModule getCurrUser  userMananger "+userMananger);
        return userMananger.getCurrUser();}
    /**
     * Returns 0 when getCurrUser yields null; otherwise returns the current user's id.
     */
    public int getCurrUserID(){
        User user=getCurrUser();
        if(user != null)
            return user.getUserId();
        return 0;
    }
    public User.UserState getUserState(){return userMananger.getUserState();};

    public void loginOnline(User user,DEngineCallBack callBack){userMananger.loginOnline(user, callBack);}
    public void loginOffline(User user,DEngineCallBack callBack){userMananger.loginOffline(user,callBack);}
    public void logout(DEngineCallBack callBack){userMananger.logout(callBack);}

    public void change2OfflineLogin(DEngineCallBack callBack){userMananger.change2OfflineLogin(callBack);}
    public void change2OnlineLogin(DEngineCallBack callBack){userMananger.change2OnlineLogin(callBack);}

    public String generateOauthPassWord(String awsCookie,String accessToken,String refreshToken,String expireTime){
        return userMananger.generateOauthPassWord(awsCookie,accessToken,refreshToken,expireTime);
    }


    /**
     * 通过网络请求，获取access_token
     */
    public OauthInfo getOauthAcessToken(String request){
        OauthInfo accessTokenInfo=null;

        // The request must contain a '?': the text before the first '?' becomes the endpoint URL
        // and the text after it becomes the POST body, so "x/token?a=1&b=2" posts "a=1&b=2" to
        // "x/token". With no '?', indexOf returns -1, so substring throws
        // StringIndexOutOfBoundsException outside the try, and the exception reaches the caller.
        String postRequest=request.substring(0,request.indexOf("?"));
        String postContent=request.substring(request.indexOf("?")+1);

        // 只记录地址，请求参数中可能含有凭据
        android.util.Log.i(OAUTH_TAG,"getOauthAcessToken--"+postRequest);

        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(postRequest);
            // 打开和URL之间的连接
            URLConnection conn = realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);

            // 获取URLConnection对象对应的输出流
            out = new PrintWriter(conn.getOutputStream());
            // 发送请求参数
            out.print(postContent);
            // flush输出流的缓冲
            out.flush();
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(
                    new InputStreamReader(conn.getInputStream()));
            String line;
            // Lines are joined with no separator; the JSON still parses because line breaks
            // between tokens carry no meaning.
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            android.util.Log.e(OAUTH_TAG,"发送 POST 请求出现异常！",e);
            // Any failure while connecting, writing or reading returns null, and that includes an
            // error status, for which getInputStream throws; the finally block still closes
            // whichever streams were opened.
            return null;
        }
        finally{
            try{
                if(out!=null){
                    out.close();
                }
                if(in!=null){
                    in.close();
                }
            }
            catch(IOException ex){
                ex.printStackTrace();
            }
        }
        // Parsing starts only after both streams are closed; getInt and getString throw
        // JSONException when a key is missing, and the catch below turns that into a logged error
        // and a null result.
        try {
            JSONObject jsonObject = new JSONObject(result);
            int expires_in = jsonObject.getInt("expires_in");
            String refresh_token = jsonObject.getString("refresh_token");
            String access_token = jsonObject.getString("access_token");
            /**
             * 设置正式access
             */
            if(expires_in<0||TextUtils.isEmpty(refresh_token)||TextUtils.isEmpty(access_token)){
               android.util.Log.e(OAUTH_TAG,"返回数据不合法");
            }else{
                accessTokenInfo =new OauthInfo();
                accessTokenInfo.accessToken=access_token;
                accessTokenInfo.refreshToken=refresh_token;
                // expires_in is a lifetime in seconds from now; it becomes an absolute time, so
                // 3600 yields now plus 3,600,000 ms. Multiplying by 1000L does the arithmetic in
                // long, so large values do not overflow int.
                long expire_time=System.currentTimeMillis()+expires_in*1000L;
                accessTokenInfo.expireTime=""+expire_time;
            }
        }catch (Exception e){
            android.util.Log.e(OAUTH_TAG,"解析acessTokenJosn出错",e);
        }
        return accessTokenInfo;
    }


    /**
     * Reads the WebView cookies stored for the configured OAuth auth URL, splits the header-style
     * string on "; ", and copies each name=value pair that starts with AWSELB onto the connection.
     * When the store has no cookies for that URL, getCookie returns null and nothing is added.
     */
    private void injectAWSELBCookie(HttpsURLConnection httpsURLConnection){
        String oauthUrl=ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url","");
        String cookies=CookieManager.getInstance().getCookie(oauthUrl);
        if(cookies==null){
            return;
        }
        String[] cookiesArray=cookies.split("; ");
        for(String cookie:cookiesArray){
            // setRequestProperty replaces any earlier Cookie value, so when several pairs match,
            // only the last one is sent.
            if(cookie.startsWith("AWSELB")){
                httpsURLConnection.setRequestProperty("Cookie", cookie);
            }
        }

    }

    /**
     * Takes the URL and body as separate arguments and sends an explicit POST with a form content
     * type. The cast requires an https URL; for plain http it throws ClassCastException, which is
     * caught below, so the method returns null. Unlike getOauthAcessToken, it checks the status
     * code before reading.
     */
    public OauthInfo getOauthAcessTokenOverHttps(String postRequest,String postContent){
        OauthInfo accessTokenInfo=null;

        try {
            URL url = new URL(postRequest);
            URLConnection urlConnection = url.openConnection();
            HttpsURLConnection httpsURLConnection=(HttpsURLConnection) urlConnection;
            //使用URL连接进行输入和输出,做一个标准的HTTP请求，所以打开输入和输出。
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setDoInput(true);     // 设置这个连接是否可以读取数据
            httpsURLConnection.setDoOutput(true);    // 设置这个连接是否可以输出数据
            httpsURLConnection.setUseCaches(false);  // Post 请求不能使用缓存
            // 设置通用的请求属性
            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // URLConnection rejects setRequestProperty with IllegalStateException once connected,
            // so the cookie has to be added before connect().
            injectAWSELBCookie(httpsURLConnection);
            httpsURLConnection.connect();


            // 获取URLConnection对象对应的输出流
            //把参数放到请求数据里传过去
            DataOutputStream out = new DataOutputStream(httpsURLConnection.getOutputStream());
            out.writeBytes(postContent);

            out.flush();
            out.close();// flush and close

            // Only HTTP 200 leads to parsing; any other status just disconnects and leaves the
            // result null.
            int resultCode=httpsURLConnection.getResponseCode();
            if(HttpURLConnection.HTTP_OK==resultCode){
                String result="";
                BufferedReader bufferedReader;
                // When an error stream is present it is read in place of the normal input stream;
                // both are decoded as UTF-8.
                if(httpsURLConnection.getErrorStream()!=null){
                    bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getErrorStream(),"UTF-8"));
                }else
                {
                    bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream(),"UTF-8"));
                }
                String readLine="";

                try{
                    while((readLine=bufferedReader.readLine())!=null){
                        result+=readLine;
                    }
                }finally{
                    // The nested finally makes disconnect run even when closing the reader throws.
                    try{
                        bufferedReader.close();
                    }finally{
                        httpsURLConnection.disconnect();
                    }
                }

                //首先构造成json
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int expires_in = jsonObject.getInt("expires_in");
                    String refresh_token = jsonObject.getString("refresh_token");
                    String access_token = jsonObject.getString("access_token");
                    /**
                     * 设置正式access
                     */
                    if(expires_in<0||TextUtils.isEmpty(refresh_token)||TextUtils.isEmpty(access_token)){
                        // A negative lifetime or an empty token is logged as invalid data, and the
                        // method returns null.
                        android.util.Log.e(OAUTH_TAG,"返回数据不合法");
                    }else{
                        accessTokenInfo =new OauthInfo();
                        accessTokenInfo.accessToken=access_token;
                        accessTokenInfo.refreshToken=refresh_token;
                        long expire_time=System.currentTimeMillis()+expires_in*1000L;
                        accessTokenInfo.expireTime=""+expire_time;
                    }
                }catch (Exception e){
                    android.util.Log.e(OAUTH_TAG,"解析acessTokenJosn出错",e);
                }
            }else{
                httpsURLConnection.disconnect();
            }
        }
        catch (Exception ex){
            // Exceptions are logged with an empty message. Nothing after accessTokenInfo is
            // assigned can throw, so any exception path returns null.
            android.util.Log.e(OAUTH_TAG,"",ex);
        }
        return accessTokenInfo;
    }


    /**
     * Sends a refresh_token grant to the configured token URL, using the client id and client
     * secret from global config. The request and the parsing match getOauthAcessTokenOverHttps,
     * but every failure is swallowed without logging, so null is the only sign that something went
     * wrong.
     */
    public OauthInfo refreshAccessToken(String refreshToken) {
        String ACCESS_TOKEN_URL = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_token_url", "");
        String CLIENT_ID = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_client_id");
        String CLIENT_SECRET = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_client_secret");

        // params for request token
        String paramsrequrst = "client_id=" + CLIENT_ID;
        // The body reads
        // client_id=<id>&grant_type=refresh_token&refresh_token=<encoded>&client_secret=<encoded>.
        // Uri.encode percent-escapes reserved characters in the token and the secret; the client
        // id is appended exactly as configured.
        paramsrequrst += "&grant_type=refresh_token";
        paramsrequrst += "&refresh_token=" + Uri.encode(refreshToken);
        paramsrequrst += "&client_secret=" + Uri.encode(CLIENT_SECRET);

        // get acess_token
        OauthInfo accessTokenInfo = null;
        try {
            URL url = new URL(ACCESS_TOKEN_URL);
            URLConnection urlConnection = url.openConnection();
            HttpsURLConnection httpsURLConnection=(HttpsURLConnection) urlConnection;
            //使用URL连接进行输入和输出,做一个标准的HTTP请求，所以打开输入和输出。
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setDoInput(true);     // 设置这个连接是否可以读取数据
            httpsURLConnection.setDoOutput(true);    // 设置这个连接是否可以输出数据
            httpsURLConnection.setUseCaches(false);  // Post 请求不能使用缓存
            // 设置通用的请求属性
            httpsURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // The cookie must be injected before connect(), for the same reason as in
            // getOauthAcessTokenOverHttps.
            injectAWSELBCookie(httpsURLConnection);
            httpsURLConnection.connect();


            // 获取URLConnection对象对应的输出流
            //把参数放到请求数据里传过去
            DataOutputStream outputStream = new DataOutputStream(httpsURLConnection.getOutputStream());
            outputStream.writeBytes(paramsrequrst);
            // 流用完记得关
            outputStream.flush();
            outputStream.close();				//close
            int resultCode=httpsURLConnection.getResponseCode();
            if(HttpURLConnection.HTTP_OK==resultCode){
                String result="";
                BufferedReader bufferedReader;
                if(httpsURLConnection.getErrorStream()!=null){
                    bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getErrorStream(),"UTF-8"));
                }else
                {
                    bufferedReader = new BufferedReader(new InputStreamReader(httpsURLConnection.getInputStream(),"UTF-8"));
                }
                String readLine="";

                try{
                    while((readLine=bufferedReader.readLine())!=null){
                        result+=readLine;
                    }
                }finally{
                    try{
                        bufferedReader.close();
                    }finally{
                        httpsURLConnection.disconnect();
                    }
                }

                //首先构造成json
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int expires_in = jsonObject.getInt("expires_in");
                    String refresh_token = jsonObject.getString("refresh_token");
                    String access_token = jsonObject.getString("access_token");
                    /**
                     * 设置正式access
                     */
                    if(expires_in>=0&&!TextUtils.isEmpty(refresh_token)&&!TextUtils.isEmpty(access_token)){
                        accessTokenInfo =new OauthInfo();
                        accessTokenInfo.accessToken=access_token;
                        accessTokenInfo.refreshToken=refresh_token;
                        long expire_time=System.currentTimeMillis()+expires_in*1000L;
                        accessTokenInfo.expireTime=""+expire_time;
                    }
                }catch (Exception ignored){
                }
            }else{
                httpsURLConnection.disconnect();
            }
        }
        catch (Exception ignored){}
        return accessTokenInfo;
    }

    /**
     * A null or empty cookie leaves the stored value untouched. commit writes synchronously, and
     * its boolean result is not checked.
     */
    public void saveOauthCookies(Context context,String cookie){
        if(!TextUtils.isEmpty(cookie)){
            SharedPreferences settings = context.getSharedPreferences("oauth_cookie", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.remove("cookie");
            editor.putString("cookie", cookie);
            editor.commit();
        }
    }

    /**
     * Returns an empty string when no cookie has been saved.
     */
    public String getOauthCookies(Context context){
        SharedPreferences settings = context.getSharedPreferences("oauth_cookie", Context.MODE_PRIVATE);
        return settings.getString("cookie", "");
    }

    public void clearOauthCookies(Context context){
        //清空cookie
        CookieManager cookieManager = CookieManager.getInstance();
        // removeSessionCookie drops only session cookies from the WebView store, so persistent
        // cookies remain. sync then flushes the store before the saved preference is removed.
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();

        SharedPreferences settings = context.getSharedPreferences("oauth_cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove("cookie");
        editor.commit();
    }

}
