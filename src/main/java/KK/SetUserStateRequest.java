/*
 * Packs a device ID, user ID, voucher bytes and a UserState into one value that travels over Ice.
 * __write puts the four fields on a BasicStream in declared order, and __read takes them back in
 * that same order. The two methods must change together, or every field after the first mismatch
 * is misread. equals and hashCode cover all four fields, with the voucher compared by byte
 * content, and clone gives a shallow copy.
 */
package KK;

public class SetUserStateRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * Must be non-null before __write, which calls this object's own __write; __read always
     * replaces it with a fresh UserState.
     */
    public UserState state;

    /**
     * Leaves state null, so a request built this way needs state set before it is written.
     */
    public SetUserStateRequest()
    {
    }

    public SetUserStateRequest(int deviceID, int userID, byte[] userVoucher, UserState state)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.state = state;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetUserStateRequest _r = null;
        if(rhs instanceof SetUserStateRequest)
        {
            _r = (SetUserStateRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares by content and treats two null arrays as equal, so distinct
            // but identical voucher arrays still match.
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(this.state != _r.state && (this.state == null || _r.state == null || !this.state.equals(_r.state)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetUserStateRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.state);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert(false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        this.state.__write(__os);
    }

    /**
     * Reads in the order __write wrote; for example, deviceID 7 and userID 42 come off as two ints
     * in that order, and swapping the two reads would set deviceID to 42.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.state = new UserState();
        this.state.__read(__is);
    }

    public static final long serialVersionUID = 1123182305L;
}
