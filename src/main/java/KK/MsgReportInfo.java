/*
 * Describes one message report entry: a message ID, a state, total and unread counts, and a
 * string-to-string extension map. The four ints are written first, in declaration order, and the
 * map last through ExtMapHelper; __read mirrors that order exactly. equals, hashCode and clone all
 * cover these five fields.
 */
package KK;

public class MsgReportInfo implements Cloneable, java.io.Serializable
{
    public int msgID;

    public int state;

    public int total;

    public int unRead;

    public java.util.Map<String, String> ext;

    public MsgReportInfo()
    {
    }

    public MsgReportInfo(int msgID, int state, int total, int unRead, java.util.Map<String, String> ext)
    {
        this.msgID = msgID;
        this.state = state;
        this.total = total;
        this.unRead = unRead;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        MsgReportInfo _r = null;
        if(rhs instanceof MsgReportInfo)
        {
            _r = (MsgReportInfo)rhs;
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
            if(total != _r.total)
            {
                return false;
            }
            if(unRead != _r.unRead)
            {
                return false;
            }
            // The ext maps are compared with Map.equals, so two maps with the same entries match
            // whatever their implementation class. Two nulls also match.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::MsgReportInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, state);
        __h = IceInternal.HashUtil.hashAdd(__h, total);
        __h = IceInternal.HashUtil.hashAdd(__h, unRead);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * The clone shares the same ext map object, so entries added through one are visible through
     * the other.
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
        __os.writeInt(total);
        __os.writeInt(unRead);
        // The map is written last, after the four ints, so ExtMapHelper.read on the reading side
        // must run at the same point.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        msgID = __is.readInt();
        state = __is.readInt();
        total = __is.readInt();
        unRead = __is.readInt();
        // ext is replaced by whatever map ExtMapHelper.read returns, not merged into the existing
        // one.
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -948563020L;
}
