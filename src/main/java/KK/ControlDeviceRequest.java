/*
 * ControlDeviceRequest carries a device control request made of an int device id, an EControlType
 * action and an int sequence of erase bits. equals and hashCode both walk deviceID, action and
 * eraseBit in that order, and the array is compared by content. __write emits the id, the action
 * and the array through IntSeqHelper, and __read takes them back in exactly that order.
 */
package KK;

import Ice.IntSeqHelper;

public class ControlDeviceRequest implements Cloneable, java.io.Serializable
{
    //  设备ID
    public int deviceID;

    public EControlType action;

    // 删除域位标记
    public int[] eraseBit;

    /**
     * deviceID defaults to zero and eraseBit to null, while action starts as DeviceLock, so it is
     * non-null for __write unless it is changed.
     */
    public ControlDeviceRequest()
    {
        this.action = EControlType.DeviceLock;
    }

    public ControlDeviceRequest(int deviceID, EControlType action, int[] eraseBit)
    {
        this.deviceID = deviceID;
        this.action = action;
        this.eraseBit = eraseBit;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ControlDeviceRequest _r = null;
        if(rhs instanceof ControlDeviceRequest)
        {
            _r = (ControlDeviceRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.action != _r.action && (this.action == null || _r.action == null || !this.action.equals(_r.action)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.eraseBit, _r.eraseBit))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ControlDeviceRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.action);
        __h = IceInternal.HashUtil.hashAdd(__h, this.eraseBit);
        return __h;
    }

    /**
     * The copy is shallow: the clone and the original share one eraseBit array.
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
     * action must be non-null here because its own __write is called. Reordering any two writes
     * without the same change in __read breaks decoding.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        action.__write(__os);
        IntSeqHelper.write(__os, eraseBit);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        action = EControlType.__read(__is);
        eraseBit = IntSeqHelper.read(__is);
    }

    static public final long serialVersionUID = -1722149482L;
}
