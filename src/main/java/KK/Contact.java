/*
 * Contact holds one contact record: an int id, an EContactType, an EState, a user configuration
 * string and a lastUpdate long, passed as a value through Ice calls. Two instances are equal only
 * when all five fields match. hashCode folds the same five fields in the same order, so equal
 * objects hash alike. __write and __read move the fields through an Ice BasicStream in one fixed
 * order, so whatever one writes the other must read.
 */
package KK;

public class Contact implements Cloneable, java.io.Serializable
{
    public int contactID;

    public EContactType contactType;

    public EState contactState;

    public String userConfig;

    public long lastUpdate;

    /**
     * The no-argument form leaves contactID and lastUpdate at zero and userConfig null, but picks
     * ContactUser and Valid so both enum fields are non-null for __write.
     */
    public Contact()
    {
        this.contactType = EContactType.ContactUser;
        this.contactState = EState.Valid;
    }

    public Contact(int contactID, EContactType contactType, EState contactState, String userConfig, long lastUpdate)
    {
        this.contactID = contactID;
        this.contactType = contactType;
        this.contactState = contactState;
        this.userConfig = userConfig;
        this.lastUpdate = lastUpdate;
    }

    /**
     * A null or non-Contact argument leaves _r null and yields false. Reference fields count as
     * equal when both are null or both are non-null and equal, so a null userConfig never matches
     * an empty one.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        Contact _r = null;
        if(rhs instanceof Contact)
        {
            _r = (Contact)rhs;
        }

        if(_r != null)
        {
            if(this.contactID != _r.contactID)
            {
                return false;
            }
            if(this.contactType != _r.contactType && (this.contactType == null || _r.contactType == null || !this.contactType.equals(_r.contactType)))
            {
                return false;
            }
            if(this.contactState != _r.contactState && (this.contactState == null || _r.contactState == null || !this.contactState.equals(_r.contactState)))
            {
                return false;
            }
            if(this.userConfig != _r.userConfig && (this.userConfig == null || _r.userConfig == null || !this.userConfig.equals(_r.userConfig)))
            {
                return false;
            }
            if(this.lastUpdate != _r.lastUpdate)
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
        // Seeding with the type id string mixes the type into the hash before any field.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::Contact");
        __h = IceInternal.HashUtil.hashAdd(__h, this.contactID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.contactType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.contactState);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, this.lastUpdate);
        return __h;
    }

    /**
     * Object.clone copies fields shallowly, but every field is a primitive, an immutable String or
     * an enum constant, so the copy shares nothing mutable.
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
     * The wire layout is int, contactType, contactState, string, long, and __read must consume
     * them in that order. Both enum fields must be non-null here because their own __write is
     * called.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(contactID);
        contactType.__write(__os);
        contactState.__write(__os);
        __os.writeString(userConfig);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        contactID = __is.readInt();
        contactType = EContactType.__read(__is);
        contactState = EState.__read(__is);
        userConfig = __is.readString();
        lastUpdate = __is.readLong();
    }

    /**
     * Java serialization checks this value, so changing it stops previously serialized Contact
     * objects from being read back.
     */
    static public final long serialVersionUID = 835986574L;
}
