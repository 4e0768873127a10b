/*
 * Turns numeric result codes from login, registration and related operations into user-facing
 * messages with the code appended. init must run with a Context before getHint. It loads every
 * message string from resources into a static map keyed by result code and also sets the fallback
 * message. getHint looks the code up, falls back to defaultErrorMsg when the code is absent, and
 * appends the code in brackets.
 */
package com.lorretec.easymi.portal.hint;

import android.content.Context;

import com.jrmf360.rplib.R;

import java.util.HashMap;
import java.util.Map;

public class  HintMsg {
    public static final int OP_GETAUTHCODE=10000;  //获取设备验证码
    public static final int OP_DEVICEAUTH=10001;  //设备验证
    public static final int OP_ONLINELOGIN=20001;  //在线登录
    public static final int OP_OFFLINELOGIN=20002;  //离线登录
    public static final int OP_MODIFYPWD=20003;  //修改密码
    public static final int OP_CHANGE2ONLINE=20004;  //切换为在线模式
    public static final int OP_CHANGE2OFFLINE=20005;  //切换为离线模式
    public static final int OP_USER_REGISTER=20006;  //用户注册

    /**
     * Static, so every caller of the singleton shares one table; init clears it first, so a second
     * init replaces the entries rather than adding to them.
     */
    private static Map<Integer,String> operDefaultMsgMap=new HashMap<Integer,String>();

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static HintMsg instance=new HintMsg();
    private HintMsg(){

    }

    public static HintMsg getInstance(){
        return instance;
    }

    public void init(Context context){
        operDefaultMsgMap.clear();
        // Keys are the result codes themselves, including negative ones such as -1 and -999.
        operDefaultMsgMap.put(-1,context.getResources().getString(R.string.m01_login_result_n1));
        operDefaultMsgMap.put(-3,context.getResources().getString(R.string.m01_login_result_n3));
        operDefaultMsgMap.put(-100,context.getResources().getString(R.string.m01_login_result_n100));
        operDefaultMsgMap.put(-101,context.getResources().getString(R.string.m01_login_result_n101));
        operDefaultMsgMap.put(-102,context.getResources().getString(R.string.m01_login_result_n102));
        operDefaultMsgMap.put(-103,context.getResources().getString(R.string.m01_login_result_n103));
        operDefaultMsgMap.put(-999,context.getResources().getString(R.string.m01_login_result_n999));
        operDefaultMsgMap.put(226,context.getResources().getString(R.string.m01_login_result_226));
        operDefaultMsgMap.put(301,context.getResources().getString(R.string.m01_login_result_301));
        operDefaultMsgMap.put(305,context.getResources().getString(R.string.m01_login_result_305));
        operDefaultMsgMap.put(310,context.getResources().getString(R.string.m01_login_result_310));
        operDefaultMsgMap.put(325,context.getResources().getString(R.string.m01_login_result_325));
        operDefaultMsgMap.put(326,context.getResources().getString(R.string.m01_login_result_326));
        operDefaultMsgMap.put(331,context.getResources().getString(R.string.m01_login_result_331));
        operDefaultMsgMap.put(340,context.getResources().getString(R.string.m01_login_result_340));
        operDefaultMsgMap.put(101,context.getResources().getString(R.string.m01_login_result_101));
        operDefaultMsgMap.put(102,context.getResources().getString(R.string.m01_login_result_102));
        //注册的验证码错误信息
        operDefaultMsgMap.put(901,context.getResources().getString(R.string.m01_str_user_sms_check_erro_901));
        operDefaultMsgMap.put(902,context.getResources().getString(R.string.m01_str_user_sms_check_erro_902));
        operDefaultMsgMap.put(903,context.getResources().getString(R.string.m01_str_user_sms_check_erro_903));
        operDefaultMsgMap.put(904,context.getResources().getString(R.string.m01_str_user_sms_check_erro_904));
        // The token and SMS binding codes share the map with the login codes, so each code has
        // exactly one message whichever operation produced it.
        operDefaultMsgMap.put(329,context.getResources().getString(R.string.m01_str_user_token_erro_329));
        operDefaultMsgMap.put(330,context.getResources().getString(R.string.m01_str_user_token_erro_330));
        operDefaultMsgMap.put(332,context.getResources().getString(R.string.m01_str_user_sms_bind_erro_332));
        operDefaultMsgMap.put(333,context.getResources().getString(R.string.m01_str_user_sms_bind_erro_333));
        operDefaultMsgMap.put(334,context.getResources().getString(R.string.m01_str_user_sms_bind_erro_334));

        // Fallback text for any code not put in the map above.
        defaultErrorMsg=context.getResources().getString(R.string.m01_login_result_core_inner_error);
    }

    String defaultErrorMsg="";
    /**
     * E.g. code 301 yields the m01_login_result_301 text followed by "[301]", while an unmapped
     * code 500 yields the fallback text followed by "[500]".
     */
    public String getHint(int operation ,int errorCode){
        String errorMsg=operDefaultMsgMap.get(errorCode);
        if(errorMsg==null)
            errorMsg=defaultErrorMsg;
        return errorMsg+"["+errorCode+"]";
    }
}
