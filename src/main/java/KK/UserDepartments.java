/*
 * Describes a user's department links: the user ID, the ID of the department the user belongs to,
 * and an int array of concurrent department IDs. __write sends the two ints and then the array
 * through Ice.IntSeqHelper, and __read reads them back in the same order. equals compares the
 * array by content. clone shares the array with the original.
 */
package KK;

/**
 * 
 * 用户兼任岗位信息。<br>
 * 
 **/
public class UserDepartments
    implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 用户ID.<br>
     * 
     **/
    public int userID;

    /**
     * 用户所属岗位ID.<br>
     * 
     **/
    public int belongDepartmentID;

    /**
     * 兼任岗位ID. <br>
     * 
     **/
    public int[] userDepartmentIDList;

    public UserDepartments()
    {
    }

    public UserDepartments(
        int userID,
        int belongDepartmentID,
        int[] userDepartmentIDList)
    {
        this.userID = userID;
        this.belongDepartmentID = belongDepartmentID;
        this.userDepartmentIDList = userDepartmentIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserDepartments _r = null;
        if(rhs instanceof UserDepartments)
        {
            _r = (UserDepartments)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            if(belongDepartmentID != _r.belongDepartmentID)
            {
                return false;
            }
            // Arrays.equals checks length and then each element in position. For example, {3, 5}
            // and {5, 3} are unequal, while two null lists are equal.
            if(!java.util.Arrays.equals(userDepartmentIDList, _r.userDepartmentIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserDepartments");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, belongDepartmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, userDepartmentIDList);
        return __h;
    }

    /**
     * The copy shares userDepartmentIDList with the original, so changing an element through
     * either object affects both.
     */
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
        __os.writeInt(userID);
        __os.writeInt(belongDepartmentID);
        // IntSeqHelper writes the ID array after the two ints. __read must read it in that same
        // position.
        Ice.IntSeqHelper.write(__os, userDepartmentIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        belongDepartmentID = __is.readInt();
        userDepartmentIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 2086728360L;
}
