/*
 * Holds a message payload and moves it to and from an Ice stream. The payload is text fields, an
 * int appType, a string array of params and raw byte content. Strings are compared with a
 * null-aware equals and both arrays by content via Arrays.equals. clone is shallow, so both arrays
 * stay shared with the original.
 */
package KK;

public class UserMessage implements Cloneable, java.io.Serializable
{
    public String offlineMsg;

    public String title;

    public String summary;

    public String linkUrl;

    public String pullApp;

    public String pullPCApp;

    public int appType;

    public String action;

    /**
     * Compared element by element. null and a zero-length array are different values in equals.
     */
    public String[] params;

    public byte[] content;

    public UserMessage()
    {
    }

    /**
     * Stores each argument as given; params and content are kept by reference, not copied.
     */
    public UserMessage(String offlineMsg, String title, String summary, String linkUrl, String pullApp, String pullPCApp, int appType, String action, String[] params, byte[] content)
    {
        this.offlineMsg = offlineMsg;
        this.title = title;
        this.summary = summary;
        this.linkUrl = linkUrl;
        this.pullApp = pullApp;
        this.pullPCApp = pullPCApp;
        this.appType = appType;
        this.action = action;
        this.params = params;
        this.content = content;
    }

    /**
     * True for the same instance. Otherwise rhs must be a UserMessage with all ten fields
     * matching; null or another class gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserMessage _r = null;
        if(rhs instanceof UserMessage)
        {
            _r = (UserMessage)rhs;
        }

        if(_r != null)
        {
            // Same reference, both null included, passes. One null or differing text fails.
            if(offlineMsg != _r.offlineMsg && (offlineMsg == null || _r.offlineMsg == null || !offlineMsg.equals(_r.offlineMsg)))
            {
                return false;
            }
            if(title != _r.title && (title == null || _r.title == null || !title.equals(_r.title)))
            {
                return false;
            }
            if(summary != _r.summary && (summary == null || _r.summary == null || !summary.equals(_r.summary)))
            {
                return false;
            }
            if(linkUrl != _r.linkUrl && (linkUrl == null || _r.linkUrl == null || !linkUrl.equals(_r.linkUrl)))
            {
                return false;
            }
            if(pullApp != _r.pullApp && (pullApp == null || _r.pullApp == null || !pullApp.equals(_r.pullApp)))
            {
                return false;
            }
            if(pullPCApp != _r.pullPCApp && (pullPCApp == null || _r.pullPCApp == null || !pullPCApp.equals(_r.pullPCApp)))
            {
                return false;
            }
            if(appType != _r.appType)
            {
                return false;
            }
            if(action != _r.action && (action == null || _r.action == null || !action.equals(_r.action)))
            {
                return false;
            }
            // Arrays.equals on String[] compares each element with equals, so ["x","y"] equals a
            // separate ["x","y"] but not ["y","x"].
            if(!java.util.Arrays.equals(params, _r.params))
            {
                return false;
            }
            // Byte content must match in length and every byte; two null arrays count as equal.
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with a fixed value and the type-id string, then mixes in all ten fields in declaration
     * order.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserMessage");
        __h = IceInternal.HashUtil.hashAdd(__h, offlineMsg);
        __h = IceInternal.HashUtil.hashAdd(__h, title);
        __h = IceInternal.HashUtil.hashAdd(__h, summary);
        __h = IceInternal.HashUtil.hashAdd(__h, linkUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, pullApp);
        __h = IceInternal.HashUtil.hashAdd(__h, pullPCApp);
        __h = IceInternal.HashUtil.hashAdd(__h, appType);
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        __h = IceInternal.HashUtil.hashAdd(__h, params);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    /**
     * Shallow copy: params and content arrays are shared, so changing an element in the copy
     * changes the original too.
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
     * Fixes the encoding order, with params then content last. __read must follow it exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(offlineMsg);
        __os.writeString(title);
        __os.writeString(summary);
        __os.writeString(linkUrl);
        __os.writeString(pullApp);
        __os.writeString(pullPCApp);
        __os.writeInt(appType);
        __os.writeString(action);
        // The params array is written as an Ice string sequence and read back by
        // Ice.StringSeqHelper.read.
        Ice.StringSeqHelper.write(__os, params);
        Ice.ByteSeqHelper.write(__os, content);
    }

    /**
     * Replaces every field with values from the stream, in the order __write emits them.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        offlineMsg = __is.readString();
        title = __is.readString();
        summary = __is.readString();
        linkUrl = __is.readString();
        pullApp = __is.readString();
        pullPCApp = __is.readString();
        appType = __is.readInt();
        action = __is.readString();
        params = Ice.StringSeqHelper.read(__is);
        content = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 98360079L;
}
