/*
 * Request record holding macAddr, corpID and staffNo. equals treats each string as matching when
 * both sides are null or equal by content. hashCode mixes the type name into a 5381 seed before
 * the fields, and clone copies fields shallowly. __write and __read exchange the fields as string,
 * int, string, and both must keep that order.
 */
package KK;

public class ApplyActiveCodeRequest
       implements Cloneable, java.io.Serializable
{
    public String macAddr;

    public int corpID;

    public String staffNo;

    public ApplyActiveCodeRequest()
    {
    }

    /**
     * Stores the three values unchecked, so either string may be null.
     */
    public ApplyActiveCodeRequest(String macAddr, int corpID, String staffNo)
    {
        this.macAddr = macAddr;
        this.corpID = corpID;
        this.staffNo = staffNo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ApplyActiveCodeRequest _r = null;
        if(rhs instanceof ApplyActiveCodeRequest)
        {
            _r = (ApplyActiveCodeRequest)rhs;
        }

        if(_r != null)
        {
            // Both null counts as equal, while exactly one null, such as null against a set
            // address, counts as unequal.
            if(macAddr != _r.macAddr)
            {
                if(macAddr == null || _r.macAddr == null || !macAddr.equals(_r.macAddr))
                {
                    return false;
                }
            }
            // corpID is compared between the two strings, following declaration order, and the
            // first mismatch returns.
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(staffNo != _r.staffNo)
            {
                if(staffNo == null || _r.staffNo == null || !staffNo.equals(_r.staffNo))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ApplyActiveCodeRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, macAddr);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, staffNo);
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

    /**
     * A reader that swapped the string and int slots would not get these values back, so this
     * order and the one in __read are fixed together.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeString(macAddr);
        __os.writeInt(corpID);
        __os.writeString(staffNo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        macAddr = __is.readString();
        corpID = __is.readInt();
        staffNo = __is.readString();
    }

    /**
     * Java serialization checks this value on load, and changing it breaks reading of instances
     * stored earlier.
     */
    public static final long serialVersionUID = -697533040L;
}
