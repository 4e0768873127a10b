/*
 * Reply to a contact request, holding an int result code and an array of Contact entries. __write
 * sends retCode and then the array through ContactListHelper, and __read reads them back in that
 * order. equals, hashCode and clone cover both fields.
 */
package KK;

public class GetContactResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public Contact[] contacts;

    public
    GetContactResponse()
    {
    }

    public
    GetContactResponse(int retCode, Contact[] contacts)
    {
        this.retCode = retCode;
        this.contacts = contacts;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetContactResponse _r = null;
        if(rhs instanceof GetContactResponse)
        {
            _r = (GetContactResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The arrays are compared element by element using Contact.equals, so both length and
            // order matter. An empty array does not equal null.
            if(!java.util.Arrays.equals(contacts, _r.contacts))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetContactResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, contacts);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone and this object share one contacts array.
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
        __os.writeInt(retCode);
        ContactListHelper.write(__os, contacts);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        contacts = ContactListHelper.read(__is);
    }

    /**
     * Changing this value breaks deserialization of earlier serialized instances.
     */
    public static final long serialVersionUID = -933393373L;
}
