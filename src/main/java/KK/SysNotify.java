package KK;

public class SysNotify implements java.lang.Cloneable, java.io.Serializable
{
    public int id;

    public String category;

    public String cmd;

    public String content;

    public String action;

    public int notifyRead;

    public long lastUpdate;

    /**
     * clone() shares this map instance, so entries added or removed through one copy appear in the
     * other.
     */
    public java.util.Map<String, String> ext;

    public SysNotify()
    {
    }

    public SysNotify(int id, String category, String cmd, String content, String action, int notifyRead, long lastUpdate, java.util.Map<String, String> ext)
    {
        this.id = id;
        this.category = category;
        this.cmd = cmd;
        this.content = content;
        this.action = action;
        this.notifyRead = notifyRead;
        this.lastUpdate = lastUpdate;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SysNotify _r = null;
        if(rhs instanceof SysNotify)
        {
            _r = (SysNotify)rhs;
        }

        if(_r != null)
        {
            if(id != _r.id)
            {
                return false;
            }
            // Each string test treats identical references, including two nulls, as equal; if only
            // one side is null or the texts differ, the objects are unequal. For example, a null
            // category against a category of "news" returns false without calling equals.
            if(category != _r.category && (category == null || _r.category == null || !category.equals(_r.category)))
            {
                return false;
            }
            if(cmd != _r.cmd && (cmd == null || _r.cmd == null || !cmd.equals(_r.cmd)))
            {
                return false;
            }
            if(content != _r.content && (content == null || _r.content == null || !content.equals(_r.content)))
            {
                return false;
            }
            if(action != _r.action && (action == null || _r.action == null || !action.equals(_r.action)))
            {
                return false;
            }
            if(notifyRead != _r.notifyRead)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            // The ext maps are compared with Map.equals, so maps holding the same key-value pairs
            // match even when their implementation classes differ.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes the type name and then all eight fields, in declaration order, into a hash seeded with
     * 5381, covering the same fields that equals checks.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SysNotify");
        __h = IceInternal.HashUtil.hashAdd(__h, id);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, cmd);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, action);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyRead);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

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
        __os.writeInt(id);
        __os.writeString(category);
        __os.writeString(cmd);
        __os.writeString(content);
        __os.writeString(action);
        __os.writeInt(notifyRead);
        __os.writeLong(lastUpdate);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        id = __is.readInt();
        category = __is.readString();
        cmd = __is.readString();
        content = __is.readString();
        action = __is.readString();
        notifyRead = __is.readInt();
        lastUpdate = __is.readLong();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1178337326L;
}
