/*
 * CorpInfoNew describes a corporation as CorpInfo does, but also carries two extra name strings,
 * corpNameEN and corpNameTC, placed right after corpName. equals demands that all ten fields
 * match, comparing the logo by content. hashCode mixes in the type id, then the same ten fields in
 * declaration order. __write and __read use that same order, so from the fourth field on the
 * stream layout differs from CorpInfo's, and bytes written for one type would be misread as the
 * other.
 */
package KK;

public class CorpInfoNew implements Cloneable, java.io.Serializable
{
    public int corpID;

    public String corpCode;

    public String corpName;

    //  国际化名称
    public String corpNameEN;

    public String corpNameTC;

    public byte[] logo;

    public EAuthType authType;

    public long corpUrlVersion;

    public long corpConfigVersion;

    public long lastUpdate;

    /**
     * Only authType gets a default, LocalAuth; all four strings and the logo stay null, and the
     * three longs stay zero.
     */
    public CorpInfoNew()
    {
        this.authType = EAuthType.LocalAuth;
    }

    public CorpInfoNew(int corpID, String corpCode, String corpName, String corpNameEN, String corpNameTC, byte[] logo, EAuthType authType, long corpUrlVersion, long corpConfigVersion, long lastUpdate)
    {
        this.corpID = corpID;
        this.corpCode = corpCode;
        this.corpName = corpName;
        this.corpNameEN = corpNameEN;
        this.corpNameTC = corpNameTC;
        this.logo = logo;
        this.authType = authType;
        this.corpUrlVersion = corpUrlVersion;
        this.corpConfigVersion = corpConfigVersion;
        this.lastUpdate = lastUpdate;
    }

    /**
     * Each String field matches null to null or by equals, so a null corpNameEN never equals an
     * empty one.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CorpInfoNew _r = null;
        if(rhs instanceof CorpInfoNew)
        {
            _r = (CorpInfoNew)rhs;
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
            if(this.corpNameEN != _r.corpNameEN && (this.corpNameEN == null || _r.corpNameEN == null || !this.corpNameEN.equals(_r.corpNameEN)))
            {
                return false;
            }
            if(this.corpNameTC != _r.corpNameTC && (this.corpNameTC == null || _r.corpNameTC == null || !this.corpNameTC.equals(_r.corpNameTC)))
            {
                return false;
            }
            // The logo is compared element by element rather than by reference, so a freshly
            // decoded copy of the same bytes still matches.
            if(!java.util.Arrays.equals(this.logo, _r.logo))
            {
                return false;
            }
            if(this.authType != _r.authType && (this.authType == null || _r.authType == null || !this.authType.equals(_r.authType)))
            {
                return false;
            }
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpInfoNew");
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpName);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, this.logo);
        __h = IceInternal.HashUtil.hashAdd(__h, this.authType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpUrlVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpConfigVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, this.lastUpdate);
        return __h;
    }

    /**
     * The copy shares the logo array with the original. The strings and the enum are immutable, so
     * only the logo is exposed to shared changes.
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
     * The wire order is int, four strings, bytes, enum, three longs. Inserting or moving a field
     * here without the same change in __read shifts every later field; for example, reading
     * corpNameEN before corpName would swap the two names.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(corpID);
        __os.writeString(corpCode);
        __os.writeString(corpName);
        __os.writeString(corpNameEN);
        __os.writeString(corpNameTC);
        Ice.ByteSeqHelper.write(__os, logo);
        authType.__write(__os);
        __os.writeLong(corpUrlVersion);
        __os.writeLong(corpConfigVersion);
        __os.writeLong(lastUpdate);
    }

    /**
     * Each read assigns the next value from the stream, so this sequence must mirror __write
     * exactly; authType is rebuilt through EAuthType.__read.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        corpCode = __is.readString();
        corpName = __is.readString();
        corpNameEN = __is.readString();
        corpNameTC = __is.readString();
        logo = Ice.ByteSeqHelper.read(__is);
        authType = EAuthType.__read(__is);
        corpUrlVersion = __is.readLong();
        corpConfigVersion = __is.readLong();
        lastUpdate = __is.readLong();
    }

    /**
     * Changing this value stops Java serialization from reading previously stored CorpInfoNew
     * objects.
     */
    static public final long serialVersionUID = -624093597L;
}
