/*
 * Holds the result of a command: an int return code and the response bytes. __write and __read
 * move the two fields over an Ice stream, code first, then the bytes as a byte sequence. equals
 * compares the bytes by content, and clone copies shallowly, so the copy shares the array.
 */
package KK;

import java.io.Serializable;

public class SendCommandResponse implements Cloneable, Serializable
{
    public int retCode;

    public byte[] cmdResponse;

    public SendCommandResponse()
    {
    }

    public SendCommandResponse(int retCode, byte[] cmdResponse)
    {
        this.retCode = retCode;
        this.cmdResponse = cmdResponse;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendCommandResponse _r = null;
        if(rhs instanceof SendCommandResponse)
        {
            _r = (SendCommandResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both null counts as equal. One null side, or a different length or byte, makes the
            // responses unequal.
            if(!java.util.Arrays.equals(cmdResponse, _r.cmdResponse))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendCommandResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, cmdResponse);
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
        // The order here, the int and then the sequence, must match __read exactly.
        __os.writeInt(retCode);
        Ice.ByteSeqHelper.write(__os, cmdResponse);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        cmdResponse = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -409545516L;
}
