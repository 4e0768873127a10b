/*
 * Request carrying deviceID, userID, a userVoucher byte array and a departmentIDList int array as
 * one Ice struct. Both arrays are compared and hashed by their contents along with the two ints.
 * __write emits deviceID, userID, the voucher and then the ID list, and __read must consume them
 * in that same order. clone gives a shallow copy.
 */
package KK;

public class GetDepartmentInfoRequest implements Cloneable, java.io.Serializable
{
    public GetDepartmentInfoRequest()
    {
    }

    public GetDepartmentInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] departmentIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.departmentIDList = departmentIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentInfoRequest _r = null;
        if(rhs instanceof GetDepartmentInfoRequest)
        {
            _r = (GetDepartmentInfoRequest)rhs;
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
            // The voucher is compared by content, so separate arrays with the same bytes in the
            // same order are equal; two nulls also match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Order matters: department IDs {3, 5} and {5, 3} make the requests unequal, and so
            // would a list with a duplicate such as {3, 3, 5}.
            if(!java.util.Arrays.equals(departmentIDList, _r.departmentIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: both the voucher and the department ID array are shared with the
            // original.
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
        // IntSeqHelper writes the IDs as an Ice int sequence with its own length, so the list can
        // hold any number of entries, including none.
        Ice.IntSeqHelper.write(__os, departmentIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        departmentIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1538297019L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] departmentIDList;
}
