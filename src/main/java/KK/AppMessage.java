/*
 * Holds one app message as a value struct that can be compared, hashed, copied and written to or
 * read from an Ice stream. __write and __read encode the five fields in one fixed order, so the
 * two must always be changed together.
 */
package KK;

public class AppMessage implements Cloneable, java.io.Serializable
{
    public int appID;

    public int alert;

    public String title;

    public byte[] content;

    public long sendTime;

    public AppMessage()
    {
    }

    public AppMessage(int appID, int alert, String title, byte[] content, long sendTime)
    {
        this.appID = appID;
        this.alert = alert;
        this.title = title;
        this.content = content;
        this.sendTime = sendTime;
    }

    /**
     * Returns false for null or for any object that is not an AppMessage. The title check is
     * null-safe, so two null titles match. content is compared element by element, so two distinct
     * arrays holding the same bytes are equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppMessage _r = null;
        if(rhs instanceof AppMessage)
        {
            _r = (AppMessage)rhs;
        }

        if(_r != null)
        {
            if(appID != _r.appID)
            {
                return false;
            }
            if(alert != _r.alert)
            {
                return false;
            }
            if(title != _r.title && (title == null || _r.title == null || !title.equals(_r.title)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from a fixed seed, mixes in the type id string, then folds in the same five fields
     * that equals compares.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppMessage");
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, alert);
        __h = IceInternal.HashUtil.hashAdd(__h, title);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        return __h;
    }

    /**
     * Object.clone copies the fields shallowly, so the clone shares the content byte array with
     * the original. The catch cannot run because the class implements Cloneable.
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
     * The order appID, alert, title, content, sendTime is the wire layout, and __read below must
     * consume the fields in exactly this order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(appID);
        __os.writeInt(alert);
        __os.writeString(title);
        Ice.ByteSeqHelper.write(__os, content);
        __os.writeLong(sendTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        appID = __is.readInt();
        alert = __is.readInt();
        title = __is.readString();
        content = Ice.ByteSeqHelper.read(__is);
        sendTime = __is.readLong();
    }

    /**
     * Changing this value stops Java serialization from reading instances that were written under
     * the current value.
     */
    public static final long serialVersionUID = 1150124644L;
}
