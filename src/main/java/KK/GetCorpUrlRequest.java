/*
 * Holds an int corpID and a routerKey string as one Ice struct, with value equality, hashing and a
 * shallow clone. __write sends corpID and then routerKey. __read must take them in that order,
 * because fields are read back by position.
 */
package KK;

public class GetCorpUrlRequest implements Cloneable, java.io.Serializable
{
    public GetCorpUrlRequest()
    {
    }

    public GetCorpUrlRequest(int corpID, String routerKey)
    {
        this.corpID = corpID;
        this.routerKey = routerKey;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetCorpUrlRequest _r = null;
        if(rhs instanceof GetCorpUrlRequest)
        {
            _r = (GetCorpUrlRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }
            // Passes when both keys are null or hold the same text; one null on its own fails the
            // match.
            if(routerKey != _r.routerKey && (routerKey == null || _r.routerKey == null || !routerKey.equals(_r.routerKey)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpUrlRequest");
        // The hash uses the same two fields that equals checks, so equal structs hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, routerKey);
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
        __os.writeInt(corpID);
        __os.writeString(routerKey);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        routerKey = __is.readString();
    }

    /**
     * This value has to stay fixed for serialized instances of this class to load.
     */
    public static final long serialVersionUID = 534664854L;

    public int corpID;

    public String routerKey;
}
