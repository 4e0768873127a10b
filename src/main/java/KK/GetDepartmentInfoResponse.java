/*
 * Reply holding an int retCode and an array of DepartmentDetail as one Ice struct. equals and
 * hashCode cover both fields, with the array checked element by element. __write sends retCode and
 * then the list through DepartmentDetailListHelper, and __read reads them in that order. clone
 * shares the array with the original.
 */
package KK;

public class GetDepartmentInfoResponse implements Cloneable, java.io.Serializable
{
    public GetDepartmentInfoResponse()
    {
    }

    public GetDepartmentInfoResponse(int retCode, DepartmentDetail[] departmentList)
    {
        this.retCode = retCode;
        this.departmentList = departmentList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentInfoResponse _r = null;
        if(rhs instanceof GetDepartmentInfoResponse)
        {
            _r = (GetDepartmentInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Two arrays match when both are null, or when they have the same length and equal
            // DepartmentDetail entries at every position, compared with each element's equals.
            if(!java.util.Arrays.equals(departmentList, _r.departmentList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentList);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        DepartmentDetailListHelper.write(__os, departmentList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The helper's result replaces departmentList, so anything held in it before is no longer
        // reachable through this struct.
        departmentList = DepartmentDetailListHelper.read(__is);
    }

    public static final long serialVersionUID = -484748996L;

    public int retCode;

    public DepartmentDetail[] departmentList;
}
