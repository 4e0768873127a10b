/*
 * Holds an upload request as a value type with equality, hashing, shallow cloning and Ice stream
 * marshaling. It carries three int IDs, a voucher and the uploaded bytes as arrays, a uri and an
 * EFileType. __write and __read walk the fields in declaration order. EFileType marshals itself
 * through its own __write and static __read, so fileSaveType comes right after the uri string in
 * the stream.
 */
package KK;

public class DirectUploadRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public int appID;

    public byte[] userVoucher;

    public byte[] content;

    public String uri;

    public EFileType fileSaveType;

    public DirectUploadRequest()
    {
    }

    /**
     * Keeps the given array references, so content and userVoucher are shared with the caller
     * rather than copied.
     */
    public DirectUploadRequest(int deviceID, int userID, int appID, byte[] userVoucher, byte[] content, String uri, EFileType fileSaveType)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.appID = appID;
        this.userVoucher = userVoucher;
        this.content = content;
        this.uri = uri;
        this.fileSaveType = fileSaveType;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false. Arrays
     * compare element by element, while uri and fileSaveType match when both are null or equals
     * holds.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectUploadRequest _r = null;
        if(rhs instanceof DirectUploadRequest)
        {
            _r = (DirectUploadRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(appID != _r.appID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(uri != _r.uri && (uri == null || _r.uri == null || !uri.equals(_r.uri)))
            {
                return false;
            }
            if(fileSaveType != _r.fileSaveType && (fileSaveType == null || _r.fileSaveType == null || !fileSaveType.equals(_r.fileSaveType)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Seeds with 5381 and the type-id string, then folds in every field in the same order equals
     * checks them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectUploadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        __h = IceInternal.HashUtil.hashAdd(__h, fileSaveType);
        return __h;
    }

    /**
     * Shallow: both byte arrays are shared between this object and the clone.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        __os.writeInt(appID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.ByteSeqHelper.write(__os, content);
        __os.writeString(uri);
        // fileSaveType must be set before writing, because __write is invoked on it directly and a
        // null value would throw NullPointerException.
        fileSaveType.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        appID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        content = Ice.ByteSeqHelper.read(__is);
        uri = __is.readString();
        // Assigns the value returned by EFileType.__read instead of reading into the existing
        // field.
        fileSaveType = EFileType.__read(__is);
    }

    public static final long serialVersionUID = -1658205649L;
}
