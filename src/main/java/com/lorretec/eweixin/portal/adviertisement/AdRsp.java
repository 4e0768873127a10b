/*
 * Parses the ad reply: retCode and error are read first, and only a zero code leads parseData to
 * turn the slides array into AdInfo objects.
 */
package com.lorretec.eweixin.portal.adviertisement;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取广告资源数据
 */
public class AdRsp extends Rsp {

    private String TAG = "AdModule";

    //存放广告数据
    private ArrayList<AdInfo> adlist;

    @Override
    public void parse(String content) throws Exception {
        Log.error(TAG, "广告数据返回的json串 = " + content);
        Map<String, Object> r = JSONParser.parse(content);
        errorCode = (Integer)r.get("retCode");
        errMsg = (String)r.get("error");
        Log.error(TAG, "errorCode"+" : "+errorCode);
        if (errorCode == 0) {
            Object data = r.get("slides");
            this.parseData(data);
        }

    }

    @Override
    public void parseData(Object data) {

        // The list is built only on a successful reply, so getAdListData returns null for a failed
        // one, a case AdModule checks.
        adlist = new ArrayList<AdInfo>();
        Object[] o = (Object[])data;
        for (int i = 0; i < o.length; i++) {
            AdInfo adinfo = new AdInfo();
            Map<String, Object> map =  (Map<String, Object>) o[i];

            adinfo.setId((int)map.get("id"));
            adinfo.setState(((int)map.get("state")));
            adinfo.setPicUri((String) map.get("picUri"));
            // A JSON null linkUrl leaves the ad's link unset, since JSONObject.NULL cannot be cast
            // to String.
            if(map.get("linkUrl") != JSONObject.NULL){
                adinfo.setLinkUrl((String) map.get("linkUrl"));
            }
            // last arrives as a string and is parsed to long; a non-numeric value throws
            // NumberFormatException out of parse.
            adinfo.setLastUpdateTime(Long.parseLong((String)map.get("last")));
            adlist.add(adinfo);
        }
    }

    public ArrayList<AdInfo>	getAdListData(){
        return adlist;
    }

}
