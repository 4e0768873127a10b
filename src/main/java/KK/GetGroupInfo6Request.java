/*
 * Carries a device id, a user id, a userVoucher byte array and a groupIDList int array. It
 * marshals them to an Ice BasicStream as two ints followed by a byte sequence and an int sequence.
 * equals compares both arrays by content, and hashCode mixes the same fields after the type id.
 */
package KK;

import Ice.ByteSeqHelper;
import Ice.IntSeqHelper;

public class GetGroupInfo6Request implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] groupIDList;

    public GetGroupInfo6Request()
    {
    }

    public GetGroupInfo6Request(int deviceID, int userID, byte[] userVoucher, int[] groupIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupIDList = groupIDList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfo6Request _r = null;
        if(rhs instanceof GetGroupInfo6Request)
        {
            _r = (GetGroupInfo6Request)rhs;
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
            // Both arrays use Arrays.equals, so a groupIDList of {3,5} matches another {3,5} but
            // not {5,3}: order counts.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(groupIDList, _r.groupIDList))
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
        // Starts from 5381 and adds the type id before any field, then the fields in declaration
        // order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfo6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupIDList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        // Shallow copy: userVoucher and groupIDList stay shared with the original.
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
     * The order here is the wire layout. __read must follow it, reading the byte sequence before
     * the int sequence.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        ByteSeqHelper.write(__os, userVoucher);
        IntSeqHelper.write(__os, groupIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        groupIDList = IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -858543661L;
}
