/*
 * Carries a return code and an array of UserConfig, streamed with retCode first and the array
 * through UserConfigListHelper. __read mirrors __write, and equals and hashCode use both fields.
 */
package KK;

public class GetUserConfigResponse implements Cloneable, java.io.Serializable
{
    public int retCode;
    public UserConfig[] userConfig;
    public GetUserConfigResponse()
    {
    }
    public GetUserConfigResponse(int retCode, UserConfig[] userConfig)
    {
        this.retCode = retCode;
        this.userConfig = userConfig;
    }
    /**
     * A null or foreign argument returns false. The arrays match only if their lengths are equal
     * and each pair of elements is equal by UserConfig.equals; two null arrays also match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserConfigResponse _r = null;
        if(rhs instanceof GetUserConfigResponse)
        {
            _r = (GetUserConfigResponse)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userConfig, _r.userConfig))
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
        // The type name is hashed first, then retCode, then the array.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserConfigResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        return __h;
    }
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: both objects share the userConfig array and its elements.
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
        __os.writeInt(retCode);
        // The array must follow retCode, since __read reads the int first.
        UserConfigListHelper.write(__os, userConfig);
    }
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userConfig = UserConfigListHelper.read(__is);
    }
    public static final long serialVersionUID = -710403536L;
}
