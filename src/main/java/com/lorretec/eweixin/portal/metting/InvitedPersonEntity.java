package com.lorretec.eweixin.portal.metting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收到的视频会议邀请：会议号、密码与邀请人
 */
public class InvitedPersonEntity implements Parcelable {
    public String confId;
    public String confPwd;
    public int inviterId;
    public String inviterName;
    public String subject;

    public InvitedPersonEntity() {
    }

    protected InvitedPersonEntity(Parcel in) {
        confId = in.readString();
        confPwd = in.readString();
        inviterId = in.readInt();
        inviterName = in.readString();
        subject = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confId);
        dest.writeString(confPwd);
        dest.writeInt(inviterId);
        dest.writeString(inviterName);
        dest.writeString(subject);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InvitedPersonEntity> CREATOR = new Creator<InvitedPersonEntity>() {
        public InvitedPersonEntity createFromParcel(Parcel in) {
            return new InvitedPersonEntity(in);
        }

        public InvitedPersonEntity[] newArray(int size) {
            return new InvitedPersonEntity[size];
        }
    };
}
