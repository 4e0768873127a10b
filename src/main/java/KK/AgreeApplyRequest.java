/*
 * Holds the public fields of one request: a device id, a user id, a byte voucher, a notify id, a
 * free-text comment and a string-to-string extension map. Callers set the fields through the full
 * constructor or directly. `__write` then puts them on an Ice stream, and `__read` fills an
 * instance from one in the same order. `equals` and `hashCode` cover all six fields, and `clone`
 * returns a shallow copy.
 */
package KK;

import Ice.ByteSeqHelper;

public class AgreeApplyRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int notifyId;

    public String comment;

    public java.util.Map<String, String> ext;

    public AgreeApplyRequest()
    {
    }

    public AgreeApplyRequest(int deviceID, int userID, byte[] userVoucher, int notifyId, String comment, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.notifyId = notifyId;
        this.comment = comment;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AgreeApplyRequest _r = null;
        if(rhs instanceof AgreeApplyRequest)
        {
            _r = (AgreeApplyRequest)rhs;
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
            // `Arrays.equals` compares the voucher bytes by content, so two distinct arrays
            // holding the same bytes match, and two null vouchers match as well.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            // The reference test covers both-null and same-instance strings at once; past it, one
            // null side makes the requests unequal, otherwise `String.equals` decides.
            if(comment != _r.comment && (comment == null || _r.comment == null || !comment.equals(_r.comment)))
            {
                return false;
            }
            // `Objects.equals` defers to the map's own `equals` when both are non-null, and treats
            // two null maps as equal.
            if(!java.util.Objects.equals(ext, _r.ext))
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
        // The hash starts from 5381 and folds in the type id string, then every field in
        // declaration order, so each value changes the result.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AgreeApplyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, comment);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // `Object.clone` copies field by field, so the copy shares the same voucher array and
            // `ext` map with the original; changing either one shows through both.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The stream carries no field names, so this order must match `__read` exactly; swapping two
     * writes makes the reader take each later value from the wrong place.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(notifyId);
        __os.writeString(comment);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        notifyId = __is.readInt();
        comment = __is.readString();
        ext = KK.ExtMapHelper.read(__is);
    }

    /**
     * Version stamp checked by Java serialization when an instance is read back.
     */
    public static final long serialVersionUID = -562149626L;
}
