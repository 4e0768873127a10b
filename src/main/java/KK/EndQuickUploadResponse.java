/*
 * Holds a return code and a DFSFileInfo list as an Ice struct. It marshals the code first and then
 * the list, and it compares and hashes by both fields.
 */
package KK;

public class EndQuickUploadResponse implements Cloneable, java.io.Serializable
{
    public EndQuickUploadResponse()
    {
    }

    public EndQuickUploadResponse(int retCode, DFSFileInfo[] lstFileChangeUri)
    {
        this.retCode = retCode;
        this.lstFileChangeUri = lstFileChangeUri;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EndQuickUploadResponse _r = null;
        if(rhs instanceof EndQuickUploadResponse)
        {
            _r = (EndQuickUploadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the lists element by element. A null list equals only another null list.
            if(!java.util.Arrays.equals(lstFileChangeUri, _r.lstFileChangeUri))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndQuickUploadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileChangeUri);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone and the original share one lstFileChangeUri array.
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
        __os.writeInt(retCode);
        FileInfoListHelper.write(__os, lstFileChangeUri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // The order mirrors __write: the int code comes before the list, and reversing either
        // method alone would garble both fields.
        retCode = __is.readInt();
        lstFileChangeUri = FileInfoListHelper.read(__is);
    }

    public int retCode;

    public DFSFileInfo[] lstFileChangeUri;

    public static final long serialVersionUID = -1793283350L;
}
