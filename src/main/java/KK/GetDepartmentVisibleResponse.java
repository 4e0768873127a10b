/*
 * Pairs an int return code with a plain int array of department IDs, and encodes or decodes them
 * on an Ice BasicStream. __write puts retCode first and then writes the array through
 * Ice.IntSeqHelper as a size-prefixed int sequence. __read must read them back in the same order.
 * equals and hashCode use both fields, and equals returns false for null or for other types.
 */
package KK;

public
class GetDepartmentVisibleResponse implements Cloneable, java.io.Serializable
{
    public GetDepartmentVisibleResponse()
    {
    }

    public GetDepartmentVisibleResponse(int retCode, int[] departmentIDList)
    {
        this.retCode = retCode;
        this.departmentIDList = departmentIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentVisibleResponse _r = null;
        if(rhs instanceof GetDepartmentVisibleResponse)
        {
            _r = (GetDepartmentVisibleResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // For int arrays, Arrays.equals compares the values position by position, so order
            // matters: [1, 2] does not equal [2, 1].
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentVisibleResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the departmentIDList array is shared with the original.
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
        // Size example: retCode takes 4 bytes and three IDs add a 1-byte size plus 12 bytes, for
        // 17 bytes in total.
        __os.writeInt(retCode);
        Ice.IntSeqHelper.write(__os, departmentIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        departmentIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1509579633L;

    public int retCode;
    public int[] departmentIDList;
}
