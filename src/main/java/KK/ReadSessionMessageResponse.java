/*
 * Holds the reply to a session-message read: a return code and a maxMsgIdx, both plain ints.
 * __write and __read move them over an Ice stream in that fixed order. equals and hashCode depend
 * on both fields, and clone gives an independent copy because no field is a reference.
 */
package KK;

public class ReadSessionMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadSessionMessageResponse()
    {
    }

    public ReadSessionMessageResponse(int retCode, int maxMsgIdx)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadSessionMessageResponse _r = null;
        if(rhs instanceof ReadSessionMessageResponse)
        {
            _r = (ReadSessionMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // A reply with retCode 0 and maxMsgIdx 7 differs from one with retCode 0 and maxMsgIdx
            // 8, even though the codes agree.
            if(maxMsgIdx != _r.maxMsgIdx)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadSessionMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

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
     * retCode must go first and maxMsgIdx second to match __read and the peer's layout.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
    }

    /**
     * Changing this value makes previously serialized replies fail to deserialize.
     */
    public static final long serialVersionUID = -120620423L;
}
