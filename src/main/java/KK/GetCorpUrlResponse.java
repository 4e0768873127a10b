/*
 * Bundles a retCode, a corpUrlVersion long and an array of CorpUrl entries as one Ice struct.
 * Equality and hashing cover all three fields, and the array is compared element by element.
 * __write and __read move retCode, then corpUrlVersion, then the list through CorpUrlListHelper,
 * and both must keep that order.
 */
package KK;

public class GetCorpUrlResponse implements Cloneable, java.io.Serializable
{
    public GetCorpUrlResponse()
    {
    }

    public GetCorpUrlResponse(int retCode, long corpUrlVersion, CorpUrl[] corpUrl)
    {
        this.retCode = retCode;
        this.corpUrlVersion = corpUrlVersion;
        this.corpUrl = corpUrl;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetCorpUrlResponse _r = null;
        if(rhs instanceof GetCorpUrlResponse)
        {
            _r = (GetCorpUrlResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(corpUrlVersion != _r.corpUrlVersion)
            {
                return false;
            }
            // Arrays.equals checks the length and each element's equals, so two separate arrays
            // [a, b] and [a, b] match, while [a, b] and [b, a] do not; two null arrays also match.
            if(!java.util.Arrays.equals(corpUrl, _r.corpUrl))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpUrlResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corpUrlVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, corpUrl);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the corpUrl array, so changing an element through one
            // also changes it in the other.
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
        __os.writeLong(corpUrlVersion);
        // The helper writes the whole array after the two scalars; __read calls
        // CorpUrlListHelper.read at the same point.
        CorpUrlListHelper.write(__os, corpUrl);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        corpUrlVersion = __is.readLong();
        corpUrl = CorpUrlListHelper.read(__is);
    }

    public static final long serialVersionUID = 92558696L;

    public int retCode;

    public long corpUrlVersion;

    public CorpUrl[] corpUrl;
}
