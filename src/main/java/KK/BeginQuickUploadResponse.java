/*
 * Carries a quick-upload start result: an int return code and two DFSFileInfo arrays. __write and
 * __read move them through a BasicStream in one fixed order. equals compares the arrays by
 * content, hashCode covers all three fields, and clone is shallow, so a clone shares both arrays.
 */
package KK;

public class BeginQuickUploadResponse implements java.lang.Cloneable,
                                                 java.io.Serializable
{
    public int retCode;

    public DFSFileInfo[] lstFileExist;

    public DFSFileInfo[] lstFileUnexist;

    public BeginQuickUploadResponse()
    {
    }

    public BeginQuickUploadResponse(int retCode, DFSFileInfo[] lstFileExist, DFSFileInfo[] lstFileUnexist)
    {
        this.retCode = retCode;
        this.lstFileExist = lstFileExist;
        this.lstFileUnexist = lstFileUnexist;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        BeginQuickUploadResponse _r = null;
        if(rhs instanceof BeginQuickUploadResponse)
        {
            _r = (BeginQuickUploadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The two arrays are compared separately, so the same elements split differently
            // between the lists make the responses unequal.
            if(!java.util.Arrays.equals(lstFileExist, _r.lstFileExist))
            {
                return false;
            }
            if(!java.util.Arrays.equals(lstFileUnexist, _r.lstFileUnexist))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BeginQuickUploadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileExist);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileUnexist);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // Both lists use the same helper, so only their position on the stream tells them apart;
        // swapping these lines, or the two reads in __read, would swap lstFileExist and
        // lstFileUnexist.
        KK.FileInfoListHelper.write(__os, lstFileExist);
        KK.FileInfoListHelper.write(__os, lstFileUnexist);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lstFileExist = KK.FileInfoListHelper.read(__is);
        lstFileUnexist = KK.FileInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 1929865627L;
}
