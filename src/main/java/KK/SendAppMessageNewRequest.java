/*
 * Request payload that carries a device, user and app identity together with an HTTP-style call
 * (url, an int method code, headers, body bytes and an extra string map), marshalled over Ice
 * streams. __write puts the nine fields on a BasicStream in declaration order and __read pulls
 * them back in that same order, so the two methods must stay in step with each other and with the
 * peer. equals and hashCode compare by value, and clone gives a shallow copy that shares the
 * arrays and maps with the original.
 */
package KK;

public class SendAppMessageNewRequest implements Cloneable, java.io.Serializable
{
    public SendAppMessageNewRequest()
    {
    }

    /**
     * Stores every argument by reference; the byte arrays and maps are not copied, so later
     * changes made by the caller show through this object.
     */
    public SendAppMessageNewRequest(int deviceID, int userID, byte[] userVoucher, int appID, String url, int httpMethod, java.util.Map<String, String> appHeaders, byte[] content, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appID = appID;
        this.url = url;
        this.httpMethod = httpMethod;
        this.appHeaders = appHeaders;
        this.content = content;
        this.ext = ext;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        // The same instance is equal at once; a null or foreign-type argument leaves _r null and
        // falls through to the final false.
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageNewRequest _r = null;
        if(rhs instanceof SendAppMessageNewRequest)
        {
            _r = (SendAppMessageNewRequest)rhs;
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
            // Arrays.equals compares byte contents, treating two null arrays as equal but a null
            // against a non-null array as unequal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(appID != _r.appID)
            {
                return false;
            }
            // Null-tolerant check: equal when both references match (including both null), unequal
            // when exactly one is null, otherwise String.equals decides.
            if(url != _r.url && (url == null || _r.url == null || !url.equals(_r.url)))
            {
                return false;
            }
            if(httpMethod != _r.httpMethod)
            {
                return false;
            }
            // Maps compare by Map.equals, so two maps holding the same key-value pairs match
            // whatever their implementation class.
            if(appHeaders != _r.appHeaders && (appHeaders == null || _r.appHeaders == null || !appHeaders.equals(_r.appHeaders)))
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Folds the scoped type name and then every field, in declaration order, into the running
     * hash, so each field used by equals contributes; adding or removing a field means updating
     * both methods together.
     */
    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageNewRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, url);
        __h = IceInternal.HashUtil.hashAdd(__h, httpMethod);
        __h = IceInternal.HashUtil.hashAdd(__h, appHeaders);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Object.clone copies field values, so the clone shares userVoucher, content and both maps
     * with the original; the catch cannot fire because the class implements Cloneable.
     */
    @Override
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
     * The order of these writes is the wire layout; inserting, removing or reordering one breaks
     * decoding by __read and by any peer using the same layout.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(appID);
        __os.writeString(url);
        __os.writeInt(httpMethod);
        HeaderMapHelper.write(__os, appHeaders);
        Ice.ByteSeqHelper.write(__os, content);
        ExtMapHelper.write(__os, ext);
    }

    /**
     * Overwrites every field from the stream in exactly the order __write emitted them; a stream
     * with a different layout yields misaligned values.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appID = __is.readInt();
        url = __is.readString();
        // httpMethod arrives as a plain int code with no range check here.
        httpMethod = __is.readInt();
        appHeaders = HeaderMapHelper.read(__is);
        content = Ice.ByteSeqHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int appID;

    public String url;

    public int httpMethod;

    public java.util.Map<String, String> appHeaders;

    public byte[] content;

    public java.util.Map<String, String> ext;

    /**
     * Fixed id for java.io.Serializable; changing it stops earlier serialized instances from
     * deserializing.
     */
    public static final long serialVersionUID = 1504922706L;
}
