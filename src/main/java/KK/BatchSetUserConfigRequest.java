/*
 * Holds an int array and a UserConfig array for a batch config update. __write writes them to a
 * BasicStream in that order, and __read reads them back in the same order. equals compares both
 * arrays by content, hashCode hashes both, and clone is shallow, so a clone shares both arrays.
 */
package KK;

public class BatchSetUserConfigRequest implements java.lang.Cloneable,
                                                  java.io.Serializable
{
    public int[] userList;

    public UserConfig[] userConfig;

    public BatchSetUserConfigRequest()
    {
    }

    public BatchSetUserConfigRequest(int[] userList, UserConfig[] userConfig)
    {
        this.userList = userList;
        this.userConfig = userConfig;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BatchSetUserConfigRequest _r = null;
        if(rhs instanceof BatchSetUserConfigRequest)
        {
            _r = (BatchSetUserConfigRequest)rhs;
        }

        if(_r != null)
        {
            if(!java.util.Arrays.equals(userList, _r.userList))
            {
                return false;
            }
            // Arrays.equals on an object array calls equals on each pair of elements, so this
            // result depends on UserConfig.equals; arrays of different lengths are unequal.
            if(!java.util.Arrays.equals(userConfig, _r.userConfig))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BatchSetUserConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, userList);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Each array goes through its own sequence helper, and __read must call the matching
        // helpers in the same order.
        Ice.IntSeqHelper.write(__os, userList);
        KK.UserConfigListHelper.write(__os, userConfig);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        userList = Ice.IntSeqHelper.read(__is);
        userConfig = KK.UserConfigListHelper.read(__is);
    }

    public static final long serialVersionUID = -1069102953L;
}
