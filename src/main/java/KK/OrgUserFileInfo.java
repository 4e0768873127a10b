/*
 * Describes an organization-structure file: a type, a download URL, a time range, counts of
 * departments, users and relations, and an extension map. __write lays out the type, the URL,
 * minTime, maxTime, the three counts and finally the map, and __read consumes them in the same
 * order. Any mismatch between the two shifts every later field. equals and hashCode cover all
 * eight fields, and equals compares the URL and the map through their own equals, allowing for
 * null.
 */
package KK;

/**
 *  组织架构文件
 *  fileUrl：文件的下载地址
 *  minTime - maxTime：组织架构文件中时间范围
 *  numOfDept：文件中包含的部门个数
 *  numOfUser：文件中包含的用户（员工）个数
 */
public class OrgUserFileInfo implements Cloneable, java.io.Serializable
{
    public int type;

    public String fileUrl;

    public long minTime;

    public long maxTime;

    public int numOfDept;

    public int numOfUser;

    public int numOfRel;

    public java.util.Map<String, String> ext;

    public OrgUserFileInfo()
    {
    }

    public OrgUserFileInfo(int type, String fileUrl, long minTime, long maxTime, int numOfDept, int numOfUser, int numOfRel, java.util.Map<String, String> ext)
    {
        this.type = type;
        this.fileUrl = fileUrl;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.numOfDept = numOfDept;
        this.numOfUser = numOfUser;
        this.numOfRel = numOfRel;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        OrgUserFileInfo _r = null;
        if(rhs instanceof OrgUserFileInfo)
        {
            _r = (OrgUserFileInfo)rhs;
        }

        if(_r != null)
        {
            if(type != _r.type)
            {
                return false;
            }
            // Two null URLs count as equal and one null against one non-null does not; otherwise
            // String.equals decides.
            if(fileUrl != _r.fileUrl && (fileUrl == null || _r.fileUrl == null || !fileUrl.equals(_r.fileUrl)))
            {
                return false;
            }
            if(minTime != _r.minTime)
            {
                return false;
            }
            if(maxTime != _r.maxTime)
            {
                return false;
            }
            if(numOfDept != _r.numOfDept)
            {
                return false;
            }
            if(numOfUser != _r.numOfUser)
            {
                return false;
            }
            if(numOfRel != _r.numOfRel)
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::OrgUserFileInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, type);
        __h = IceInternal.HashUtil.hashAdd(__h, fileUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, minTime);
        __h = IceInternal.HashUtil.hashAdd(__h, maxTime);
        __h = IceInternal.HashUtil.hashAdd(__h, numOfDept);
        __h = IceInternal.HashUtil.hashAdd(__h, numOfUser);
        __h = IceInternal.HashUtil.hashAdd(__h, numOfRel);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * The clone shares fileUrl and the ext map with the original; only the primitive fields are
     * independent copies.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(type);
        // The URL string sits between the int type and the two longs, so a reader must take a
        // string here before it reads the time range.
        __os.writeString(fileUrl);
        // minTime comes before maxTime on the wire, and __read assigns them in the same order, so
        // the range is not swapped.
        __os.writeLong(minTime);
        __os.writeLong(maxTime);
        __os.writeInt(numOfDept);
        __os.writeInt(numOfUser);
        __os.writeInt(numOfRel);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        type = __is.readInt();
        fileUrl = __is.readString();
        minTime = __is.readLong();
        maxTime = __is.readLong();
        numOfDept = __is.readInt();
        numOfUser = __is.readInt();
        numOfRel = __is.readInt();
        // The map is read last, after numOfRel, which matches where __write placed it.
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this value makes OrgUserFileInfo objects serialized earlier with Java serialization
     * fail to deserialize.
     */
    public static final long serialVersionUID = -1821798598L;
}
