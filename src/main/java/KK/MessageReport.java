/*
 * Holds one user's report data as an Ice struct: user ID, three name strings, department ID, two
 * report strings and a long lastUpdate. __write emits the eight fields in declaration order and
 * __read consumes them in the same order. Because of this, adding, removing or moving a field
 * means changing both methods, equals, hashCode and the constructor together. equals compares each
 * string null-safely and compares the ints and the long by value.
 */
package KK;

public class MessageReport implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1431632519L;

    public int userID;

    public String userName;

    public String userNameEN;

    public String userNameTC;

    public int departmentID;

    public String mobileReport;

    public String pcReport;

    public long lastUpdate;

    public MessageReport()
    {
    }

    public MessageReport(int userID, String userName, String userNameEN, String userNameTC, int departmentID, String mobileReport, String pcReport, long lastUpdate)
    {
        this.userID = userID;
        this.userName = userName;
        this.userNameEN = userNameEN;
        this.userNameTC = userNameTC;
        this.departmentID = departmentID;
        this.mobileReport = mobileReport;
        this.pcReport = pcReport;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MessageReport _r = null;
        if(rhs instanceof MessageReport)
        {
            _r = (MessageReport)rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            // Every string field uses this same null-safe test: equal references, including both
            // null, pass; one null fails; otherwise String.equals decides.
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
            if(mobileReport != _r.mobileReport && (mobileReport == null || _r.mobileReport == null || !mobileReport.equals(_r.mobileReport)))
            {
                return false;
            }
            if(pcReport != _r.pcReport && (pcReport == null || _r.pcReport == null || !pcReport.equals(_r.pcReport)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        // The hash starts from a fixed seed, mixes in the type id, then adds each field in the
        // order equals checks them, so reports that are equal hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MessageReport");
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userName);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, userNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, departmentID);
        __h = IceInternal.HashUtil.hashAdd(__h, mobileReport);
        __h = IceInternal.HashUtil.hashAdd(__h, pcReport);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Every field is a primitive or an immutable String, so the shallow copy from
            // Object.clone is independent of the original.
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
        __os.writeString(mobileReport);
        __os.writeString(pcReport);
        // lastUpdate is the only 64-bit field; it must be read back with readLong, or whatever
        // follows this struct on the stream would be misread.
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // All eight fields are overwritten from the stream, and the order must mirror __write
        // exactly.
        userID = __is.readInt();
        userName = __is.readString();
        userNameEN = __is.readString();
        userNameTC = __is.readString();
        departmentID = __is.readInt();
        mobileReport = __is.readString();
        pcReport = __is.readString();
        lastUpdate = __is.readLong();
    }
}
