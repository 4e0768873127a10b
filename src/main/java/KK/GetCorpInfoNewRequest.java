/*
 * Request for corporate info by a corpCode string, together with a lastUpdate long. __write sends
 * corpCode and then lastUpdate to an Ice BasicStream, and __read reads them in the same order.
 * equals, hashCode and clone use both fields.
 */
package KK;

public class GetCorpInfoNewRequest implements Cloneable, java.io.Serializable
{
    public String corpCode;

    public long lastUpdate;

    public
    GetCorpInfoNewRequest()
    {
    }

    public
    GetCorpInfoNewRequest(String corpCode, long lastUpdate)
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
        GetCorpInfoNewRequest _r = null;
        if(rhs instanceof GetCorpInfoNewRequest)
        {
            _r = (GetCorpInfoNewRequest)rhs;
        }

        if(_r != null)
        {
            // The identity test lets the same string, or two nulls, through. If only one is null
            // they differ; otherwise String.equals compares the text, so "A1" and a separately
            // built "A1" match.
            if(corpCode != _r.corpCode)
            {
                if(corpCode == null || _r.corpCode == null || !corpCode.equals(_r.corpCode))
                {
                    return false;
                }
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoNewRequest");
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
            // This is a shallow copy, so the clone refers to the same corpCode String. That String
            // cannot change, since Strings are immutable.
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

    public static final long serialVersionUID = -224090200L;
}
