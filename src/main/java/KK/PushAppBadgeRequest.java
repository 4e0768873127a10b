/*
 * Carries a request of two strings, an AppBadge array and an int, with value equality, hashing, a
 * shallow clone and marshaling to and from an Ice BasicStream. __write and __read visit the fields
 * in the same fixed order, corpCode, appCode, blist, send, so a struct written by one side is
 * rebuilt field for field on the other.
 */
package KK;

public class PushAppBadgeRequest implements Cloneable, java.io.Serializable
{
    public String corpCode;

    public String appCode;

    public AppBadge[] blist;

    public int send;

    public PushAppBadgeRequest()
    {
    }

    public PushAppBadgeRequest(String corpCode, String appCode, AppBadge[] blist, int send)
    {
        this.corpCode = corpCode;
        this.appCode = appCode;
        this.blist = blist;
        this.send = send;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PushAppBadgeRequest _r = null;
        if(rhs instanceof PushAppBadgeRequest)
        {
            _r = (PushAppBadgeRequest)rhs;
        }

        if(_r != null)
        {
            // Identical references, including both null, count as equal; otherwise both must be
            // non-null and equal by String.equals.
            if(corpCode != _r.corpCode)
            {
                if(corpCode == null || _r.corpCode == null || !corpCode.equals(_r.corpCode))
                {
                    return false;
                }
            }
            if(appCode != _r.appCode)
            {
                if(appCode == null || _r.appCode == null || !appCode.equals(_r.appCode))
                {
                    return false;
                }
            }
            // Arrays.equals compares the length and each element with equals, and treats two null
            // arrays as equal.
            if(!java.util.Arrays.equals(blist, _r.blist))
            {
                return false;
            }
            if(send != _r.send)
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
        // Mixing in the scoped type name first keeps this hash apart from other types with the
        // same field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PushAppBadgeRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appCode);
        __h = IceInternal.HashUtil.hashAdd(__h, blist);
        __h = IceInternal.HashUtil.hashAdd(__h, send);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the same blist array and
            // AppBadge elements.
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
        __os.writeString(corpCode);
        __os.writeString(appCode);
        AppBadgeListHelper.write(__os, blist);
        __os.writeInt(send);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        corpCode = __is.readString();
        appCode = __is.readString();
        blist = AppBadgeListHelper.read(__is);
        send = __is.readInt();
    }

    public static final long serialVersionUID = 1953597683L;
}
