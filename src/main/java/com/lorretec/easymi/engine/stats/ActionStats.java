/*
 * Records one user action and formats it as a comma-separated line for the daily stats file that
 * StatsManager appends to.
 */
package com.lorretec.easymi.engine.stats;

import com.lorretec.easymi.engine.modal.user.UserManager;

/**
 * description:   操作记录
 */
public class ActionStats {

    public int userId;

    public String time="";
    public SceneType scene = SceneType.UNKNOW;
    public SceneAction action=SceneAction.UNKNOW;
    public String obj = "";    //操作目标
    public String content="";

    public ActionStats(int userId,String time,SceneType scene,SceneAction action,String obj,String content){
        this.userId = userId;
        this.time = time;
        this.scene =scene;
        this.action =action;
        this.obj = obj;
        this.content = content;
    }

    /**
     * Takes the current user from UserManager and the current time in milliseconds as a decimal
     * string.
     */
    public ActionStats(SceneType scene,SceneAction action,String obj,String content){
        this.userId = UserManager.getInstance().getCurrUserID();
        this.time = System.currentTimeMillis()+"";
        this.scene =scene;
        this.action =action;
        this.obj = obj;
        this.content = content;
    }

    /**
     * Only the constant name reaches the stats file, written as is, so renaming a constant changes
     * the recorded text.
     */
    public static enum SceneType{
        UNKNOW,    //未知
        P2P,    // 单聊
        GRP,    // 群聊
        PUB,  // 公众号
        DESK,    //弹屏
        PORT,    //门户
        MAIL,    // 邮件
        MASS,    //群发助手
        SCAN,    //扫描
        SETUP,// 设置
        CONTACT  // 通讯录
    }

    /**
     * Written to the file as the lower-cased constant name, so renaming a constant changes the
     * recorded text.
     */
    public static enum SceneAction{
        UNKNOW,   //未知
        ENTER,    //进入
        LINK,      //链接
        MENU,  //菜单
        LOGIN ,    //登录
        AUTOLOGIN,    //自动登陆
        LOGOUT,    //退出登陆
        DEL,
        CLEAR,
        PWD,   //密码
        UPGRADE,    //更新
        SEARCH,    //查找
        CALL,      // 语音
        SMS,      // 短信
        MAIL,     // 邮件
        CHAT,      //聊天
        VIEW,      //查看
        PHONECONTACT   //添加手机通讯录
    }

    @Override
    public String toString(){
        // Writes userId, the current time from StatsManager.getTimeStr (not the time field), the
        // scene name, the lower-cased action, then obj and content, with empty strings written as
        // null. For example, user 7 with scene P2P, action ENTER, empty obj and content hi gives
        // 7,<timestamp>,P2P,enter,null,hi followed by a newline. obj and content must be non-null.
        StringBuffer sb = new StringBuffer();
        sb.append(this.userId);
        sb.append(",");
        sb.append(StatsManager.getTimeStr());
        sb.append(",");
        sb.append(scene.name());
        sb.append(",");
        sb.append(action.name().toLowerCase());
        sb.append(",");
        sb.append(this.obj.equals("")?"null":obj);
        sb.append(",");
        sb.append(this.content.equals("")?"null":this.content);
        sb.append("\n");

        return sb.toString();
    }
}
