/*
 * Carries a reply made of a return code, an mDeviceID value and a raw byte array named stateList.
 * __write and __read move the two ints and then the byte sequence, through Ice.ByteSeqHelper, over
 * an Ice BasicStream in matching order. equals and hashCode use all three fields, and clone is
 * shallow.
 */
package KK;

public class GetUserStateCResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int mDeviceID;

    public byte[] stateList;

    public GetUserStateCResponse()
    {
    }

    public GetUserStateCResponse(int retCode, int mDeviceID, byte[] stateList)
    {
        this.retCode = retCode;
        this.mDeviceID = mDeviceID;
        this.stateList = stateList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserStateCResponse _r = null;
        if(rhs instanceof GetUserStateCResponse)
        {
            _r = (GetUserStateCResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(mDeviceID != _r.mDeviceID)
            {
                return false;
            }
            // Compares the byte contents of stateList, so distinct arrays with equal bytes match,
            // and two nulls are equal.
            if(!java.util.Arrays.equals(stateList, _r.stateList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserStateCResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, mDeviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, stateList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the stateList array with the original, so changing its bytes
            // affects both objects.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The two ints precede the byte sequence, and __read depends on this exact order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(mDeviceID);
        Ice.ByteSeqHelper.write(__os, stateList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        mDeviceID = __is.readInt();
        stateList = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Changing this value stops previously Java-serialized instances from deserializing.
     */
    public static final long serialVersionUID = 574227199L;
}
