/*
 * Holds one request as public fields and moves it to and from an Ice BasicStream. __write and
 * __read handle the fields in the same fixed order, and that order is the wire layout both ends
 * must share. equals and hashCode compare the same fields, and clone gives a shallow copy.
 */
package KK;

import java.io.Serializable;

public class GetServiceSessionListRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    /**
     * equals compares this by content, but the constructor and clone keep the same array
     * reference, so a change to the array shows through every copy.
     */
    public byte[] userVoucher;

    public long lastUpdate;

    public int count;

    public GetServiceSessionListRequest()
    {
    }

    public GetServiceSessionListRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or foreign rhs fails the instanceof test, leaves _r null and falls through to
        // return false.
        GetServiceSessionListRequest _r = null;
        if(rhs instanceof GetServiceSessionListRequest)
        {
            _r = (GetServiceSessionListRequest)rhs;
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
        // Seeds with 5381, mixes in the type ID string, then adds each field in the order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceSessionListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies the fields one by one, so the voucher array is shared with the
            // copy, not duplicated.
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
        // The order here must match __read exactly: int, int, byte sequence, long, int.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(lastUpdate);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 1247507034L;
}
