/*
 * Enumerates fifteen message content kinds numbered 0 to 14, maps each to and from its int through
 * value() and valueOf, and marshals them as Ice enums bounded by 14. The constant list, the switch
 * in valueOf, and the bound in __write and __read must all be extended together.
 */
package KK;

public enum EContentType implements java.io.Serializable
{
    Text(0),//文本

    /**
     * 图片
     */
    Picture(1),

    /**
     * 语音
     */
    Sound(2),

    /**
     * 文件
     */
    File(3),

    /**
     * 图文混排
     */
    PicText(4),

    /**
     * 二进制透传内容
     */
    Binary(5),

    /**
     * 事件
     */
    Event(6),

    /**
     * 位置
     */
    Location(7),

    /**
     * 应用推送消息
     */
    AppMsg(8),

    /**
     * 服务器组织的图文混排内容
     */
    SrvPicText(9),

    /**
     * URL连接卡片
     */
    UrlCard(10),

    RedPacket(11), // 红包

    ChatMsgCustomEmoji(12),  // 自定义表情类型

    Reply(13),//通用回复消息
    
    /**
     * 群名片
     */
    GroupInfoShare(14);

    public int
    value()
    {
        return __value;
    }

    public static EContentType
    valueOf(int __v)
    {
        // Values match declaration order, but the mapping comes from these explicit cases, not
        // from ordinal(). A missing case makes that value return null and fail validation on read.
        switch(__v)
        {
        case 0:
            return Text;
        case 1:
            return Picture;
        case 2:
            return Sound;
        case 3:
            return File;
        case 4:
            return PicText;
        case 5:
            return Binary;
        case 6:
            return Event;
        case 7:
            return Location;
        case 8:
            return AppMsg;
        case 9:
            return SrvPicText;
        case 10:
            return UrlCard;
        case 11:
            return RedPacket;
        case 12:
            return ChatMsgCustomEmoji;
        case 13:
            return Reply;
        case 14:
        	return GroupInfoShare;
        }
        return null;
    }

    private
    EContentType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // 14 is the largest value, GroupInfoShare, and __read uses the same bound.
        __os.writeEnum(value(), 14);
    }

    public static EContentType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(14);
        return __validate(__v);
    }

    private static EContentType
    __validate(int __v)
    {
        EContentType __e = valueOf(__v);
        if(__e == null)
        {
            // For example, a stream value of 15 fails here with "enumerator value 15 is out of
            // range".
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
