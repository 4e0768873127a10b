/*
 * Carries a return code, a long corpConfigVersion and an array of CorpConfig as a response
 * structure, with value equality, hashing, shallow cloning and Ice stream marshaling. __write
 * emits the int, the long, then the list through CorpConfigListHelper, and __read consumes them in
 * that same order, so a reader must take four bytes and then eight before the list.
 */
package KK;

public class GetSystemConfigResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public long corpConfigVersion;

    public CorpConfig[] systemConfig;

    public GetSystemConfigResponse()
    {
    }

    public GetSystemConfigResponse(int retCode, long corpConfigVersion, CorpConfig[] systemConfig)
    {
        this.retCode = retCode;
        this.corpConfigVersion = corpConfigVersion;
        this.systemConfig = systemConfig;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSystemConfigResponse _r = null;
        if(rhs instanceof GetSystemConfigResponse)
        {
            _r = (GetSystemConfigResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(corpConfigVersion != _r.corpConfigVersion)
            {
                return false;
            }
            // Element-wise comparison through CorpConfig.equals; two null arrays are equal, null
            // and an empty array are not.
            if(!java.util.Arrays.equals(systemConfig, _r.systemConfig))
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
        // Seed 5381, then the type ID and the three fields in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSystemConfigResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corpConfigVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, systemConfig);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: systemConfig is shared with the original.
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
        __os.writeLong(corpConfigVersion);
        CorpConfigListHelper.write(__os, systemConfig);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        corpConfigVersion = __is.readLong();
        // The list comes last, after the version, matching __write.
        systemConfig = CorpConfigListHelper.read(__is);
    }

    public static final long serialVersionUID = 1991961673L;
}
