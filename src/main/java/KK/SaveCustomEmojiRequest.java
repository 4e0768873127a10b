/*
 * Carries a request to store a custom emoji for one user on one device, along with that user's
 * credential bytes, and moves it across an Ice stream. __write emits device id, user id, the
 * credential byte sequence and then the nested CustomEmoji. __read consumes the same four items in
 * the same order and builds a fresh CustomEmoji, so the two methods must be changed together.
 * equals and hashCode cover the same four fields, and clone gives a shallow copy.
 */
package KK;

public class SaveCustomEmojiRequest implements Cloneable, java.io.Serializable
{
    /** 设备编号 */
    public int deviceID;

    /** 用户编号 */
    public int userID;

    /** 用户安全凭证 */
    public byte[] userVoucher;

    /** 自定义表情 */
    public CustomEmoji emoji;

    public SaveCustomEmojiRequest()
    {
    }

    /**
     * Stores the arguments as given. The byte array and the emoji are referenced, not copied, so
     * later changes made by the caller show through this request.
     */
    public SaveCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, CustomEmoji emoji)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.emoji = emoji;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SaveCustomEmojiRequest _r = null;
        if(rhs instanceof SaveCustomEmojiRequest)
        {
            _r = (SaveCustomEmojiRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares the credential bytes by content. Two null arrays count as
            // equal, but a null array never equals a non-null one.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Passes when both emoji fields are the same reference or both are null. Otherwise
            // both must be non-null and equal by CustomEmoji.equals.
            if(emoji != _r.emoji && (emoji == null || _r.emoji == null || !emoji.equals(_r.emoji)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // The type-id string goes in before the fields, so the starting value depends on the type
        // as well as on the field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SaveCustomEmojiRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, emoji);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field values only, so the clone shares the credential array and
            // the CustomEmoji instance with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // emoji must be non-null by this point, because its own __write is called on it directly.
        emoji.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A new CustomEmoji is created on every read, so any emoji object held before is replaced
        // rather than filled in.
        emoji = new CustomEmoji();
        emoji.__read(__is);
    }

    /**
     * Fixed Java serialization version. Changing it stops instances written under the old value
     * from being read back.
     */
    public static final long serialVersionUID = -1942912992L;
}
