/*
 * Reports a list of message IDs on behalf of a device and user, who supply their voucher bytes.
 * __write sends two ints, then the voucher as a byte sequence, then the IDs as an int sequence.
 * __read takes them back in that order. equals compares both arrays by content and position.
 */
package KK;

import java.io.Serializable;

public class SendMessageReportRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * Order counts for equality: lists {1, 2} and {2, 1} make two requests unequal.
     */
    public int[] msgIDList;

    public SendMessageReportRequest()
    {
    }

    public SendMessageReportRequest(int deviceID, int userID, byte[] userVoucher, int[] msgIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgIDList = msgIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendMessageReportRequest _r = null;
        if(rhs instanceof SendMessageReportRequest)
        {
            _r = (SendMessageReportRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(msgIDList, _r.msgIDList))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendMessageReportRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: it shares the userVoucher and msgIDList arrays with this
            // object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The ID list goes last as an int sequence. __read must read it with IntSeqHelper at the
        // same position.
        Ice.IntSeqHelper.write(__os, msgIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -710967523L;
}
