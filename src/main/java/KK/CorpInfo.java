/*
 * CorpInfo describes a corporation: a numeric id, code and name strings, logo bytes, an EAuthType,
 * two version counters for URLs and configuration, and a lastUpdate long. equals requires all
 * eight fields to match and compares the logo byte by byte. hashCode mixes in the type id, then
 * the same eight fields in order. __write lays the fields out in declaration order, with the logo
 * going through Ice.ByteSeqHelper, and __read reads them back in that order, so the two must
 * change together.
 */
package KK;

public class CorpInfo implements Cloneable, java.io.Serializable
{
    public int corpID;

    public String corpCode;

    public String corpName;

    public byte[] logo;

    public EAuthType authType;

    public long corpUrlVersion;

    public long corpConfigVersion;

    public long lastUpdate;

    /**
     * Only authType gets a default, LocalAuth; the strings and logo stay null and the numbers stay
     * zero.
     */
    public CorpInfo()
    {
        this.authType = EAuthType.LocalAuth;
    }

    public CorpInfo(int corpID, String corpCode, String corpName, byte[] logo, EAuthType authType, long corpUrlVersion, long corpConfigVersion, long lastUpdate)
    {
        this.corpID = corpID;
        this.corpCode = corpCode;
        this.corpName = corpName;
        this.logo = logo;
        this.authType = authType;
        this.corpUrlVersion = corpUrlVersion;
        this.corpConfigVersion = corpConfigVersion;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CorpInfo _r = null;
        if(rhs instanceof CorpInfo)
        {
            _r = (CorpInfo)rhs;
        }

        if(_r != null)
        {
            if(this.corpID != _r.corpID)
            {
                return false;
            }
            if(this.corpCode != _r.corpCode && (this.corpCode == null || _r.corpCode == null || !this.corpCode.equals(_r.corpCode)))
            {
                return false;
            }
            if(this.corpName != _r.corpName && (this.corpName == null || _r.corpName == null || !this.corpName.equals(_r.corpName)))
            {
                return false;
            }
            // Arrays.equals compares contents, so two separate logos {1, 2, 3} are equal, and a
            // null logo equals only another null.
            if(!java.util.Arrays.equals(this.logo, _r.logo))
            {
                return false;
            }
            if(this.authType != _r.authType && (this.authType == null || _r.authType == null || !this.authType.equals(_r.authType)))
            {
                return false;
            }
            // The two version counters are compared separately, so otherwise identical data with
            // one counter bumped counts as different.
            if(this.corpUrlVersion != _r.corpUrlVersion)
            {
                return false;
            }
            if(this.corpConfigVersion != _r.corpConfigVersion)
            {
                return false;
            }
            if(this.lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpName);
        __h = IceInternal.HashUtil.hashAdd(__h, this.logo);
        __h = IceInternal.HashUtil.hashAdd(__h, this.authType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpUrlVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpConfigVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, this.lastUpdate);
        return __h;
    }

    /**
     * Object.clone is shallow, so the copy and the original share one logo array; writing
     * copy.logo[0] also changes the original's logo.
     */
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

    /**
     * The layout is int, two strings, byte sequence, enum, then three longs. authType must be
     * non-null because its own __write is called.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(corpID);
        __os.writeString(corpCode);
        __os.writeString(corpName);
        Ice.ByteSeqHelper.write(__os, logo);
        authType.__write(__os);
        __os.writeLong(corpUrlVersion);
        __os.writeLong(corpConfigVersion);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        corpCode = __is.readString();
        corpName = __is.readString();
        logo = Ice.ByteSeqHelper.read(__is);
        authType = EAuthType.__read(__is);
        corpUrlVersion = __is.readLong();
        corpConfigVersion = __is.readLong();
        lastUpdate = __is.readLong();
    }

    /**
     * Java serialization compares this value, so changing it stops previously serialized CorpInfo
     * objects from being read.
     */
    static public final long serialVersionUID = -291962269L;
}
