/*
 * Holds one member of a chat group or discussion (a person, department, group or discussion,
 * identified by memberID and type) with its role, names and update time. It can travel between
 * Android components as a Parcelable: writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.lorretec.eweixin.portal.chatGroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;

public class ChatGroupMember  implements Serializable,Parcelable {

    /**
     * Rebuilds members through the Parcel constructor, and newArray returns an array of null slots
     * for the framework to fill.
     */
    public static final Creator<ChatGroupMember> CREATOR = new Creator<ChatGroupMember>() {
    	public ChatGroupMember createFromParcel(Parcel source) {
    		return new ChatGroupMember(source);
    	}
    	
    	public ChatGroupMember[] newArray(int size) {
    		return new ChatGroupMember[size];
    	}
    };

    public enum ChatGroupMemberType {
        PERSON,DEPARTMENT,GROUP,DISCUSS
    }

    public enum ChatGroupMemberRole {
        USER,ADMIN,OWNER
    }

    public int groupID;
    public int memberID;
    public String name;
    // 名称国际化
    private String_i18n name_i18n = new String_i18n();
    public String firstLetter;
    public ChatGroupMemberType type;
    public ChatGroupMemberRole role;
    public long updateTime;

    public ChatGroupMember(){
    	
    }
    
    //反序列化 必须在readXXX()读取时进行实现，否则解析的数据不对。
	public ChatGroupMember(Parcel pl){
		groupID=pl.readInt();
		memberID=pl.readInt();
		name=pl.readString();
		firstLetter=pl.readString();
		int type_int=pl.readInt();
		// The value -1 marks a null type; any other value is an ordinal, so reordering the enum
		// changes what existing parcels decode to.
		type=type_int==-1?null:ChatGroupMemberType.values()[type_int];
		int role_int=pl.readInt();
		role=role_int==-1?null:ChatGroupMemberRole.values()[role_int];
		updateTime=pl.readLong();
	}
    
    public String_i18n getName_i18n() {
        return name_i18n;
    }

    public void setName_i18n(String_i18n name_i18n) {
        this.name_i18n = name_i18n;
    }

    /**
     * 获取名称的国际化
     * @return
     */
    public String getNameN18i(){
        // Falls back to the plain name field when name_i18n is null or its localized value is
        // empty; name_i18n is not parceled.
        String name;
        if(name_i18n != null && !StringUtil.isEmpty(name_i18n.value()))
            name = name_i18n.value();
        else
            name = this.name;
        return name;
    }

    /**
     * Two members are equal when type and memberID match; groupID, role and names are ignored, so
     * one person in two groups compares equal.
     */
    public boolean equals(Object obj){
        boolean isSame = false;
        if(obj instanceof ChatGroupMember){
            ChatGroupMember o = (ChatGroupMember) obj;
            if(o.type == this.type && o.memberID == this.memberID)
                isSame = true;
        }

        return isSame;
    }

    @Override
    public int hashCode(){
        // Uses the same two fields as equals; a null type counts as 0, so a null type with
        // memberID 7 hashes to 7.
        return 31 * (type == null ? 0 : type.hashCode()) + memberID;
    }

	@Override
	public int describeContents() {
		
		return 0;
	}
	/*
	 需要注意的是，解析时，必须同样的创建顺序，即A,B，反序列化也必须先创建A，再创建B。否则会出现解析出来的数据不正确的情况
	 */
	@Override
	public void writeToParcel(Parcel pc, int arg1) {
		pc.writeInt(groupID);
		pc.writeInt(memberID);
		pc.writeString(name);
		pc.writeString(firstLetter);
		pc.writeInt(type==null?-1:type.ordinal());
		pc.writeInt(role==null?-1:role.ordinal());
		pc.writeLong(updateTime);
	}
}
