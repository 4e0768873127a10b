/*
 * Request payload that pairs device, user and app identity, a url and a cookie map with a nested
 * AppMessage, marshalled over Ice streams. __write emits the scalar and collection fields in
 * declaration order and then asks message to write itself. __read mirrors that order and builds a
 * fresh AppMessage before filling it from the stream. equals and hashCode cover all seven fields,
 * and clone is shallow.
 */
package KK;

public class SendAppMessageRequest implements Cloneable, java.io.Serializable
{
    public SendAppMessageRequest()
    {
    }

    /**
     * Keeps the caller's array, map and AppMessage references as given, without copying them.
     */
    public SendAppMessageRequest(int deviceID, int userID, byte[] userVoucher, int appID, String url, java.util.Map<String, String> cookies, AppMessage message)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.appID = appID;
        this.url = url;
        this.cookies = cookies;
        this.message = message;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendAppMessageRequest _r = null;
        if(rhs instanceof SendAppMessageRequest)
        {
            _r = (SendAppMessageRequest)rhs;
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
            // Voucher bytes compare by content; two null vouchers count as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(appID != _r.appID)
            {
                return false;
            }
            if(url != _r.url && (url == null || _r.url == null || !url.equals(_r.url)))
            {
                return false;
            }
            if(cookies != _r.cookies && (cookies == null || _r.cookies == null || !cookies.equals(_r.cookies)))
            {
                return false;
            }
            // Once neither side is null, AppMessage.equals decides; two null messages are equal.
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendAppMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, appID);
        __h = IceInternal.HashUtil.hashAdd(__h, url);
        __h = IceInternal.HashUtil.hashAdd(__h, cookies);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    /**
     * The clone shares userVoucher, cookies and the same AppMessage instance with the original, so
     * mutating the nested message affects both.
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
     * message must be non-null here: message.__write dereferences it, so a null message throws
     * NullPointerException after the earlier fields are already on the stream.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(appID);
        __os.writeString(url);
        appCookieMapHelper.write(__os, cookies);
        message.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        appID = __is.readInt();
        url = __is.readString();
        cookies = appCookieMapHelper.read(__is);
        // A new AppMessage is allocated on each read, so any message object held before is
        // replaced, not reused.
        message = new AppMessage();
        message.__read(__is);
    }

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int appID;

    public String url;

    public java.util.Map<String, String> cookies;

    public AppMessage message;

    public static final long serialVersionUID = -1019714088L;
}
