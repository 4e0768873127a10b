/*
 * ControlDevice6Request carries a device control request: an EControlType action, an int sequence
 * of erase bits and a string-to-string extension map, with no device id field. equals compares the
 * array element by element and the map by content. hashCode folds the same three fields in after
 * the type id. __write and __read move the action first, then the array through IntSeqHelper, then
 * the map through KK.ExtMapHelper, and the two orders must stay identical.
 */
package KK;

import Ice.IntSeqHelper;

public class ControlDevice6Request implements Cloneable, java.io.Serializable
{
    public EControlType action;

    // 删除域位标记
    public int[] eraseBit;

    //  扩展字段
    public java.util.Map<String, String> ext;

    /**
     * Only action gets a default, DeviceLock; eraseBit and ext stay null until set.
     */
    public ControlDevice6Request()
    {
        this.action = EControlType.DeviceLock;
    }

    public ControlDevice6Request(EControlType action, int[] eraseBit, java.util.Map<String, String> ext)
    {
        this.action = action;
        this.eraseBit = eraseBit;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ControlDevice6Request _r = null;
        if(rhs instanceof ControlDevice6Request)
        {
            _r = (ControlDevice6Request)rhs;
        }

        if(_r != null)
        {
            if(this.action != _r.action && (this.action == null || _r.action == null || !this.action.equals(_r.action)))
            {
                return false;
            }
            // Arrays.equals matches element by element, so two distinct arrays {1, 2} are equal,
            // and so are two nulls.
            if(!java.util.Arrays.equals(this.eraseBit, _r.eraseBit))
            {
                return false;
            }
            if(this.ext != _r.ext && (this.ext == null || _r.ext == null || !this.ext.equals(_r.ext)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ControlDevice6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, this.action);
        __h = IceInternal.HashUtil.hashAdd(__h, this.eraseBit);
        __h = IceInternal.HashUtil.hashAdd(__h, this.ext);
        return __h;
    }

    /**
     * The copy shares the same eraseBit array and ext map with the original, so changing an
     * element through one shows in the other.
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
        action.__write(__os);
        IntSeqHelper.write(__os, eraseBit);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        action = EControlType.__read(__is);
        eraseBit = IntSeqHelper.read(__is);
        ext = KK.ExtMapHelper.read(__is);
    }

    static public final long serialVersionUID = 1325551004L;
}
