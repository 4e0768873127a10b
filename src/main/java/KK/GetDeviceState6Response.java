/*
 * Bundles a return code, a deviceState string, an eraseBit int array, a user id and an ext map,
 * and marshals them on an Ice BasicStream in that exact order. equals checks every field by
 * content, with null handling suited to each type. hashCode mixes the same fields in the same
 * order, so equal objects hash alike.
 */
package KK;

import Ice.IntSeqHelper;

public class GetDeviceState6Response implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public java.lang.String deviceState;

    public int[] eraseBit;

    public int userID;

    public java.util.Map<java.lang.String, java.lang.String> ext;

    public GetDeviceState6Response()
    {
    }

    public GetDeviceState6Response(int retCode, java.lang.String deviceState, int[] eraseBit, int userID, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.retCode = retCode;
        this.deviceState = deviceState;
        this.eraseBit = eraseBit;
        this.userID = userID;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceState6Response _r = null;
        if(rhs instanceof GetDeviceState6Response)
        {
            _r = (GetDeviceState6Response)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Strings compare with String.equals, and a null deviceState only matches another
            // null.
            if(deviceState != _r.deviceState && (deviceState == null || _r.deviceState == null || !deviceState.equals(_r.deviceState)))
            {
                return false;
            }
            // This is an element-wise array check: {1,0} against {1,0} is equal, while {1,0}
            // against {0,1} is not.
            if(!java.util.Arrays.equals(eraseBit, _r.eraseBit))
            {
                return false;
            }
            if(userID != _r.userID)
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

    @Override
    public int hashCode()
    {
        // Starts from 5381 and folds in the type id first, then each field in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceState6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceState);
        __h = IceInternal.HashUtil.hashAdd(__h, eraseBit);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // Shallow copy: eraseBit and ext are shared with the original, not duplicated.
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
     * The field order here is the wire layout. __read must match it step for step, or every later
     * field is read from the wrong position.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeString(deviceState);
        IntSeqHelper.write(__os, eraseBit);
        __os.writeInt(userID);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceState = __is.readString();
        eraseBit = IntSeqHelper.read(__is);
        userID = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -961033653L;
}
