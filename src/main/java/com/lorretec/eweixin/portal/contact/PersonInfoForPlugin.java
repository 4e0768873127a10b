/*
 * Carries a reduced set of contact fields between Android components as a Parcelable.
 * writeToParcel and readFromParcel handle the fields in exactly the same order, an int followed by
 * eight strings. CREATOR rebuilds instances through readFromParcel.
 */
package com.lorretec.eweixin.portal.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提供给plugin查询的person信息
 *
 */
public class PersonInfoForPlugin implements Parcelable{
    /** 用户ID */
    public int id;
    
    /** 用户姓名 */
    public String name;
    
    /** 部门 */
    public String depart;
    
    /** 手机号 */
    public String mobile;
    
    /** 邮箱 */
    public String email;

    public String loginName;

    public String deptPath;

    public String signature;

    public String position;
	/**
	 * Required by the Parcelable contract: Android looks up this static field by name to unmarshal
	 * the class.
	 */
	public static final Parcelable.Creator<PersonInfoForPlugin> CREATOR = new Parcelable.Creator<PersonInfoForPlugin>() {  
    	
        @Override
        public PersonInfoForPlugin createFromParcel(Parcel source) {  
        	PersonInfoForPlugin personInfo = new PersonInfoForPlugin();
        	personInfo.readFromParcel(source);
        	return personInfo;  
        }  
  
        @Override  
        public PersonInfoForPlugin[] newArray(int size) {  
            return new PersonInfoForPlugin[size];  
        }  
    };
	
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id) ;
		
		dest.writeString(name);
		
		dest.writeString(depart);
		
		dest.writeString(mobile) ;
		
		dest.writeString(email);

        dest.writeString(loginName);

        dest.writeString(deptPath);

        dest.writeString(signature);

        dest.writeString(position);
	}
	
	/**
	 * CREATOR calls this on a fresh instance; the reads must follow the write order exactly.
	 */
	public void readFromParcel(Parcel source){
		this.id = source.readInt();
		this.name = source.readString() ;
		this.depart = source.readString();
		this.mobile = source.readString();
		this.email = source.readString();
        this.loginName = source.readString();
        this.deptPath = source.readString();
        this.signature = source.readString();
        this.position = source.readString();
	}
}
