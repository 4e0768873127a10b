/*
 * Holds a user's report record as an Ice struct: user ID, three name strings, department ID, an
 * int state and a string-to-string ext map. __write emits the fields in declaration order, ending
 * with the map through ExtMapHelper, and __read reads them back in that order. equals, hashCode
 * and the full constructor each cover all seven fields, so a new field must be added to all of
 * them and to both stream methods.
 */
package KK;

public class MessageReport6 implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 203891870L;

    public int userID;

    public String userName;

    public String userNameEN;

    public String userNameTC;

    public int departmentID;

    public int state;

    public java.util.Map<String, String> ext;

    public MessageReport6()
    {
    }

    public MessageReport6(int userID, String userName, String userNameEN, String userNameTC, int departmentID, int state, java.util.Map<String, String> ext)
    {
        this.userID = userID;
        this.userName = userName;
        this.userNameEN = userNameEN;
        this.userNameTC = userNameTC;
        this.departmentID = departmentID;
        this.state = state;
        // The map reference is stored as given, so later changes to the caller's map are visible
        // here.
        this.ext = ext;
    }

    public boolean
    equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MessageReport6 _r = null;
        if(rhs instanceof MessageReport6)
        {
            _r = (MessageReport6)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            if(userName != _r.userName && (userName == null || _r.userName == null || !userName.equals(_r.userName)))
            {
                return false;
            }
            if(userNameEN != _r.userNameEN && (userNameEN == null || _r.userNameEN == null || !userNameEN.equals(_r.userNameEN)))
            {
                return false;
            }
            if(userNameTC != _r.userNameTC && (userNameTC == null || _r.userNameTC == null || !userNameTC.equals(_r.userNameTC)))
            {
                return false;
            }
            if(departmentID != _r.departmentID)
            {
                return false;
            }
            if(state != _r.state)
            {
                return false;
            }
            // Map.equals compares entries, not identity: two separate maps holding the same
            // key-value pairs match, and a null map matches only another null.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // The seed and type id come first, then the fields in the same order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MessageReport6");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userName);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone and the original share one ext map, while the strings and
            // ints need no copying.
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
        __os.writeInt(userID);
        __os.writeString(userName);
        __os.writeString(userNameEN);
        __os.writeString(userNameTC);
        __os.writeInt(departmentID);
        __os.writeInt(state);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        userName = __is.readString();
        userNameEN = __is.readString();
        userNameTC = __is.readString();
        departmentID = __is.readInt();
        state = __is.readInt();
        // The map is read last, after state, which matches its position in __write.
        ext = ExtMapHelper.read(__is);
    }
}
