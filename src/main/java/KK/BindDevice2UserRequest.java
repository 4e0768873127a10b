/*
 * Pairs an int deviceID with an int array for a device-binding request. __write writes the int and
 * then the array through IntSeqHelper, and __read reads them back in that order. equals and
 * hashCode cover both fields, with the array compared by content, and clone is shallow, so a clone
 * shares the array.
 */
package KK;

public class BindDevice2UserRequest implements java.lang.Cloneable,
                                               java.io.Serializable
{
    public int deviceID;

    public int[] userIDList;

    public BindDevice2UserRequest()
    {
    }

    public BindDevice2UserRequest(int deviceID, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userIDList = userIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BindDevice2UserRequest _r = null;
        if(rhs instanceof BindDevice2UserRequest)
        {
            _r = (BindDevice2UserRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Order matters in this comparison: two arrays with the same ids in a different order
            // are unequal, and so are a null array and an empty one.
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BindDevice2UserRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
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
        __os.writeInt(deviceID);
        // The array follows the int on the stream, and __read must keep that order.
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 732476651L;
}
