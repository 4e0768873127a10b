/*
 * Holds a request of device id, user id, a userVoucher byte array and an array of UserConfig
 * entries. equals compares both arrays element by element, and hashCode folds all four fields
 * after the type name. clone gives a shallow copy. __write and __read stream the ints, then the
 * voucher, then the list via UserConfigListHelper, in one fixed order.
 */
package KK;

public class SetUserConfigRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public UserConfig[] userConfig;

    public SetUserConfigRequest()
    {
    }

    public SetUserConfigRequest(int deviceID, int userID, byte[] userVoucher, UserConfig[] userConfig)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userConfig = userConfig;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null for null or any other type, so such arguments end in false.
        SetUserConfigRequest _r = null;
        if(rhs instanceof SetUserConfigRequest)
        {
            _r = (SetUserConfigRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Arrays.equals on the UserConfig array checks equal length and then compares each
            // pair of entries with their own equals; two null arrays are equal.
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
        // The scoped type name seeds the hash, and the fields follow in declaration order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetUserConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: the clone shares the voucher array and the same UserConfig
            // array, including its entries.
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
        // The list goes last, after the two ints and the voucher. __read must decode in exactly
        // this order.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        UserConfigListHelper.write(__os, userConfig);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // The element layout of each UserConfig entry is set by UserConfigListHelper, so both ends
        // must use the same helper.
        userConfig = UserConfigListHelper.read(__is);
    }

    public static final long serialVersionUID = -1823244496L;
}
