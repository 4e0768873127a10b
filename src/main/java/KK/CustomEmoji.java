/*
 * Describes one saved custom emoji: identifier, uri, two timestamps, size, dimensions, sort
 * position and a string-to-string map of extra data. equals and hashCode cover all nine fields,
 * clone makes a shallow copy, and __write and __read move the fields across an Ice stream in
 * declaration order, the map going through ExtMapHelper.
 */
package KK;

/**
 * 自定义表情
 **/
public class CustomEmoji implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 识别码
     **/
    public String identify;

    /**
     * 下载地址
     **/
    public String uri;

    /**
     * 收藏时间
     **/
    public long collectionTime;

    /**
     * 大小
     **/
    public int size;

    /**
     * 图片宽度
     **/
    public int width;

    /**
     * 图片高度
     **/
    public int height;

    /**
     * 排序ID
     **/
    public int sortId;

    /**
     * 最后更新时间
     **/
    public long lastUpdate;

    /**
     * 扩展信息
     **/
    public java.util.Map<String, String> ext;

    public CustomEmoji()
    {
    }

    /**
     * Keeps the ext map by reference, so later edits to the caller's map change this emoji as
     * well.
     */
    public CustomEmoji(String identify, String uri, long collectionTime, int size, int width, int height, int sortId,
            long lastUpdate, java.util.Map<String, String> ext)
    {
        this.identify = identify;
        this.uri = uri;
        this.collectionTime = collectionTime;
        this.size = size;
        this.width = width;
        this.height = height;
        this.sortId = sortId;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CustomEmoji _r = null;
        if(rhs instanceof CustomEmoji)
        {
            _r = (CustomEmoji)rhs;
        }

        if(_r != null)
        {
            // Strings match when both are null, the same reference, or equal by content; a null on
            // one side alone fails.
            if(identify != _r.identify)
            {
                if(identify == null || _r.identify == null || !identify.equals(_r.identify))
                {
                    return false;
                }
            }
            if(uri != _r.uri)
            {
                if(uri == null || _r.uri == null || !uri.equals(_r.uri))
                {
                    return false;
                }
            }
            if(collectionTime != _r.collectionTime)
            {
                return false;
            }
            if(size != _r.size)
            {
                return false;
            }
            if(width != _r.width)
            {
                return false;
            }
            if(height != _r.height)
            {
                return false;
            }
            if(sortId != _r.sortId)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            // Map equality uses the map's own equals, which for standard Map implementations
            // compares entries regardless of their order.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * All nine fields feed the hash in declaration order after the scoped type name, the same
     * fields equals compares.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CustomEmoji");
        __h = IceInternal.HashUtil.hashAdd(__h, identify);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        __h = IceInternal.HashUtil.hashAdd(__h, collectionTime);
        __h = IceInternal.HashUtil.hashAdd(__h, size);
        __h = IceInternal.HashUtil.hashAdd(__h, width);
        __h = IceInternal.HashUtil.hashAdd(__h, height);
        __h = IceInternal.HashUtil.hashAdd(__h, sortId);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * The copy shares the same ext map object, so changing the map through one instance shows in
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

    /**
     * collectionTime and lastUpdate go out as longs and the other numbers as ints; __read must use
     * the same widths and order or every later field is misread.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(identify);
        __os.writeString(uri);
        __os.writeLong(collectionTime);
        __os.writeInt(size);
        __os.writeInt(width);
        __os.writeInt(height);
        __os.writeInt(sortId);
        __os.writeLong(lastUpdate);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        identify = __is.readString();
        uri = __is.readString();
        collectionTime = __is.readLong();
        size = __is.readInt();
        width = __is.readInt();
        height = __is.readInt();
        sortId = __is.readInt();
        lastUpdate = __is.readLong();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Changing this value stops previously serialized emojis from deserializing.
     */
    public static final long serialVersionUID = 2095260203L;
}
