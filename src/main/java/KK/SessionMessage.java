/*
 * Carries one message between Ice peers: sender identity, three sender name strings, receiver,
 * session, send time, a byte-array payload with its content type, and a member ID list with an
 * at-state. The public fields are filled either by the constructors or by __read. __write emits
 * them in a fixed order that __read consumes in the same order, so the two methods must always
 * change together. equals and hashCode cover all twenty fields, and clone gives a shallow copy
 * that shares the two arrays.
 */
package KK;

import Ice.ByteSeqHelper;

public class SessionMessage implements Cloneable, java.io.Serializable
{
    public int msgID;

    public EMessageType msgType;

    public int deviceID;

    public int sender;

    public String senderName;

    public String senderNameEN;

    public String senderNameTC;

    public int senderDepartment;

    public int receiver;

    public long sendTime;

    public EContentType contentType;

    public byte[] content;

    public String notifyMsg;

    public EMessageSessionType sessionType;

    public int sessionID;

    public int msgIdx;

    public String msgFlag;

    public int Coloration;

    public EState atState;

    public int[] atMemberIDList;

    /**
     * Seeds all four enum fields with non-null defaults, which lets a default-built instance be
     * passed to __write. __write calls a method on each enum, so a null one would throw
     * NullPointerException there. Numbers stay 0, and strings and arrays stay null.
     */
    public SessionMessage()
    {
        this.msgType = EMessageType.Common;
        this.contentType = EContentType.Text;
        this.sessionType = EMessageSessionType.P2P;
        this.atState = EState.InValid;
    }

    /**
     * Stores every argument as given. Arrays are kept by reference, so later changes the caller
     * makes to content or atMemberIDList show through here. A null enum passed in makes a later
     * __write fail.
     */
    public SessionMessage(int msgID, EMessageType msgType, int deviceID, int sender, String senderName, String senderNameEN, String senderNameTC, int senderDepartment, int receiver, long sendTime, EContentType contentType, byte[] content, String notifyMsg, EMessageSessionType sessionType, int sessionID, int msgIdx, String msgFlag, int Coloration, EState atState, int[] atMemberIDList)
    {
        this.msgID = msgID;
        this.msgType = msgType;
        this.deviceID = deviceID;
        this.sender = sender;
        this.senderName = senderName;
        this.senderNameEN = senderNameEN;
        this.senderNameTC = senderNameTC;
        this.senderDepartment = senderDepartment;
        this.receiver = receiver;
        this.sendTime = sendTime;
        this.contentType = contentType;
        this.content = content;
        this.notifyMsg = notifyMsg;
        this.sessionType = sessionType;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.msgFlag = msgFlag;
        this.Coloration = Coloration;
        this.atState = atState;
        this.atMemberIDList = atMemberIDList;
    }

    /**
     * Compares field by field and stops at the first mismatch. A null argument or any other type
     * fails the instanceof check, so the result is false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionMessage _r = null;
        if(rhs instanceof SessionMessage)
        {
            _r = (SessionMessage)rhs;
        }

        if(_r != null)
        {
            if(msgID != _r.msgID)
            {
                return false;
            }
            // Objects.equals treats two nulls as equal, so enum and string fields may be null on
            // both sides and still match.
            if(!java.util.Objects.equals(msgType, _r.msgType))
            {
                return false;
            }
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(sender != _r.sender)
            {
                return false;
            }
            if(!java.util.Objects.equals(senderName, _r.senderName))
            {
                return false;
            }
            if(!java.util.Objects.equals(senderNameEN, _r.senderNameEN))
            {
                return false;
            }
            if(!java.util.Objects.equals(senderNameTC, _r.senderNameTC))
            {
                return false;
            }
            if(senderDepartment != _r.senderDepartment)
            {
                return false;
            }
            if(receiver != _r.receiver)
            {
                return false;
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }
            if(!java.util.Objects.equals(contentType, _r.contentType))
            {
                return false;
            }
            // Arrays.equals compares the bytes, so two messages holding separate but identical
            // payload arrays are equal.
            if(!java.util.Arrays.equals(content, _r.content))
            {
                return false;
            }
            if(!java.util.Objects.equals(notifyMsg, _r.notifyMsg))
            {
                return false;
            }
            if(!java.util.Objects.equals(sessionType, _r.sessionType))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
            {
                return false;
            }
            if(!java.util.Objects.equals(msgFlag, _r.msgFlag))
            {
                return false;
            }
            if(Coloration != _r.Coloration)
            {
                return false;
            }
            if(!java.util.Objects.equals(atState, _r.atState))
            {
                return false;
            }
            if(!java.util.Arrays.equals(atMemberIDList, _r.atMemberIDList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381, mixes in the type ID string so structs of other types holding the same
     * values start from a different point, then folds in each field in declaration order.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionMessage");
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgType);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, sender);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, senderDepartment);
        __h = IceInternal.HashUtil.hashAdd(__h, receiver);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, contentType);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyMsg);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionType);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, msgFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, Coloration);
        __h = IceInternal.HashUtil.hashAdd(__h, atState);
        __h = IceInternal.HashUtil.hashAdd(__h, atMemberIDList);
        return __h;
    }

    /**
     * Object.clone copies field values only, so the copy shares the content and atMemberIDList
     * arrays with the original. The catch cannot trigger because the class implements Cloneable.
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
            assert false;
        }
        return o;
    }

    /**
     * Writes the fields in declaration order: ints as 32-bit values and sendTime as a 64-bit
     * value, enums through their own writers, content as a byte sequence and atMemberIDList
     * through MemberIDListHelper. Adding, removing or reordering a line here without the same
     * change in __read misaligns every field after it.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(msgID);
        msgType.__write(__os);
        __os.writeInt(deviceID);
        __os.writeInt(sender);
        __os.writeString(senderName);
        __os.writeString(senderNameEN);
        __os.writeString(senderNameTC);
        __os.writeInt(senderDepartment);
        __os.writeInt(receiver);
        __os.writeLong(sendTime);
        contentType.__write(__os);
        ByteSeqHelper.write(__os, content);
        __os.writeString(notifyMsg);
        sessionType.__write(__os);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeString(msgFlag);
        __os.writeInt(Coloration);
        atState.__write(__os);
        MemberIDListHelper.write(__os, atMemberIDList);
    }

    /**
     * Overwrites every field from the stream, in exactly the order __write produced them. If the
     * stream throws partway, the fields read before that point keep their new values.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        msgID = __is.readInt();
        msgType = EMessageType.__read(__is);
        deviceID = __is.readInt();
        sender = __is.readInt();
        senderName = __is.readString();
        senderNameEN = __is.readString();
        senderNameTC = __is.readString();
        senderDepartment = __is.readInt();
        receiver = __is.readInt();
        sendTime = __is.readLong();
        contentType = EContentType.__read(__is);
        content = ByteSeqHelper.read(__is);
        notifyMsg = __is.readString();
        sessionType = EMessageSessionType.__read(__is);
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        msgFlag = __is.readString();
        Coloration = __is.readInt();
        atState = EState.__read(__is);
        atMemberIDList = MemberIDListHelper.read(__is);
    }

    /**
     * Fixes the Java serialization version. Changing it makes instances serialized under the old
     * value unreadable by Java serialization, which is separate from __write and __read.
     */
    public static final long serialVersionUID = -1054110500L;
}
