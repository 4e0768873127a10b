/*
 * Reads the mail retention period, in days, from the "remainDays" entry of the reply's data map
 * into maintainPeroid.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.HashMap;

public class GetEmailConfigRsp extends Rsp {
    public int maintainPeroid=3; //邮件保留的时长，取值：3，7，单位是天
    
    @SuppressWarnings("unchecked")
    @Override
    public void parseData(Object data) {
        HashMap<String, Object> dataMap = (HashMap<String, Object>)data;
        Object day = dataMap.get("remainDays");
        // A missing key keeps the current value (3 by default) and an empty string resets it to 3.
        // Any other number, such as "5", also becomes 3, and non-numeric text makes parseInt throw
        // NumberFormatException.
        if(day!=null){
            String pStr = (String)day;
            if(pStr.equals("")){
                maintainPeroid = 3;
            }else{
                maintainPeroid = Integer.parseInt((String) day);
                if(maintainPeroid!=3&&maintainPeroid!=7){
                    maintainPeroid = 3; //仅取3或7天
                }
            }
        }
    }

}
