/*
 * Holds a corp code string and a lastUpdate long as one Ice struct, with field-by-field equality,
 * a matching hash and a shallow clone. __write puts corpCode and then lastUpdate on a BasicStream,
 * and __read takes them back in that same order, so the two methods must change together.
 */
package KK;

public class GetCorpInfoRequest implements Cloneable, java.io.Serializable
{
    public GetCorpInfoRequest()
    {
    }

    public GetCorpInfoRequest(String corpCode, long lastUpdate)
    {
        this.corpCode = corpCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetCorpInfoRequest _r = null;
        if(rhs instanceof GetCorpInfoRequest)
        {
            _r = (GetCorpInfoRequest)rhs;
        }

        if(_r != null)
        {
            // Two null codes count as equal; exactly one null, or different text, makes the
            // structs unequal.
            if(corpCode != _r.corpCode && (corpCode == null || _r.corpCode == null || !corpCode.equals(_r.corpCode)))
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
        // The type's Ice name is mixed in before the fields, so the hash depends on the type as
        // well as the values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies the fields shallowly; the class is Cloneable, so the catch below
            // is not reached.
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
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        corpCode = __is.readString();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 257898132L;

    public String corpCode;

    public long lastUpdate;
}
