/*
 * Holds a return code, a fileServerType int, a userToken string and an array of FileServerInfo
 * entries. It writes them to an Ice BasicStream in that order, sending the array through
 * FileServerInfoListHelper. equals and hashCode follow the same four fields by content.
 */
package KK;

public class GetFileServerInfoResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int fileServerType;

    public java.lang.String userToken;

    public FileServerInfo[] lstFileServerInfo;

    public GetFileServerInfoResponse()
    {
    }

    public GetFileServerInfoResponse(int retCode, int fileServerType, java.lang.String userToken, FileServerInfo[] lstFileServerInfo)
    {
        this.retCode = retCode;
        this.fileServerType = fileServerType;
        this.userToken = userToken;
        this.lstFileServerInfo = lstFileServerInfo;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetFileServerInfoResponse _r = null;
        if(rhs instanceof GetFileServerInfoResponse)
        {
            _r = (GetFileServerInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(fileServerType != _r.fileServerType)
            {
                return false;
            }
            if(userToken != _r.userToken && (userToken == null || _r.userToken == null || !userToken.equals(_r.userToken)))
            {
                return false;
            }
            // Arrays.equals on an object array checks each pair of elements with their own equals,
            // so equality here depends on FileServerInfo's equals. Two null lists count as equal.
            if(!java.util.Arrays.equals(lstFileServerInfo, _r.lstFileServerInfo))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // The type id and then the four fields, in declaration order, are folded into a hash that
        // starts from 5381.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetFileServerInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, fileServerType);
        __h = IceInternal.HashUtil.hashAdd(__h, userToken);
        __h = IceInternal.HashUtil.hashAdd(__h, lstFileServerInfo);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        // Shallow copy: the clone shares the lstFileServerInfo array and its FileServerInfo
        // elements.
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
        __os.writeInt(retCode);
        __os.writeInt(fileServerType);
        __os.writeString(userToken);
        FileServerInfoListHelper.write(__os, lstFileServerInfo);
    }

    /**
     * Must read the same sequence that __write produces; FileServerInfoListHelper.read returns the
     * array taken from the stream.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        fileServerType = __is.readInt();
        userToken = __is.readString();
        lstFileServerInfo = FileServerInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -444627830L;
}
