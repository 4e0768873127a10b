/*
 * Holds a request of two ints, a byte array, another int, a long and a count, and writes or reads
 * them on an Ice BasicStream in that order. equals compares every field, the byte array by
 * content. hashCode seeds with 5381, adds the type ID and mixes the same fields in the same order,
 * and clone is shallow.
 */
package KK;

import java.io.Serializable;

public class GetSessionListRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * This sits between the voucher and lastUpdate on the wire. GetServiceSessionListRequest has
     * no such int, so the two layouts are not interchangeable.
     */
    public int corpID;

    public long lastUpdate;

    public int count;

    public GetSessionListRequest()
    {
    }

    public GetSessionListRequest(int deviceID, int userID, byte[] userVoucher, int corpID, long lastUpdate, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.corpID = corpID;
        this.lastUpdate = lastUpdate;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or other-type rhs leaves _r null, and the method returns false.
        GetSessionListRequest _r = null;
        if(rhs instanceof GetSessionListRequest)
        {
            _r = (GetSessionListRequest)rhs;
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
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(count != _r.count)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher array with the original.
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
        __os.writeInt(corpID);
        // This is written as a long, so __read must use readLong at this point or every later
        // field would be misread.
        __os.writeLong(lastUpdate);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads the fields back in the exact order __write used.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        corpID = __is.readInt();
        lastUpdate = __is.readLong();
        count = __is.readInt();
    }

    public static final long serialVersionUID = -642463613L;
}
