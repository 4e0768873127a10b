/*
 * Pairs an int retCode with a CorpInfo record as one Ice struct that is compared, hashed and
 * shallow-cloned field by field. __write emits retCode and then lets corp write its own fields.
 * __read reads retCode and then fills a freshly made CorpInfo, in the same order.
 */
package KK;

public class GetCorpInfoResponse implements Cloneable, java.io.Serializable
{
    public GetCorpInfoResponse()
    {
    }

    public GetCorpInfoResponse(int retCode, CorpInfo corp)
    {
        this.retCode = retCode;
        this.corp = corp;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetCorpInfoResponse _r = null;
        if(rhs instanceof GetCorpInfoResponse)
        {
            _r = (GetCorpInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Delegates to CorpInfo.equals when both sides are non-null; both null counts as
            // equal.
            if(corp != _r.corp && (corp == null || _r.corp == null || !corp.equals(_r.corp)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corp);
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
        // corp must be set before writing, because its __write is called on it directly.
        corp.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Each read builds a new CorpInfo, so any CorpInfo held before is replaced rather than
        // refilled.
        corp = new CorpInfo();
        corp.__read(__is);
    }

    public static final long serialVersionUID = 411828734L;

    public int retCode;

    public CorpInfo corp;
}
