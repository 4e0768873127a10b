/*
 * Carries device, user and app ids, voucher bytes, a resource id, an EEndType action and a
 * trailing uri string, marshaled in that order. The no-argument constructor sets action to Commit
 * but leaves uri and userVoucher null. Equality compares the array by content and the other fields
 * by value. hashCode mixes in the same seven fields.
 */
package KK;

public class EndResUpTaskRequest implements Cloneable, java.io.Serializable
{
    public EndResUpTaskRequest()
    {
        // Prevents a NullPointerException in __write, which calls action.__write without a null
        // check.
        action = KK.EEndType.Commit;
    }

    public EndResUpTaskRequest(int deviceID, int userID, int appID, byte[] userVoucher, int resourceID, KK.EEndType action, String uri)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.resourceID = resourceID;
        this.action = action;
        this.uri = uri;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EndResUpTaskRequest _r = null;
        if(rhs instanceof EndResUpTaskRequest)
        {
            _r = (EndResUpTaskRequest)rhs;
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
            if(!java.util.Objects.equals(action, _r.action))
            {
                return false;
            }
            // Objects.equals lets a null uri match only another null uri, without throwing.
            if(!java.util.Objects.equals(uri, _r.uri))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndResUpTaskRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        // Any field added to equals must also be added here, or equal requests could hash
        // differently.
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone shares the userVoucher array with the original.
            // The String and enum references are shared too, but neither can be changed in place.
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
        action.__write(__os);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        resourceID = __is.readInt();
        action = KK.EEndType.__read(__is);
        // The uri is last in the stream, so it is read only after the action enum has been
        // decoded.
        uri = __is.readString();
    }

    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public int resourceID;

    public KK.EEndType action;

    public String uri;

    public static final long serialVersionUID = 1603219469L;
}
