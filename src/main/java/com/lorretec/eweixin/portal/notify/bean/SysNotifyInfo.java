/*
 * Holds the raw fields of one system notification: id, category, cmd, the content and action
 * strings, a read flag and a timestamp. Three constructors fill the same seven fields, either from
 * loose values, from a SysNotify object or from another instance. GroupNotifyInfo relies on these
 * copies before it parses the strings. A static helper maps an array of SysNotify into a list in
 * the same order.
 */
package com.lorretec.eweixin.portal.notify.bean;

import KK.SysNotify;

import java.util.ArrayList;
import java.util.List;

public class SysNotifyInfo {

    //id、类型、cmd、主体、额外信息、是否已读、时间戳

    public int id;
    public String category;
    public String cmd;
    /**
     * content and action are kept as raw strings; GroupNotifyInfo parses them as JSON maps.
     */
    public String content;
    public String action;
    public int notifyRead;
    public long lastUpdate;

    public SysNotifyInfo(int id, String category, String cmd, String content, String action, int notifyRead, long lastUpdate) {
        this.id = id;
        this.category = category;
        this.cmd = cmd;
        this.content = content;
        this.action = action;
        this.notifyRead = notifyRead;
        this.lastUpdate = lastUpdate;
    }

    public SysNotifyInfo(SysNotify sysNotify){
        // sysNotify must not be null; each field is read directly from it.
        this.id = sysNotify.id;
        this.category = sysNotify.category;
        this.cmd = sysNotify.cmd;
        this.content = sysNotify.content;
        this.action = sysNotify.action;
        this.notifyRead = sysNotify.notifyRead;
        this.lastUpdate = sysNotify.lastUpdate;
    }

    public SysNotifyInfo(SysNotifyInfo sysNotifyInfo){
        // Copies field by field, so the two objects share the same string references.
        this.id = sysNotifyInfo.id;
        this.category = sysNotifyInfo.category;
        this.cmd = sysNotifyInfo.cmd;
        this.content = sysNotifyInfo.content;
        this.action = sysNotifyInfo.action;
        this.notifyRead = sysNotifyInfo.notifyRead;
        this.lastUpdate = sysNotifyInfo.lastUpdate;
    }

    /**
     * 数组转list大集合
     */
    public static List<SysNotifyInfo> SysNotifyArray2SysNotifyInfoList(SysNotify[] sysNotifies){
        // A null array gives an empty list, never null.
        List<SysNotifyInfo> sysNotifyInfoList = new ArrayList<>();
        if (sysNotifies != null){
            for (SysNotify sysNotify : sysNotifies){
                sysNotifyInfoList.add(new SysNotifyInfo(sysNotify));
            }
        }
        return sysNotifyInfoList;
    }
}
