/*
 * Pairs an int return code with an array of DepartmentSummary6 records, and marshals both through
 * an Ice BasicStream. __write writes retCode as an int and then passes the array to
 * DepartmentSummaryList6Helper. __read reads back in exactly that order, or every later byte would
 * be misread. equals and hashCode cover the same two fields, and equals returns false for null or
 * for any other class.
 */
package KK;

public
class GetDepartmentListResponse6 implements Cloneable, java.io.Serializable
{
    public GetDepartmentListResponse6()
    {
    }

    public GetDepartmentListResponse6(int retCode, DepartmentSummary6[] departmentList)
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
        GetDepartmentListResponse6 _r = null;
        if(rhs instanceof GetDepartmentListResponse6)
        {
            _r = (GetDepartmentListResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The elements are compared pairwise with DepartmentSummary6.equals. Both arrays null
            // counts as a match, and a null array against a non-null one does not.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentListResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies only the field references, so the clone and the original point
            // at one departmentList array.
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
        DepartmentSummaryList6Helper.write(__os, departmentList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        departmentList = DepartmentSummaryList6Helper.read(__is);
    }

    public static final long serialVersionUID = -600058010L;

    public int retCode;
    public DepartmentSummary6[] departmentList;
}
