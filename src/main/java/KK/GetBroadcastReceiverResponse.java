/*
 * Reply listing who received a broadcast, holding a result code, a message ID, a send time as a
 * long and an array of BroadcastReceiver entries. __write sends retCode, msgID and sendTime, then
 * the list through BroadcastReceiverListHelper. __read reads them back in exactly that order, so
 * the two methods must match field for field. equals and hashCode follow the same order.
 */
package KK;

public class GetBroadcastReceiverResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int msgID;

    public long sendTime;

    public BroadcastReceiver[] receiverList;

    public
    GetBroadcastReceiverResponse()
    {
    }

    public
    GetBroadcastReceiverResponse(int retCode, int msgID, long sendTime, BroadcastReceiver[] receiverList)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sendTime = sendTime;
        this.receiverList = receiverList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetBroadcastReceiverResponse _r = null;
        if(rhs instanceof GetBroadcastReceiverResponse)
        {
            _r = (GetBroadcastReceiverResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }
            // Arrays.equals compares the receiver lists element by element with each entry's
            // equals, so order matters. Lists holding the same two receivers in swapped order are
            // unequal.
            if(!java.util.Arrays.equals(receiverList, _r.receiverList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetBroadcastReceiverResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, receiverList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares receiverList with this object.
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
        __os.writeInt(msgID);
        // sendTime is written as a long after the two ints, so __read must call readLong at the
        // same position.
        __os.writeLong(sendTime);
        BroadcastReceiverListHelper.write(__os, receiverList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        sendTime = __is.readLong();
        receiverList = BroadcastReceiverListHelper.read(__is);
    }

    public static final long serialVersionUID = 1638771216L;
}
