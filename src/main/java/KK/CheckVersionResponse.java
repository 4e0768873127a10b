/*
 * Pairs an int return code with a nested ClientPackageInfo and moves both across a BasicStream.
 * The nested value is written and read inline, right after retCode. Its own field order is
 * therefore part of this message's layout.
 */
package KK;

/**
 * 
 * 检查更新返回包
 *
 **/
public class CheckVersionResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1719336878L;

    /**
     * 返回码
     **/
    public int retCode;

    /**
     * 安装包信息
     **/
    public ClientPackageInfo packageInfo;

    public CheckVersionResponse()
    {
    }

    public CheckVersionResponse(int retCode, ClientPackageInfo packageInfo)
    {
        this.retCode = retCode;
        this.packageInfo = packageInfo;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CheckVersionResponse _r = null;
        if(rhs instanceof CheckVersionResponse)
        {
            _r = (CheckVersionResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // packageInfo is compared through ClientPackageInfo.equals, so two responses match
            // when the package fields match, not only when they share one instance.
            if(packageInfo != _r.packageInfo && (packageInfo == null || _r.packageInfo == null || !packageInfo.equals(_r.packageInfo)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CheckVersionResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, packageInfo);
        return __h;
    }

    /**
     * This is a shallow copy, so the clone refers to the same ClientPackageInfo object. Edits to
     * that object's fields show in both responses.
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
     * packageInfo must be set before writing, because the no-argument constructor leaves it null
     * and its __write is called directly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        packageInfo.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh ClientPackageInfo is created on every read rather than filling the existing one,
        // so an instance shared with a clone is left untouched.
        packageInfo = new ClientPackageInfo();
        packageInfo.__read(__is);
    }
}
