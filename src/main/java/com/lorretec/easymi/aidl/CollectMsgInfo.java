/*
 * Parcelable carrier for a collected-message result. Only iEContentType and content cross a
 * parcel, in that order. The public constructor sets localMsgType and content but leaves
 * iEContentType at 0, while a parcel-built copy gets localMsgType 0 from its field initializer.
 */
package com.lorretec.easymi.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
* 收藏选择结果返回：全选,详情
*/

public class CollectMsgInfo implements Parcelable{

    //记录具体显示的消息item类型
    public int localMsgType=0;
    //Address: 地址消息（见地址消息说明）
    //Location 位置信息
    //Event 日程消息（见日程消息说明）
    //UrlCard：url类型（见url消息说明）
    //AppMsg：应用类型（见url消息说明）
    public int iEContentType;
    //保存消息详情的json字符串
    public String content;

    public CollectMsgInfo(int localMsgType, String content) {
        this.localMsgType = localMsgType;
        this.content = content;
    }

    private CollectMsgInfo(Parcel in){
        readFromParcel(in);
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        // The write order must match readFromParcel exactly, because a Parcel is read back by
        // position, not by name.
        dest.writeInt(iEContentType);
        dest.writeString(content);

    }

    public void readFromParcel(Parcel in){
        iEContentType=in.readInt();
        content=in.readString();
    }

    public static final Creator<CollectMsgInfo> CREATOR = new Creator<CollectMsgInfo>()
    {
        @Override
        public CollectMsgInfo createFromParcel(Parcel in)
        {
            // Builds through the private constructor, which reads fields in the same order
            // writeToParcel wrote them.
            return new CollectMsgInfo(in);
        }

        @Override
        public CollectMsgInfo[] newArray(int size)
        {
            return new CollectMsgInfo[size];
        }

    };

    @Override
    public String toString() {
        String sTemp="";
        sTemp+="localMsgType=" +localMsgType;
        sTemp+=" iEContentType=" +iEContentType;
        sTemp+=" content=" +content;
        return sTemp;
    }

}
