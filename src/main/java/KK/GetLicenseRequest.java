/*
 * Wraps a single corpID int with value equality, hashing, shallow cloning and Ice stream read and
 * write.
 */
package KK;

public class GetLicenseRequest implements Cloneable, java.io.Serializable
{
    public int corpID;

    public GetLicenseRequest()
    {
    }

    public GetLicenseRequest(int corpID)
    {
        this.corpID = corpID;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetLicenseRequest _r = null;
        if(rhs instanceof GetLicenseRequest)
        {
            _r = (GetLicenseRequest)rhs;
        }

        if(_r != null)
        {
            // corpID is the only field, so it alone decides equality.
            if(corpID != _r.corpID)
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
        int __h = 5381;
        // The type name mixed in first keeps this hash apart from other types holding one equal
        // int.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetLicenseRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        return __h;
    }

    @Override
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
        // The whole wire form is this one int, and __read takes exactly one int back.
        __os.writeInt(corpID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
    }

    public static final long serialVersionUID = 1124153171L;
}
