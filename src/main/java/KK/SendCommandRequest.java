/*
 * Carries one command request as a plain value: the sending device and user, a voucher byte array,
 * a receiver ID and type, a command name and its payload bytes. __write puts the fields on an Ice
 * stream and __read takes them off in the same fixed order. equals and hashCode both walk the
 * fields in that order, and equals compares the two arrays by content.
 */
package KK;

import java.io.Serializable;

public class SendCommandRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int receiverID;

    public String receiverType;

    public String cmd;

    public byte[] cmdRequest;

    public SendCommandRequest()
    {
    }

    public SendCommandRequest(int deviceID, int userID, byte[] userVoucher, int receiverID, String receiverType, String cmd, byte[] cmdRequest)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.receiverID = receiverID;
        this.receiverType = receiverType;
        this.cmd = cmd;
        this.cmdRequest = cmdRequest;
    }

    /**
     * Returns true only for another SendCommandRequest, or a subclass of it, whose ints match and
     * whose arrays hold the same bytes. The strings must also be equal, or both be null.
     */
    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendCommandRequest _r = null;
        if(rhs instanceof SendCommandRequest)
        {
            _r = (SendCommandRequest)rhs;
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
            // Arrays.equals treats two null arrays as equal, and a null array against a non-null
            // one as unequal, even an empty one.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(receiverID != _r.receiverID)
            {
                return false;
            }
            // Passes when both refer to the same string, which covers both being null. A null on
            // one side only, or different text, returns false.
            if(receiverType != _r.receiverType && (receiverType == null || _r.receiverType == null || !receiverType.equals(_r.receiverType)))
            {
                return false;
            }
            if(cmd != _r.cmd && (cmd == null || _r.cmd == null || !cmd.equals(_r.cmd)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(cmdRequest, _r.cmdRequest))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // Starts from a fixed seed and mixes in the type ID string first, so the hash depends on
        // the type as well as the values. Each field then goes in, in the order that equals checks
        // them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendCommandRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverID);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverType);
        __h = IceInternal.HashUtil.hashAdd(__h, cmd);
        __h = IceInternal.HashUtil.hashAdd(__h, cmdRequest);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        // Object.clone makes a shallow copy, so the copy shares the userVoucher and cmdRequest
        // arrays with this object. A change to their bytes shows in both.
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes the fields in declaration order. __read must take them back in exactly this order, or
     * every later field on the stream is misread.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(receiverID);
        __os.writeString(receiverType);
        __os.writeString(cmd);
        Ice.ByteSeqHelper.write(__os, cmdRequest);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        receiverID = __is.readInt();
        receiverType = __is.readString();
        cmd = __is.readString();
        cmdRequest = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Fixed Java serialization ID: changing it makes instances serialized before the change fail
     * to deserialize.
     */
    public static final long serialVersionUID = -1200444086L;
}
