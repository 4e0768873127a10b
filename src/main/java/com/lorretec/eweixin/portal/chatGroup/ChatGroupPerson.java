package com.lorretec.eweixin.portal.chatGroup;

import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;

/**
 * 群成员（人员），对应表 chat_group_person
 */
public class ChatGroupPerson implements Serializable {
    private int groupId;
    private int personId;
    private String_i18n name = new String_i18n();
    private String_i18n firstLetter = new String_i18n();
    private int deptId;
    private String fullSpell = "";
    private String shortSpell = "";
    private ChatGroupMember.ChatGroupMemberRole role = ChatGroupMember.ChatGroupMemberRole.USER;
    private long lastUpdate;

    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public int getPersonId() { return personId; }
    public void setPersonId(int personId) { this.personId = personId; }
    /** 当前语言的姓名 */
    public String getName() { return name.value(); }
    public String_i18n getName_i18n() { return name; }
    public void setName(String_i18n name) { this.name = name; }
    /** 当前语言的首字母 */
    public String getFirstLetter() { return firstLetter.value(); }
    public String_i18n getFirstLetter_i18n() { return firstLetter; }
    public void setFirstLetter(String_i18n firstLetter) { this.firstLetter = firstLetter; }
    public int getDeptId() { return deptId; }
    public void setDeptId(int deptId) { this.deptId = deptId; }
    public String getFullSpell() { return fullSpell; }
    public void setFullSpell(String fullSpell) { this.fullSpell = fullSpell; }
    public String getShortSpell() { return shortSpell; }
    public void setShortSpell(String shortSpell) { this.shortSpell = shortSpell; }
    public ChatGroupMember.ChatGroupMemberRole getRole() { return role; }
    public void setRole(ChatGroupMember.ChatGroupMemberRole role) { this.role = role; }
    public long getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(long lastUpdate) { this.lastUpdate = lastUpdate; }
}
