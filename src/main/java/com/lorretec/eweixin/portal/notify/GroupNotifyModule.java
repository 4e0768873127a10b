package com.lorretec.eweixin.portal.notify;

import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.notify.bean.GroupNotifyInfo;
import com.lorretec.eweixin.portal.notify.bean.SysNotifyInfo;

import java.util.List;

public class GroupNotifyModule extends SysNotifyModule {

    private static GroupNotifyModule sInstance = null;

    public static GroupNotifyModule getInstance() {
        if (sInstance == null) {
            sInstance = new GroupNotifyModule();
        }
        return sInstance;
    }

    //处理“加群”请求的类型为“GROUP”
    public static String CATEGORYNAME="GROUP";

    @Override
    String getCategoryName() {
        return CATEGORYNAME;
    }
    private boolean isCleared = false;
    private boolean isLastNew = false;

    @Override
    public void newContent() {
        // The unread count is a remote call, so it runs off the calling thread. A failed query
        // returns -1, which broadcasts false.
        new Thread() {
            @Override
            public void run() {
                int count = getSysNotifyUnRead();
                isLastNew = count > 0 ? true : false;
                BroadcastSender.getInstance().sendNewSysnotifyGroupBC(isLastNew);
            }
        }.start();
    }

    //系统判断是否出现申请入群，在“消息”列表中出现红点
    private boolean isFirst=true;
    /**
     * Only the first call, or a call after a successful readSysNotify, queries the server.
     * Otherwise the cached isLastNew is broadcast again. isCleared is never reset, so after one
     * successful read every call queries.
     */
    public void getRedPoint() {
        //判断是否清空群验证
        if (!isFirst && !isCleared) {
            BroadcastSender.getInstance().sendNewSysnotifyGroupBC(isLastNew);
        } else {
            newContent();
            isFirst=false;
        }
    }

    // 获取群验证情况列表
    public List<GroupNotifyInfo> getGroupNotifyInfoList() {
        List<SysNotifyInfo> sysNotifyInfoList = super.getSysNotify();
        return GroupNotifyInfo.SysNotifyInfo2GroupNotifyInfoList(sysNotifyInfoList);
    }

    @Override
    public int readSysNotify() {
        // Only success sets isCleared, which makes getRedPoint re-query.
        int retcode = super.readSysNotify();
        if (retcode == 0) {
            isCleared = true;
        }
        return retcode;
    }
}
