/*
 * Carries a request to push raw content bytes of a stated content type to users of a corp's
 * service. It has field-by-field equals and hashCode, a shallow clone and Ice stream marshalling.
 * __write and __read handle the fields in one fixed order (corpCode, serviceCode, userType,
 * userList, contentType, content), and the reader relies on that order to place each value.
 */
package KK;

import Ice.ByteSeqHelper;
import Ice.StringSeqHelper;

public class PushServiceMessageRequest implements Cloneable, java.io.Serializable
{
    /**
     * The defaults differ from the app and user request types: userType starts as AllUser and
     * contentType as PicText, while the code strings, the list and the content bytes stay null.
     */
    public PushServiceMessageRequest()
    {
        this.userType = UserIDType.AllUser;
        this.contentType = EContentType.PicText;
    }

    public PushServiceMessageRequest(String corpCode, String serviceCode, UserIDType userType, String[] userList, EContentType contentType, byte[] content)
    {
        this.corpCode = corpCode;
        this.serviceCode = serviceCode;
        this.userType = userType;
        this.userList = userList;
        this.contentType = contentType;
        this.content = content;
    }

    /**
     * Strings and enums match when they are the same reference, or when neither is null and equals
     * agrees. userList and content go through Arrays.equals, which compares elements and treats
     * two null arrays as equal.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PushServiceMessageRequest r = null;
        if(rhs instanceof PushServiceMessageRequest)
        {
            r = (PushServiceMessageRequest)rhs;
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
            if(this.serviceCode != r.serviceCode)
            {
                if(this.serviceCode == null || r.serviceCode == null || !this.serviceCode.equals(r.serviceCode))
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
            if(this.contentType != r.contentType)
            {
                if(this.contentType == null || r.contentType == null || !this.contentType.equals(r.contentType))
                {
                    return false;
                }
            }
            if(!java.util.Arrays.equals(this.content, r.content))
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
        // Starts from a seed and this type's id, then folds in each field in the same order that
        // equals checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PushServiceMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.serviceCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userList);
        __h = IceInternal.HashUtil.hashAdd(__h, this.contentType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.content);
        return __h;
    }

    /**
     * Object.clone copies references, so the clone shares the userList and content arrays with the
     * original; changing a byte in one changes it in both.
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
     * Methods are called on userType and contentType, so both must be non-null when writing.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(this.corpCode);
        __os.writeString(this.serviceCode);
        this.userType.__write(__os);
        StringSeqHelper.write(__os, this.userList);
        this.contentType.__write(__os);
        // The byte sequence goes last, after the content type that describes it.
        ByteSeqHelper.write(__os, this.content);
    }

    /**
     * Each call replaces every field with the next values on the stream, in the same order that
     * __write uses.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        this.corpCode = __is.readString();
        this.serviceCode = __is.readString();
        this.userType = UserIDType.__read(__is);
        this.userList = StringSeqHelper.read(__is);
        this.contentType = EContentType.__read(__is);
        this.content = ByteSeqHelper.read(__is);
    }

    public String corpCode;

    public String serviceCode;

    public UserIDType userType;

    public String[] userList;

    public EContentType contentType;

    public byte[] content;

    public static final long serialVersionUID = 1700218595L;
}
