/*
 * Value struct for one user ID with two device ID and presence pairs, the p- and m-prefixed
 * fields, plus a device type and OS platform on the m side. It supports equality, hashing, shallow
 * cloning and Ice stream marshaling. The no-arg constructor sets both presences to Offline, the
 * device type to PC and the platform to Windows, so no enum field starts null. __write and __read
 * walk the seven fields in one fixed order, and each enum writes and reads itself.
 */
package KK;

public class UserState implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 262401461L;

    public int userID;

    public int pDeviceID;

    public EPresence pPresence;

    public int mDeviceID;

    public EPresence mPresence;

    public EDeviceType mdeviceType;

    public EOSPlatform mosPlatform;

    public UserState()
    {
        this.pPresence = KK.EPresence.Offline;
        this.mPresence = KK.EPresence.Offline;
        this.mdeviceType = KK.EDeviceType.PC;
        this.mosPlatform = KK.EOSPlatform.Windows;
    }

    /**
     * The enum arguments are stored as given; each must be non-null for __write to succeed, since
     * __write calls a method on every enum field.
     */
    public UserState(int userID, int pDeviceID, EPresence pPresence, int mDeviceID, EPresence mPresence, EDeviceType mdeviceType, EOSPlatform mosPlatform)
    {
        this.userID = userID;
        this.pDeviceID = pDeviceID;
        this.pPresence = pPresence;
        this.mDeviceID = mDeviceID;
        this.mPresence = mPresence;
        this.mdeviceType = mdeviceType;
        this.mosPlatform = mosPlatform;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserState _r = null;
        if(rhs instanceof UserState)
        {
            _r = (UserState) rhs;
        }

        if(_r != null)
        {
            if(userID != _r.userID)
            {
                return false;
            }
            if(pDeviceID != _r.pDeviceID)
            {
                return false;
            }
            // Enum fields match when they are the same reference, or both non-null and equal; a
            // null against a non-null value fails.
            if(pPresence != _r.pPresence && (pPresence == null || _r.pPresence == null || !pPresence.equals(_r.pPresence)))
            {
                return false;
            }
            if(mDeviceID != _r.mDeviceID)
            {
                return false;
            }
            if(mPresence != _r.mPresence && (mPresence == null || _r.mPresence == null || !mPresence.equals(_r.mPresence)))
            {
                return false;
            }
            if(mdeviceType != _r.mdeviceType && (mdeviceType == null || _r.mdeviceType == null || !mdeviceType.equals(_r.mdeviceType)))
            {
                return false;
            }
            if(mosPlatform != _r.mosPlatform && (mosPlatform == null || _r.mosPlatform == null || !mosPlatform.equals(_r.mosPlatform)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserState");
        // Fields are mixed in declaration order after the type id, so reordering these lines
        // changes every hash value produced.
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, pDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, pPresence);
        __h = IceInternal.HashUtil.hashAdd(__h, mDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, mPresence);
        __h = IceInternal.HashUtil.hashAdd(__h, mdeviceType);
        __h = IceInternal.HashUtil.hashAdd(__h, mosPlatform);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares the same enum references as the
            // original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert (false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(userID);
        __os.writeInt(pDeviceID);
        // pPresence.__write throws NullPointerException if the field is null, so it must be set
        // before marshaling.
        pPresence.__write(__os);
        __os.writeInt(mDeviceID);
        mPresence.__write(__os);
        mdeviceType.__write(__os);
        mosPlatform.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        userID = __is.readInt();
        pDeviceID = __is.readInt();
        // Each enum type decodes its own value through its static __read, in the same slot order
        // that __write used.
        pPresence = EPresence.__read(__is);
        mDeviceID = __is.readInt();
        mPresence = EPresence.__read(__is);
        mdeviceType = EDeviceType.__read(__is);
        mosPlatform = EOSPlatform.__read(__is);
    }
}
