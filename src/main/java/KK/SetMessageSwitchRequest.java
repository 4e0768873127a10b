/*
 * Holds one request as plain public fields: device id, user id, the userVoucher byte array, a
 * service id and the EState msgOffFlag. equals and hashCode give it value semantics over all five
 * fields, and clone makes a shallow copy. __write and __read move the fields through an Ice
 * BasicStream in one fixed order, and both ends must share that order.
 */
package KK;

public class SetMessageSwitchRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int serviceID;

    public EState msgOffFlag;

    public SetMessageSwitchRequest()
    {
        // Starts the flag at EState.InValid instead of null. A default-built request can therefore
        // go through __write, which calls a method on msgOffFlag.
        this.msgOffFlag = EState.InValid;
    }

    public SetMessageSwitchRequest(int deviceID, int userID, byte[] userVoucher, int serviceID, EState msgOffFlag)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
        this.msgOffFlag = msgOffFlag;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null when rhs is null or of another type, so the final return false covers both
        // cases.
        SetMessageSwitchRequest _r = null;
        if(rhs instanceof SetMessageSwitchRequest)
        {
            _r = (SetMessageSwitchRequest)rhs;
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
            // Arrays.equals compares the voucher bytes by content, and two null arrays count as
            // equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(serviceID != _r.serviceID)
            {
                return false;
            }
            // The identity test lets the same constant or two nulls match at once. Past it, both
            // flags must be non-null and equal.
            if(msgOffFlag != _r.msgOffFlag)
            {
                if(msgOffFlag == null || _r.msgOffFlag == null || !msgOffFlag.equals(_r.msgOffFlag))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Folds in the scoped type name first, then each field in declaration order. Two types
        // with the same field values still start from different seeds.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetMessageSwitchRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgOffFlag);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the same userVoucher array
            // with this object.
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
        // The write order is the wire layout. __read takes the fields back in exactly this order;
        // swapping any two would misread every field after them.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
        // msgOffFlag must be non-null here, since the call is made on the field itself.
        msgOffFlag.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
        msgOffFlag = EState.__read(__is);
    }

    public static final long serialVersionUID = -1106171356L;
}
