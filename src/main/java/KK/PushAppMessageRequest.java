/*
 * Carries a request to push an AppMessage to a list of users under a corp code and app code. It
 * behaves as a value type, with field-by-field equals and hashCode and a shallow clone. __write
 * and __read move the fields to and from an Ice BasicStream. Both methods must keep the same field
 * order (corpCode, appCode, userType, userList, message), because the reader assigns each value
 * purely by its position on the stream.
 */
package KK;

import Ice.StringSeqHelper;

public class PushAppMessageRequest implements Cloneable, java.io.Serializable
{
    /**
     * Only userType gets a default, UserID; the two strings, the user list and the message stay
     * null until they are set or read.
     */
    public PushAppMessageRequest()
    {
        this.userType = UserIDType.UserID;
    }

    public PushAppMessageRequest(String corpCode, String appCode, UserIDType userType, String[] userList, AppMessage message)
    {
        this.corpCode = corpCode;
        this.appCode = appCode;
        this.userType = userType;
        this.userList = userList;
        this.message = message;
    }

    /**
     * Each field matches if both sides hold the same reference or both are null; a null on only
     * one side fails; otherwise the field's own equals decides. userList goes through
     * Arrays.equals, so two null lists match, and so do two lists with the same strings in the
     * same order.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PushAppMessageRequest r = null;
        if(rhs instanceof PushAppMessageRequest)
        {
            r = (PushAppMessageRequest)rhs;
        }

        if(r != null)
        {
            if(this.corpCode != r.corpCode)
            {
                if(this.corpCode == null || r.corpCode == null || !this.corpCode.equals(r.corpCode))
                {
                    return false;
                }
            }
            if(this.appCode != r.appCode)
            {
                if(this.appCode == null || r.appCode == null || !this.appCode.equals(r.appCode))
                {
                    return false;
                }
            }
            if(this.userType != r.userType)
            {
                if(this.userType == null || r.userType == null || !this.userType.equals(r.userType))
                {
                    return false;
                }
            }
            if(!java.util.Arrays.equals(this.userList, r.userList))
            {
                return false;
            }
            if(this.message != r.message)
            {
                if(this.message == null || r.message == null || !this.message.equals(r.message))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // Folding in the type id first gives this struct its own starting value before its fields
        // are mixed in.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PushAppMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.appCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userList);
        __h = IceInternal.HashUtil.hashAdd(__h, this.message);
        return __h;
    }

    /**
     * Object.clone copies field references only, so the copy shares its userList array and its
     * message object with the original.
     */
    @Override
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
     * userType and message have methods called on them, so both must be non-null before writing;
     * the strings and the list are passed straight to the stream.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(this.corpCode);
        __os.writeString(this.appCode);
        this.userType.__write(__os);
        StringSeqHelper.write(__os, this.userList);
        this.message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.corpCode = __is.readString();
        this.appCode = __is.readString();
        this.userType = UserIDType.__read(__is);
        this.userList = StringSeqHelper.read(__is);
        // A fresh AppMessage is created and filled from the stream, so any message object held
        // before the read is replaced, not reused.
        this.message = new AppMessage();
        this.message.__read(__is);
    }

    public String corpCode;

    public String appCode;

    public UserIDType userType;

    public String[] userList;

    public AppMessage message;

    public static final long serialVersionUID = -601554217L;
}
