/*
 * Carries the server's reply to device registration: a return code, an assigned device ID and two
 * byte arrays of key and certificate material. __write and __read marshal the four fields in one
 * fixed order. equals and hashCode treat the arrays by content rather than by reference.
 */
package KK;

@SuppressWarnings("unchecked")
public class ExpRegisterDeviceResponse implements Cloneable, java.io.Serializable
{
     /** 返回码 **/
    public int retCode;

     /** 服务器设置的设备ID **/
    public int deviceID;

     /** 设备私钥 **/
    public byte[] privateKey;

     /** 颁发给设备的证书 **/
    public byte[] deviceCert;

    public ExpRegisterDeviceResponse()
    {
    }

    public ExpRegisterDeviceResponse(int retCode, int deviceID, byte[] privateKey, byte[] deviceCert)
    {
        this.retCode = retCode;
        this.deviceID = deviceID;
        this.privateKey = privateKey;
        this.deviceCert = deviceCert;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ExpRegisterDeviceResponse _r = null;
        if(rhs instanceof ExpRegisterDeviceResponse)
        {
            _r = (ExpRegisterDeviceResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Arrays.equals compares contents, so two null arrays match, but a null array and an
            // empty one do not.
            if(!java.util.Arrays.equals(privateKey, _r.privateKey))
            {
                return false;
            }
            if(!java.util.Arrays.equals(deviceCert, _r.deviceCert))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes in the type ID and then the same four fields that equals checks, keeping the hashes of
     * equal responses equal.
     */
    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ExpRegisterDeviceResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, privateKey);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceCert);
        return __h;
    }

    /**
     * Shallow copy: the clone shares the privateKey and deviceCert arrays with the original, so
     * writing into either array changes both objects.
     */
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

    /**
     * The byte arrays go through Ice.ByteSeqHelper as sequences. The order retCode, deviceID,
     * privateKey, deviceCert is the layout that __read mirrors.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(deviceID);
        Ice.ByteSeqHelper.write(__os, privateKey);
        Ice.ByteSeqHelper.write(__os, deviceCert);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceID = __is.readInt();
        privateKey = Ice.ByteSeqHelper.read(__is);
        deviceCert = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Serialization version tag. Altering it breaks deserializing instances stored under the old
     * value.
     */
    public static final long serialVersionUID = -425459059L;
}
