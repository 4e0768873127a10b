/*
 * Wraps a system notification about a group join request or its reply and unpacks its JSON strings
 * into typed public fields. Each constructor lets the superclass copy the raw fields, then runs
 * parseCmd, parseContent and parseAction in that order. cmd sets isReqRsp, which decides whether
 * content fills the content_ request fields or the action_ reply fields. A non-empty action string
 * then fills the action_ fields again, replacing what content put there. A JSONException from
 * parsing is logged and leaves that group of fields at their defaults.
 */
package com.lorretec.eweixin.portal.notify.bean;

import KK.SysNotify;

import android.text.TextUtils;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * <p>基本描述: 群消息通知格式封装类</p>
 */
public class GroupNotifyInfo extends SysNotifyInfo {

    private static final String TAG = GroupNotifyInfo.class.getSimpleName();
    /*请求消息类型*/
    private static final String GROUP_APPLY_REQ = "GROUP_APPLY";
    /*回复消息类型*/
    private static final String GROUP_APPLY_RSP = "GROUP_APPLY_ACTION";
    //-----请求消息类型，content值：-----
    public int content_groupId;
    /**
     * The content_ fields are written only by parseContent when isReqRsp is true; otherwise the
     * ints stay 0 and the strings null.
     */
    public String content_groupName;
    public int content_joinUserId;
    public String content_joinUserName;
    public String content_joinComment;

    //-----回复消息类型,action值：-----
    public int action_groupId;
    /**
     * The action_ fields are written by parseContent for a reply cmd and again by parseAction
     * whenever action is non-empty, so the values from action win when both strings are present.
     */
    public String action_groupName;
    public int action_action;
    public int action_actorId;
    public String action_actorName;
    public int action_actorRole;
    public String action_actionComment;

    /**
     * 区分是请求还是回复
     * 默认是请求，true是请求，false是回复
     */
    private boolean isReqRsp = true;

    /**
     * This constructor calls parseCmd before parseContent, so content is read as a request or a
     * reply according to cmd.
     */
    public GroupNotifyInfo(int id, String category, String cmd, String content, String action, int notifyRead, long lastUpdate) {
        // The superclass must copy cmd, content and action first, because the parse methods read
        // those inherited fields.
        super(id, category, cmd, content, action, notifyRead, lastUpdate);
        parseCmd();
        parseContent();
        parseAction();
    }

    public GroupNotifyInfo(SysNotify sysNotify){
        super(sysNotify);
        parseCmd();
        parseContent();
        parseAction();
    }

    public GroupNotifyInfo(SysNotifyInfo sysNotifyInfo){
        // SysNotifyInfo2GroupNotifyInfoList uses this constructor to turn each plain base
        // notification into a parsed one.
        super(sysNotifyInfo);
        parseCmd();
        parseContent();
        parseAction();
    }

    private void parseCmd() {
        // An empty or null cmd leaves isReqRsp at its default true, so content is then read as a
        // request.
        if (TextUtils.isEmpty(cmd)) {
            Log.error(TAG, "parseCmd cmd = null");
            return;
        }
        // A cmd that matches neither constant also keeps the default, so it too is parsed as a
        // request.
        if (GROUP_APPLY_REQ.equals(cmd)) {
            isReqRsp = true;
        }else if (GROUP_APPLY_RSP.equals(cmd)) {
            isReqRsp = false;
        }
    }

    /**
     * Returns true for a request and false for a reply, as decided by parseCmd.
     */
    public boolean getReqRsp() {
        return isReqRsp;
    }

    /**
     * SysNotifyInfo转GroupNotifyInfo
     */
    public static List<GroupNotifyInfo> SysNotifyInfo2GroupNotifyInfoList(List<SysNotifyInfo> sysNotifies){
        // A null input list gives an empty list, never null, and the order of the input is kept.
        List<GroupNotifyInfo> sysNotifyInfoList = new ArrayList<>();
        if (sysNotifies != null){
            for (SysNotifyInfo sysNotify : sysNotifies){
                sysNotifyInfoList.add(new GroupNotifyInfo(sysNotify));
            }
        }
        return sysNotifyInfoList;
    }

    private void parseContent() {
        // The method returns early only when both content and cmd are empty; with cmd set and
        // content empty, parsing is still attempted.
        if (StringUtil.isEmpty(content) && StringUtil.isEmpty(cmd)) {
            return;
        }
        if (isReqRsp) {
            try {
                // Map values come back as Object, and (int) casts each one to Integer and unboxes
                // it, so each numeric key here needs an Integer value.
                Map<String,Object> mapBody = JSONParser.parse(content);
                content_groupId = (int) mapBody.get("groupId");
                content_groupName = (String) mapBody.get("groupName");
                content_joinUserId = (int) mapBody.get("joinUserId");
                content_joinUserName = (String) mapBody.get("joinUserName");
                content_joinComment = (String) mapBody.get("joinComment");
            } catch (JSONException e) {
                Log.debug(TAG,"parseContent error");
                e.printStackTrace();
            }
        }else {
            //消息类型为回复消息
            try {
                // The reply branch reads the same keys that parseAction reads, so a reply carried
                // in content and one carried in action fill the same fields.
                Map<String,Object> mapBody = JSONParser.parse(content);
                action_groupId = (int) mapBody.get("groupId");
                action_groupName = (String) mapBody.get("groupName");
                action_action = (int) mapBody.get("action");
                action_actorId = (int) mapBody.get("actorId");
                action_actorName = (String) mapBody.get("actorName");
                action_actorRole = (int) mapBody.get("actorRole");
                action_actionComment = (String) mapBody.get("actionComment");
            } catch (JSONException e) {
                Log.debug(TAG,"parseContent error");
                e.printStackTrace();
            }
        }
    }

    private void parseAction(){
        // An empty or null action skips this step and keeps whatever parseContent stored in the
        // action_ fields.
        if (!StringUtil.isEmpty(action)){
            try {
                Map<String,Object> mapBody = JSONParser.parse(action);
                action_groupId = (int) mapBody.get("groupId");
                action_groupName = (String) mapBody.get("groupName");
                action_action = (int) mapBody.get("action");
                action_actorId = (int) mapBody.get("actorId");
                action_actorName = (String) mapBody.get("actorName");
                action_actorRole = (int) mapBody.get("actorRole");
                action_actionComment = (String) mapBody.get("actionComment");
            } catch (JSONException e) {
                Log.debug(TAG,"parseAction error");
                e.printStackTrace();
            }
        }
    }

}
