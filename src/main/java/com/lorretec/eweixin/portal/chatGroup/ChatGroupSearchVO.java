package com.lorretec.eweixin.portal.chatGroup;

/**
 * 群/讨论组搜索结果：按群名或成员名命中
 */
public class ChatGroupSearchVO {
    private int groupID;
    private String groupName;
    private boolean matchGroupName;
    private String matchMemberName;

    public int getGroupID() { return groupID; }
    public void setGroupID(int groupID) { this.groupID = groupID; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public void setMatchGroupName(boolean matchGroupName) { this.matchGroupName = matchGroupName; }
    public void setMatchMemberName(String matchMemberName) { this.matchMemberName = matchMemberName; }
}
