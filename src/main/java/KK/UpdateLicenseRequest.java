/*
 * Carries a license update request made of an enterprise ID and a license file path string. The
 * two fields travel over an Ice BasicStream as an int followed by a string, written by __write and
 * read back in the same order by __read. equals compares the ID by value and the path by its text,
 * treating two null paths as equal.
 */
package KK;

/**
 * 
 * 更新授权请求类。<br>
 * 
 **/
public class UpdateLicenseRequest
    implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 企业ID.<br>
     * 
     **/
    public int corpID;

    /**
     * 授权文件路径.<br>
     * 
     **/
    public String licensePath;

    public UpdateLicenseRequest()
    {
    }

    public UpdateLicenseRequest(int corpID, String licensePath)
    {
        this.corpID = corpID;
        this.licensePath = licensePath;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateLicenseRequest _r = null;
        if(rhs instanceof UpdateLicenseRequest)
        {
            _r = (UpdateLicenseRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }
            // This check passes on the same reference, including both null, and fails when only
            // one path is null. Otherwise String.equals compares the characters.
            if(licensePath != _r.licensePath && (licensePath == null || _r.licensePath == null || !licensePath.equals(_r.licensePath)))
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
        // The scoped type name goes in before corpID and licensePath, so the hash is not a
        // function of the field values alone.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateLicenseRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, licensePath);
        return __h;
    }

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
        __os.writeInt(corpID);
        __os.writeString(licensePath);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
        licensePath = __is.readString();
    }

    public static final long serialVersionUID = -1300220155L;
}
