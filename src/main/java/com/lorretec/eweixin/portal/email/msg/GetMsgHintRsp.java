/*
 * Copies each element of the reply's data array, in order, into hintSettingList as one setting
 * map. An empty array gives an empty list, and null data makes the loop throw
 * NullPointerException.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetMsgHintRsp extends Rsp {
    public List<Map<String, Object>> hintSettingList;
    @SuppressWarnings("unchecked")
    @Override
    public void parseData(Object data) {
        Object[] settingArray = (Object[]) data;
        hintSettingList = new ArrayList<Map<String, Object>>();
        for (Object o : settingArray) {
            Map<String, Object> settingMap = (Map<String, Object>) o;
            hintSettingList.add(settingMap);
        }
    }
}
