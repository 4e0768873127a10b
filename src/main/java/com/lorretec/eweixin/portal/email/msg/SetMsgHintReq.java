/*
 * Builds the request that updates alert settings on the user management endpoint. The settings are
 * scoped by a Type, sent by its constant name, and by a key.
 */
package com.lorretec.eweixin.portal.email.msg;

public class SetMsgHintReq extends MailModuleReq{

    public SetMsgHintReq() {
        url = "/userMgr/setAlertMsgFlag";
        rspClass = SetMsgHintRsp.class;
    }

    /**
     * ALL(全局),PLUGIN(应用系统),GROUPCHAT(群聊),PUBSRV(公共号)
     */
	public enum Type{ALL, PLUGIN, GROUPCHAT, PUBSRV};
    
    public void setType(Type type){
        setParam("type", type.name());
    }
    
    public void setKey(String key){
        setParam("key",key);
    }
    
    /**
     * 设置是否开启消息提示开关
     * @param isOn true开启,false关闭
     */
    public void setIsOn(boolean isOn){
        // setIsOn and setHintNumber both write "alert", so the one called last decides the value
        // sent; here true becomes 1 and false 0.
        setParam("alert",isOn?1:0);
    }
	
    /**
     * 设置消息提示开关
     * @param allFlag 提示总开关
     * @param soundFlag 声音开关
     * @param vibFlag 震动开关
     */
    public void setHintNumber(int allFlag, int soundFlag, int vibFlag){
    	// The three flags are passed through as given, with no check of their range.
    	setParam("alert", allFlag);
    	setParam("alert_sound", soundFlag);
    	setParam("alert_shake", vibFlag);
    }
}
