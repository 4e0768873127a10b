/*
 * Holds one SMS send request as a plain value that can be compared, hashed, copied and carried
 * over an Ice stream. Callers fill it through the full constructor or by setting the public
 * fields. __write then encodes the ten fields in declaration order, and __read on the other side
 * decodes them in that same order into an existing instance. equals checks every field by value,
 * and hashCode folds the same fields into one int after the Ice type id string.
 */
package KK;

//sendSms

public class SendSmsRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int corpID;

    public String senderName;

    public String receiverName;

    public long sendTime;

    public byte[] content;

    public String[] lstRecPhone;

    public int[] lstRecUser;

    /**
     * Leaves numbers at zero and the arrays and strings null until the caller or __read assigns
     * them.
     */
    public SendSmsRequest()
    {
    }

    /**
     * Stores the arrays as given, not copies, so a later change to the caller's array also changes
     * this request.
     */
    public SendSmsRequest(int deviceID, int userID, byte[] userVoucher, int corpID, String senderName, String receiverName, long sendTime, byte[] content, String[] lstRecPhone, int[] lstRecUser)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.corpID = corpID;
        this.senderName = senderName;
        this.receiverName = receiverName;
        this.sendTime = sendTime;
        this.content = content;
        this.lstRecPhone = lstRecPhone;
        this.lstRecUser = lstRecUser;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendSmsRequest _r = null;
        // A null rhs or another type fails instanceof, so _r stays null and the method falls
        // through to false.
        if(rhs instanceof SendSmsRequest)
        {
            _r = (SendSmsRequest)rhs;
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
            // Arrays.equals compares contents and treats two nulls as equal, so separate arrays
            // {1, 2} and {1, 2} match, while null against an empty array does not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            // Strings that are not the same reference are equal only if both are non-null and
            // equals agrees; two nulls already pass the reference check.
            if(senderName != _r.senderName)
            {
                if(senderName == null || _r.senderName == null || !senderName.equals(_r.senderName))
                {
                    return false;
                }
            }
            if(receiverName != _r.receiverName)
            {
                if(receiverName == null || _r.receiverName == null || !receiverName.equals(_r.receiverName))
                {
                    return false;
                }
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(!java.util.Arrays.equals(lstRecPhone, _r.lstRecPhone))
            {
                return false;
            }
            if(!java.util.Arrays.equals(lstRecUser, _r.lstRecUser))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendSmsRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverName);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, lstRecPhone);
        __h = IceInternal.HashUtil.hashAdd(__h, lstRecUser);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone gives a shallow copy: the new request shares the same byte and list
            // arrays as this one.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The field order here is the wire layout; any change must be made to __read at the same
     * position, or each later field is decoded from the wrong bytes.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(corpID);
        __os.writeString(senderName);
        __os.writeString(receiverName);
        __os.writeLong(sendTime);
        Ice.ByteSeqHelper.write(__os, content);
        RecPhoneListHelper.write(__os, lstRecPhone);
        UserIDListHelper.write(__os, lstRecUser);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        corpID = __is.readInt();
        senderName = __is.readString();
        receiverName = __is.readString();
        sendTime = __is.readLong();
        content = Ice.ByteSeqHelper.read(__is);
        lstRecPhone = RecPhoneListHelper.read(__is);
        lstRecUser = UserIDListHelper.read(__is);
    }

    public static final long serialVersionUID = -1927696577L;
}
