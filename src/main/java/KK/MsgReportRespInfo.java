/*
 * Carries the reply for one reported message: its ID, a state int and a string extension map.
 * __write sends msgID, state and then the map through ExtMapHelper, and __read reads the same
 * three in that order, so the two layouts must stay aligned. equals and hashCode use all three
 * fields.
 */
package KK;

public class MsgReportRespInfo implements Cloneable, java.io.Serializable
{
    public int msgID;

    public int state;

    public java.util.Map<String, String> ext;

    public MsgReportRespInfo()
    {
    }

    public MsgReportRespInfo(int msgID, int state, java.util.Map<String, String> ext)
    {
        this.msgID = msgID;
        this.state = state;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MsgReportRespInfo _r = null;
        if(rhs instanceof MsgReportRespInfo)
        {
            _r = (MsgReportRespInfo)rhs;
        }

        if(_r != null)
        {
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(state != _r.state)
            {
                return false;
            }
            // ext matches when both fields hold the same reference, including both null, or when
            // Map.equals finds the same entries.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The type id string is mixed in before the fields, so this hash starts from a different point
     * than that of another type with equal fields.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MsgReportRespInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * The clone is shallow, so the ext map is shared with the original rather than copied.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(msgID);
        __os.writeInt(state);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        msgID = __is.readInt();
        state = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 535134315L;
}
