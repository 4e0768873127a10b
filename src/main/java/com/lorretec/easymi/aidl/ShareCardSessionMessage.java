/*
 * Parcelable carrier for a selected session message, pairing a content type with its content
 * string. The constructor derives the int content code from the enum through getIntEContentType.
 * Only that code and the content cross a parcel, so an unparcelled copy has contentType null and
 * localMsgType 0.
 */
package com.lorretec.easymi.aidl;

import KK.EContentType;

import android.os.Parcel;
import android.os.Parcelable;

/**
* 选择结果返回：全选,详情
*/

public class ShareCardSessionMessage implements Parcelable{

    //记录具体显示的消息item类型
    public int localMsgType=0;
    /*  消息内容类型 */
    public EContentType contentType;
    //Text,Picture,Emotion,Sound,File,Event,Location,AppMsg,SrvPicText,Binary,PicText,RedPacket,Stamp
    public int iEContentType;
    /**
     * Message payload text, passed through the parcel unchanged.
     */
    public String content;

    public ShareCardSessionMessage(int localMsgType, EContentType contentType, String content) {
        this.localMsgType = localMsgType;
        this.contentType = contentType;
        // The int code is fixed at construction; changing contentType later does not update it.
        this.iEContentType = getIntEContentType(contentType);
        this.content = content;
    }

    private ShareCardSessionMessage(Parcel in){
        readFromParcel(in);
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        // localMsgType and contentType are not written, and the order must match readFromParcel.
        dest.writeInt(iEContentType);
        dest.writeString(content);
    }

    public void readFromParcel(Parcel in){
        iEContentType=in.readInt();
        content=in.readString();
    }

    public static final Creator<ShareCardSessionMessage> CREATOR = new Creator<ShareCardSessionMessage>()
    {
        @Override
        public ShareCardSessionMessage createFromParcel(Parcel in)
        {
            return new ShareCardSessionMessage(in);
        }

        @Override
        public ShareCardSessionMessage[] newArray(int size)
        {
            return new ShareCardSessionMessage[size];
        }

    };

    /**
     * The codes are not in declaration order, for example PicText gives 4 and Binary gives 5. Any
     * constant without a case returns 0, the same code as Text.
     */
    public int getIntEContentType(EContentType enumType) {
        int rst = 0;
        switch (enumType)
        {
            case Text:
                rst = 0;
                break;
            case Picture:
                rst = 1;
                break;
            case Sound:
                rst = 2;
                break;
            case File:
                rst = 3;
                break;
            case Event:
                rst = 6;
                break;
            case Location:
                rst = 7;
                break;
            case AppMsg:
                rst = 8;
                break;
            case SrvPicText:
                rst = 9;
                break;
            case UrlCard:
                rst = 10;
                break;
            case Binary:
                rst = 5;
                break;
            case PicText:
                rst = 4;
                break;
            case RedPacket:
                rst = 11;
                break;
        }
        return rst;
    }

    public EContentType getEContentType(int num) {
        EContentType rst = EContentType.valueOf(num);
        return rst;
    }

    @Override
    public String toString() {
        // Prints localMsgType, the int code and the content, but not the contentType enum.
        String sTemp="";
        sTemp+="localMsgType=" +localMsgType;
        sTemp+=" iEContentType=" +iEContentType;
        sTemp+=" content=" +content;
        return sTemp;
    }

}
