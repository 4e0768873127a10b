/*
 * Snapshot of a chat group member that can be passed both by Java serialization and through a
 * Parcel. The constructor copies the member's fields and also stores type and role as int codes.
 * Only the ints and plain fields go into a Parcel, so after unparcelling type and role are null.
 * The getter pairs convert between the enum values and those codes.
 */
package com.lorretec.easymi.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;

import java.io.Serializable;

public class ShareCardMember implements Serializable,Parcelable {
    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    public int groupID;
    public int memberID;
    public String name;
    public String firstLetter;

    // 公司,群，讨论组
    public ChatGroupMember.ChatGroupMemberType type;
    // 群主，成员
    public ChatGroupMember.ChatGroupMemberRole role;
    /** 业务的更新时间 */
    public long updateTime;
    public int iChatGroupMemberType;
    public int iChatGroupMemberRole;

    public ShareCardMember(ChatGroupMember chatGroupMember){
        this.groupID = chatGroupMember.groupID;
        this.memberID = chatGroupMember.memberID;
        this.name = chatGroupMember.name;
        this.firstLetter = chatGroupMember.firstLetter;

        this.type = chatGroupMember.type;
        this.role = chatGroupMember.role;
        // The int codes are computed here because the enum fields are not written to a Parcel.
        this.iChatGroupMemberType = getIntChatGroupMemberType(chatGroupMember.type);
        this.iChatGroupMemberRole = getIntChatGroupMemberRole(chatGroupMember.role);
        this.updateTime = chatGroupMember.updateTime;
    }

    private ShareCardMember(Parcel in){
        readFromParcel(in);
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        //说明调用顺序！
        dest.writeInt(groupID);
        dest.writeInt(memberID);
        dest.writeString(name);
        dest.writeString(firstLetter);
        // Type and role cross the parcel only as these int codes.
        dest.writeInt(iChatGroupMemberType);
        dest.writeInt(iChatGroupMemberRole);
        dest.writeLong(updateTime);
    }

    public void readFromParcel(Parcel in){
        //说明调用顺序！
        groupID = in.readInt();
        memberID = in.readInt();
        name = in.readString();
        firstLetter = in.readString();
        iChatGroupMemberType = in.readInt();
        iChatGroupMemberRole = in.readInt();
        // readFromParcel leaves type and role null; use getChatGroupMemberType and
        // getChatGroupMemberRole on the int fields to rebuild them.
        updateTime = in.readLong();
    }

    public static final Creator<ShareCardMember> CREATOR = new Creator<ShareCardMember>()
    {
        @Override
        public ShareCardMember createFromParcel(Parcel in)
        {
            return new ShareCardMember(in);
        }

        @Override
        public ShareCardMember[] newArray(int size)
        {
            return new ShareCardMember[size];
        }

    };

    /**
     * Maps PERSON to 0, DEPARTMENT to 1, GROUP to 2 and DISCUSS to 3; any other constant gives 0,
     * and a null argument throws NullPointerException from the switch.
     */
    public int getIntChatGroupMemberType(ChatGroupMember.ChatGroupMemberType enumType) {
        int rst = 0;
        switch (enumType)
        {
            case PERSON:
                rst = 0;
                break;
            case DEPARTMENT:
                rst = 1;
                break;
            case GROUP:
                rst = 2;
                break;
            case DISCUSS:
                rst = 3;
                break;
        }
        return rst;
    }

    /**
     * Inverse of getIntChatGroupMemberType; an unknown code such as 7 falls back to PERSON.
     */
    public ChatGroupMember.ChatGroupMemberType getChatGroupMemberType(int num) {
        ChatGroupMember.ChatGroupMemberType rst = ChatGroupMember.ChatGroupMemberType.PERSON;
        switch (num) {
            case 0:
                rst = ChatGroupMember.ChatGroupMemberType.PERSON;
                break;
            case 1:
                rst = ChatGroupMember.ChatGroupMemberType.DEPARTMENT;
                break;
            case 2:
                rst = ChatGroupMember.ChatGroupMemberType.GROUP;
                break;
            case 3:
                rst = ChatGroupMember.ChatGroupMemberType.DISCUSS;
                break;
        }
        return rst;
    }

    public int getIntChatGroupMemberRole(ChatGroupMember.ChatGroupMemberRole enumType) {
        // USER encodes as 0 and every other role, null included, as 1.
        return enumType == ChatGroupMember.ChatGroupMemberRole.USER ? 0 : 1;
    }

    public ChatGroupMember.ChatGroupMemberRole getChatGroupMemberRole(int num) {
        // 0 decodes as USER and any other number as ADMIN, so any role other than USER comes back
        // as ADMIN after a round trip.
        return num == 0 ? ChatGroupMember.ChatGroupMemberRole.USER : ChatGroupMember.ChatGroupMemberRole.ADMIN;
    }
}
