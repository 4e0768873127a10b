/*
 * Carries a request to add contacts, listing user IDs and group IDs, plus device, user and voucher
 * fields. equals and hashCode cover every field, comparing arrays by content; clone is shallow;
 * __write and __read share one field order, so the two must change together.
 */
package KK;

/**
 *
 * Add contact
 *
 **/
public class AddContactRequest implements Cloneable, java.io.Serializable
{

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    public int[] groupIDList;

    public AddContactRequest()
    {
    }

    public AddContactRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList, int[] groupIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
        this.groupIDList = groupIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddContactRequest _r = null;
        if(rhs instanceof AddContactRequest)
        {
            _r = (AddContactRequest)rhs;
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
            // Two null arrays count as equal, and non-null arrays are compared element by element;
            // a null array and an empty one differ.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(groupIDList, _r.groupIDList))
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
        // Seeds with 5381 and the type id string, then folds in all five fields in declaration
        // order, so objects equal under equals get the same hash.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddContactRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, groupIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares all three arrays with the original, so writing into an array
            // element is seen by both objects; replace the array first to keep them apart.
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
        // Wire order is deviceID, userID, userVoucher, userIDList, groupIDList, and __read follows
        // the same sequence.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, userIDList);
        Ice.IntSeqHelper.write(__os, groupIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
        groupIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1508633178L;
}
