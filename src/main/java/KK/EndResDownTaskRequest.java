/*
 * Carries device, user and app ids, voucher bytes, a resource id and an EEndType action as an Ice
 * struct. The no-argument constructor presets action to Commit so a default instance can be
 * written. The full constructor stores action exactly as given. __write and __read walk the six
 * fields in one fixed order, and both must keep it.
 */
package KK;

public class EndResDownTaskRequest implements Cloneable, java.io.Serializable
{
    public EndResDownTaskRequest()
    {
        // Without this default, __write would throw a NullPointerException at action.__write on a
        // freshly built request.
        action = KK.EEndType.Commit;
    }

    public EndResDownTaskRequest(int deviceID, int userID, int appID, byte[] userVoucher, int resourceID, KK.EEndType action)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.resourceID = resourceID;
        this.action = action;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EndResDownTaskRequest _r = null;
        if(rhs instanceof EndResDownTaskRequest)
        {
            _r = (EndResDownTaskRequest)rhs;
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
            if(appID != _r.appID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            // Objects.equals treats two null actions as equal, so this check never throws even
            // when action is unset.
            if(!java.util.Objects.equals(action, _r.action))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndResDownTaskRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone shares the userVoucher array with the original.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(resourceID);
        // Throws NullPointerException if action is null, for example after passing null to the
        // full constructor.
        action.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        // The enum sits after resourceID in the stream, the same position __write gave it.
        action = KK.EEndType.__read(__is);
    }

    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public int resourceID;

    public KK.EEndType action;

    public static final long serialVersionUID = -76811693L;
}
