/*
 * Carries what a client sends to read service messages. It names a serviceID where other requests
 * name a session, and adds a message index. __write and __read use the same five-field order, and
 * changing one without the other misaligns everything after the edit. equals and hashCode cover
 * the same fields, so equal requests hash alike. clone is shallow, and the copy shares the
 * userVoucher array.
 */
package KK;

public class ReadServiceMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Kept by reference by the constructor and by clone. Later writes to this array change every
     * request that holds it.
     */
    public byte[] userVoucher;

    public int serviceID;

    public int maxMsgIdx;

    public ReadServiceMessageRequest()
    {
    }

    public ReadServiceMessageRequest(int deviceID, int userID, byte[] userVoucher, int serviceID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadServiceMessageRequest _r = null;
        if(rhs instanceof ReadServiceMessageRequest)
        {
            _r = (ReadServiceMessageRequest)rhs;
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
            // Arrays.equals compares the voucher bytes one by one. Both being null counts as a
            // match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(serviceID != _r.serviceID)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadServiceMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    public java.lang.Object clone()
    {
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher precedes serviceID on the wire. __read relies on the same position to find
        // serviceID and maxMsgIdx.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
        __os.writeInt(maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
        maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = 211725785L;
}
