package com.lorretec.eweixin.portal.metting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议邀请的结果：1 邀请仍有效，其它（取消、超时、已在别处处理）使待处理的邀请作废
 */
public class InviteResultEntity implements Parcelable {
    private String confId;
    private int result;

    public InviteResultEntity(String confId, int result) {
        this.confId = confId;
        this.result = result;
    }

    protected InviteResultEntity(Parcel in) {
        confId = in.readString();
        result = in.readInt();
    }

    public int getResult() {
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confId);
        dest.writeInt(result);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InviteResultEntity> CREATOR = new Creator<InviteResultEntity>() {
        public InviteResultEntity createFromParcel(Parcel in) {
            return new InviteResultEntity(in);
        }

        public InviteResultEntity[] newArray(int size) {
            return new InviteResultEntity[size];
        }
    };
}
