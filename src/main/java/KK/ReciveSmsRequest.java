/*
 * Carries one incoming SMS: receiver and sender ids, the sender's name and phone strings, and the
 * raw content bytes. __write and __read move the fields in declaration order, with both strings
 * ahead of the byte sequence. equals matches strings by value, with two nulls counted as equal,
 * and compares content by bytes. clone is shallow, so content stays shared with the original.
 */
package KK;

public class ReciveSmsRequest implements Cloneable, java.io.Serializable
{
    public int receiver;

    public int sender;

    public String senderName;

    public String senderPhone;

    public byte[] content;

    public ReciveSmsRequest()
    {
    }

    public ReciveSmsRequest(int receiver, int sender, String senderName, String senderPhone, byte[] content)
    {
        this.receiver = receiver;
        this.sender = sender;
        this.senderName = senderName;
        this.senderPhone = senderPhone;
        // The content array is stored as given, so any later change the caller makes to it also
        // alters this request.
        this.content = content;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReciveSmsRequest _r = null;
        if(rhs instanceof ReciveSmsRequest)
        {
            _r = (ReciveSmsRequest)rhs;
        }

        if(_r != null)
        {
            if(receiver != _r.receiver)
            {
                return false;
            }
            if(sender != _r.sender)
            {
                return false;
            }
            // Identical references, including both being null, pass at once; otherwise one null
            // fails, so null and "Ann" differ while two separate "Ann" strings match.
            if(senderName != _r.senderName && (senderName == null || _r.senderName == null || !senderName.equals(_r.senderName)))
            {
                return false;
            }
            if(senderPhone != _r.senderPhone && (senderPhone == null || _r.senderPhone == null || !senderPhone.equals(_r.senderPhone)))
            {
                return false;
            }
            // Arrays.equals checks byte by byte, so content {72, 105} in two separate arrays
            // counts as equal.
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReciveSmsRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, receiver);
        __h = IceInternal.HashUtil.hashAdd(__h, sender);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, senderPhone);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies only references, so the clone's content and senderName refer to
            // the same objects as this one.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Unlike the read-request types, the two strings come before the byte sequence here, and
     * __read must keep that exact order to decode correctly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(receiver);
        __os.writeInt(sender);
        __os.writeString(senderName);
        __os.writeString(senderPhone);
        Ice.ByteSeqHelper.write(__os, content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        receiver = __is.readInt();
        sender = __is.readInt();
        senderName = __is.readString();
        senderPhone = __is.readString();
        content = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Changing this value makes Java serialization reject objects written with the old one.
     */
    public static final long serialVersionUID = 1595059422L;
}
