/*
 * Result of a service-message push: an int return code and a batchNo string. It has value
 * equality, hashing, a shallow clone and Ice stream marshalling, with retCode written first and
 * batchNo second.
 */
package KK;

public class PushServiceMessageResponse implements Cloneable, java.io.Serializable
{
    public PushServiceMessageResponse()
    {
    }

    public PushServiceMessageResponse(int retCode, String batchNo)
    {
        this.retCode = retCode;
        this.batchNo = batchNo;
    }

    /**
     * retCode must match exactly. batchNo matches when both sides hold the same reference, both
     * are null, or the strings are equal; a null on only one side fails.
     */
    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        PushServiceMessageResponse r = null;
        if(rhs instanceof PushServiceMessageResponse)
        {
            r = (PushServiceMessageResponse)rhs;
        }

        if(r != null)
        {
            if(this.retCode != r.retCode)
            {
                return false;
            }
            if(this.batchNo != r.batchNo)
            {
                if(this.batchNo == null || r.batchNo == null || !this.batchNo.equals(r.batchNo))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::PushServiceMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, this.batchNo);
        return __h;
    }

    /**
     * A shallow copy, so the batchNo string is shared; this matters little because Java strings
     * cannot be changed.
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
     * The reader expects the int first and the string second; swapping the order on either side
     * would misread the stream.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.retCode);
        __os.writeString(this.batchNo);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
        this.batchNo = __is.readString();
    }

    public int retCode;

    public String batchNo;

    public static final long serialVersionUID = -2023253933L;
}
