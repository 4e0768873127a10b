/*
 * Carries a batch resource-check request as a value object: two ints, a byte array, a string array
 * and a string-to-string map. __write puts the fields on an IceInternal.BasicStream in declaration
 * order, and __read takes them back in that same order, so the two methods must change together or
 * the stream is misread. equals and hashCode both cover every field, and clone is shallow, so a
 * clone shares its arrays and map with the original.
 */
package KK;

public class BatchCheckResValidRequest implements java.lang.Cloneable,
                                                  java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] uris;

    public java.util.Map<String, String> ext;

    public BatchCheckResValidRequest()
    {
    }

    public BatchCheckResValidRequest(int deviceID, int userID, byte[] userVoucher, String[] uris, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.uris = uris;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BatchCheckResValidRequest _r = null;
        if(rhs instanceof BatchCheckResValidRequest)
        {
            _r = (BatchCheckResValidRequest)rhs;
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
            // Arrays.equals compares element by element and treats two null arrays as equal, but a
            // null array and an empty array are unequal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(uris, _r.uris))
            {
                return false;
            }
            // The reference test lets two nulls, or the same map, pass at once; past it, a null on
            // either side, or maps with different entries, makes the objects unequal.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Seeding with the type's scoped name ties the hash to this type as well as to the field
        // values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BatchCheckResValidRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, uris);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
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
            // The class implements Cloneable, so super.clone does not throw here; if it did with
            // assertions off, the method would return null.
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // This write order is the wire layout, and __read must read the same fields in the same
        // order.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.StringSeqHelper.write(__os, uris);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        uris = Ice.StringSeqHelper.read(__is);
        ext = KK.ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1383859511L;
}
