/*
 * Holds a request made of two ints, a byte array and an int array, and writes or reads them on an
 * Ice BasicStream in that order. equals checks the ints first and then both arrays by content.
 * hashCode mixes the type ID and the same fields, and clone shares the arrays with the copy.
 */
package KK;

import java.io.Serializable;

public class GetSessionInfoRequest implements Cloneable, Serializable
{
    public int deviceID;

    public int userID;

    /**
     * The constructor stores this by reference, so a later change the caller makes to the array
     * also changes the request.
     */
    public byte[] userVoucher;

    public int[] sessionIDList;

    public GetSessionInfoRequest()
    {
    }

    public GetSessionInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] sessionIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionIDList = sessionIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // The cast happens only after instanceof succeeds, so a null rhs or another type returns
        // false instead of throwing.
        GetSessionInfoRequest _r = null;
        if(rhs instanceof GetSessionInfoRequest)
        {
            _r = (GetSessionInfoRequest)rhs;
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
            if(!java.util.Arrays.equals(sessionIDList, _r.sessionIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone duplicates the references, not the arrays, so the copy and the original
            // share userVoucher and sessionIDList.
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
        // This must stay in step with __read, because a changed order shifts every later field on
        // the stream.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, sessionIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1550049733L;
}
