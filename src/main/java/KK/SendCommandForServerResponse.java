/*
 * Reply payload pairing an int return code with opaque response bytes, marshalled over Ice streams
 * as the int followed by a byte sequence. __write and __read handle the two fields in that order.
 * equals compares the code and the byte contents, hashCode folds in the type name and both fields,
 * and clone is shallow.
 */
package KK;

public class SendCommandForServerResponse implements Cloneable, java.io.Serializable
{
    public SendCommandForServerResponse()
    {
    }

    public SendCommandForServerResponse(int retCode, byte[] cmdResponse)
    {
        this.retCode = retCode;
        this.cmdResponse = cmdResponse;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendCommandForServerResponse _r = null;
        if(rhs instanceof SendCommandForServerResponse)
        {
            _r = (SendCommandForServerResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares bytes: two null responses are equal, but null against an
            // empty array is not.
            if(!java.util.Arrays.equals(cmdResponse, _r.cmdResponse))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendCommandForServerResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, cmdResponse);
        return __h;
    }

    /**
     * The clone shares the cmdResponse array with the original.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        Ice.ByteSeqHelper.write(__os, cmdResponse);
    }

    /**
     * Reads must match __write, taking the int first and then the byte sequence.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        cmdResponse = Ice.ByteSeqHelper.read(__is);
    }

    public int retCode;

    public byte[] cmdResponse;

    public static final long serialVersionUID = -504528278L;
}
