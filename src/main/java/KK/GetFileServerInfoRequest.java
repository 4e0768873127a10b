/*
 * Carries a device id, a user id, a corp id, a userVoucher byte array and an account string. It
 * marshals them to an Ice BasicStream as three ints, a byte sequence and a string. equals compares
 * the byte array element by element and the string by content, and hashCode mixes the same five
 * fields after the type id, so equal objects get equal hashes.
 */
package KK;

import Ice.ByteSeqHelper;

public class GetFileServerInfoRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int corpID;

    public byte[] userVoucher;

    public java.lang.String account;

    public GetFileServerInfoRequest()
    {
    }

    public GetFileServerInfoRequest(int deviceID, int userID, int corpID, byte[] userVoucher, java.lang.String account)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.corpID = corpID;
        this.userVoucher = userVoucher;
        this.account = account;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetFileServerInfoRequest _r = null;
        if(rhs instanceof GetFileServerInfoRequest)
        {
            _r = (GetFileServerInfoRequest)rhs;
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
            if(corpID != _r.corpID)
            {
                return false;
            }
            // Arrays.equals makes two vouchers with identical bytes equal even when they are
            // different arrays; a plain reference check would make every freshly read copy
            // unequal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Null-aware string check: both null is a match, one null is a mismatch, and otherwise
            // String.equals decides.
            if(account != _r.account && (account == null || _r.account == null || !account.equals(_r.account)))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetFileServerInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, account);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // Shallow copy: the clone shares the userVoucher array, so writing into its bytes also
        // changes the original.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(corpID);
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(account);
    }

    /**
     * Reads in write order: three ints, then the byte sequence, then the string.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        corpID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        account = __is.readString();
    }

    public static final long serialVersionUID = -1399485492L;
}
