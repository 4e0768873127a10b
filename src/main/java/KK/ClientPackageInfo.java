/*
 * Describes a package with nine fields: two ints, packageID and packageSize, and seven strings.
 * __write and __read move the fields in declaration order, interleaving ints and strings.
 * Inserting, removing or reordering a field therefore changes the stream layout for every peer,
 * and also for CheckVersionResponse, which writes this type inline. equals and hashCode read all
 * nine fields in that same order.
 */
package KK;

/**
 * 
 *安装包信息
 *
 **/
public class ClientPackageInfo implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 930829565L;

    /**
     * 安装包ID
     **/
    public int packageID;

    /**
     * 版本号
     **/
    public String packageVersion;

    /**
     * 显示版本
     **/
    public String visibleVersion;

    /**
     * 下载地址
     **/
    public String packageURL;

    /**
     * PLIST下载地址
     **/
    public String plistURL;

    /**
     * 安装包大小
     **/
    public int packageSize;

    /**
     * 安装包摘要
     **/
    public String packageDigest;

    /**
     * 更新内容描述
     **/
    public String packageDesc;

    /**
     * 强制升级标记
     **/
    public String forceFlag;

    public ClientPackageInfo()
    {
    }

    /**
     * Stores each argument as given, and nothing is validated, so null strings are accepted.
     */
    public ClientPackageInfo(int packageID, String packageVersion, String visibleVersion, String packageURL, String plistURL, int packageSize, String packageDigest, String packageDesc, String forceFlag)
    {
        this.packageID = packageID;
        this.packageVersion = packageVersion;
        this.visibleVersion = visibleVersion;
        this.packageURL = packageURL;
        this.plistURL = plistURL;
        this.packageSize = packageSize;
        this.packageDigest = packageDigest;
        this.packageDesc = packageDesc;
        this.forceFlag = forceFlag;
    }

    /**
     * The ints are compared directly and each string null-safely. A string field matches when both
     * references are the same, including both null, or when equals returns true. The first
     * mismatch returns false at once.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ClientPackageInfo _r = null;
        if(rhs instanceof ClientPackageInfo)
        {
            _r = (ClientPackageInfo)rhs;
        }

        if(_r != null)
        {
            if(packageID != _r.packageID)
            {
                return false;
            }
            if(packageVersion != _r.packageVersion && (packageVersion == null || _r.packageVersion == null || !packageVersion.equals(_r.packageVersion)))
            {
                return false;
            }
            if(visibleVersion != _r.visibleVersion && (visibleVersion == null || _r.visibleVersion == null || !visibleVersion.equals(_r.visibleVersion)))
            {
                return false;
            }
            if(packageURL != _r.packageURL && (packageURL == null || _r.packageURL == null || !packageURL.equals(_r.packageURL)))
            {
                return false;
            }
            if(plistURL != _r.plistURL && (plistURL == null || _r.plistURL == null || !plistURL.equals(_r.plistURL)))
            {
                return false;
            }
            if(packageSize != _r.packageSize)
            {
                return false;
            }
            if(packageDigest != _r.packageDigest && (packageDigest == null || _r.packageDigest == null || !packageDigest.equals(_r.packageDigest)))
            {
                return false;
            }
            if(packageDesc != _r.packageDesc && (packageDesc == null || _r.packageDesc == null || !packageDesc.equals(_r.packageDesc)))
            {
                return false;
            }
            if(forceFlag != _r.forceFlag && (forceFlag == null || _r.forceFlag == null || !forceFlag.equals(_r.forceFlag)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeded with 5381, then the type id and all nine fields in declaration order, the same
        // fields equals inspects.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ClientPackageInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, packageID);
        __h = IceInternal.HashUtil.hashAdd(__h, packageVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, visibleVersion);
        __h = IceInternal.HashUtil.hashAdd(__h, packageURL);
        __h = IceInternal.HashUtil.hashAdd(__h, plistURL);
        __h = IceInternal.HashUtil.hashAdd(__h, packageSize);
        __h = IceInternal.HashUtil.hashAdd(__h, packageDigest);
        __h = IceInternal.HashUtil.hashAdd(__h, packageDesc);
        __h = IceInternal.HashUtil.hashAdd(__h, forceFlag);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Every field is an int or a String, so reassigning a field on the copy leaves the
            // original unchanged.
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
        // The layout is an int, four strings, an int, then three strings, and __read must consume
        // exactly this sequence.
        __os.writeInt(packageID);
        __os.writeString(packageVersion);
        __os.writeString(visibleVersion);
        __os.writeString(packageURL);
        __os.writeString(plistURL);
        __os.writeInt(packageSize);
        __os.writeString(packageDigest);
        __os.writeString(packageDesc);
        __os.writeString(forceFlag);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Each read overwrites the current field value, so calling this on a reused object leaves
        // none of its earlier contents.
        packageID = __is.readInt();
        packageVersion = __is.readString();
        visibleVersion = __is.readString();
        packageURL = __is.readString();
        plistURL = __is.readString();
        packageSize = __is.readInt();
        packageDigest = __is.readString();
        packageDesc = __is.readString();
        forceFlag = __is.readString();
    }
}
