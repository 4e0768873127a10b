/*
 * Carries one session record as a plain value: ids, type and creator names in three language
 * variants, read and message indexes, timestamps, state flags, and the last message with its
 * sender details. equals compares every field, and hashCode folds the same fields in the same
 * order, so a field added to one belongs in the other too. __write and __read move the fields over
 * an Ice BasicStream in one fixed sequence, which is the wire layout both ends must share. clone
 * gives a shallow copy, and serialVersionUID ties the class to Java serialization.
 */
package KK;

import Ice.ByteSeqHelper;

/**
 * session info
 **/
public class SessionInfo implements java.lang.Cloneable, java.io.Serializable
{


    //session id
    public int sessionID;

    //session type
    public EMessageSessionType sessionType = EMessageSessionType.P2P;

    //type id
    public int typeID;

    //type name
    public String typeName;

    //type english name
    public String typeNameEN;

    //type traditional Chinese name
    public String typeNameTC;

    //session creater
    public int creater;

    //session creater name
    public String createrName;

    //session creater english name
    public String createrNameEN;

    //session creater traditional Chinese name
    public String createrNameTC;

    //max message index
    public int maxMessageIndex;

    //user read max message index
    public int userReadIndex;

    //session active time
    public long activeTime;

    //set top time
    public long setTopTime;

    //personal message off flag
    public EState pMsgOffFlag = EState.InValid;

    //group message off flag
    public EState mMsgOffFlag = EState.InValid;

    //member state
    public EState memberState = EState.Valid;

    //last message content type
    public EContentType contentType = EContentType.Text;

    //last message
    public byte[] lastMessage;

    //last message sender
    public int lastSender;

    //last message sender name
    public String senderName;

    //last message sender english name
    public String senderNameEN;

    //last message sender traditional Chinese name
    public String senderNameTC;

    //session user defined config
    public String userConfig;

    //last message sender department
    public int senderDepartment;

    //@ this user in session flag
    public EState atState = EState.InValid;

    //@ message id in session
    public int atMsgID;

    //@ message index in session
    public int atMsgIndex;

    //last message time
    public long lastMsgTime;

    /**
     * Leaves every field at its declared default: numbers zero, strings and lastMessage null,
     * sessionType P2P, both message-off flags and atState InValid, memberState Valid, contentType
     * Text. __read can fill such an instance because it assigns every field.
     */
    public SessionInfo()
    {
    }

    /**
     * Sets all 29 fields from the arguments; the declared enum defaults do not apply here, so an
     * enum passed as null stays null, and __write, which calls __write on each enum, needs it set
     * first.
     */
    public SessionInfo(
        int sessionID,
        EMessageSessionType sessionType,
        int typeID,
        String typeName,
        String typeNameEN,
        String typeNameTC,
        int creater,
        String createrName,
        String createrNameEN,
        String createrNameTC,
        int maxMessageIndex,
        int userReadIndex,
        long activeTime,
        long setTopTime,
        EState pMsgOffFlag,
        EState mMsgOffFlag,
        EState memberState,
        EContentType contentType,
        byte[] lastMessage,
        int lastSender,
        String senderName,
        String senderNameEN,
        String senderNameTC,
        String userConfig,
        int senderDepartment,
        EState atState,
        int atMsgID,
        int atMsgIndex,
        long lastMsgTime)
    {
        this.sessionID = sessionID;
        this.sessionType = sessionType;
        this.typeID = typeID;
        this.typeName = typeName;
        this.typeNameEN = typeNameEN;
        this.typeNameTC = typeNameTC;
        this.creater = creater;
        this.createrName = createrName;
        this.createrNameEN = createrNameEN;
        this.createrNameTC = createrNameTC;
        this.maxMessageIndex = maxMessageIndex;
        this.userReadIndex = userReadIndex;
        this.activeTime = activeTime;
        this.setTopTime = setTopTime;
        this.pMsgOffFlag = pMsgOffFlag;
        this.mMsgOffFlag = mMsgOffFlag;
        this.memberState = memberState;
        this.contentType = contentType;
        // Only the array reference is stored, so the caller and this object share one byte array;
        // changing its bytes later changes what equals, hashCode and __write see here.
        this.lastMessage = lastMessage;
        this.lastSender = lastSender;
        this.senderName = senderName;
        this.senderNameEN = senderNameEN;
        this.senderNameTC = senderNameTC;
        this.userConfig = userConfig;
        this.senderDepartment = senderDepartment;
        this.atState = atState;
        this.atMsgID = atMsgID;
        this.atMsgIndex = atMsgIndex;
        this.lastMsgTime = lastMsgTime;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch: ints
     * and longs by value, strings and enums with a null-aware equals, lastMessage by its bytes.
     */
    public boolean equals(java.lang.Object rhs)
    {
        // The same reference is equal to itself without checking any field.
        if(this == rhs)
        {
            return true;
        }
        SessionInfo _r = null;
        // instanceof is false for null and for any unrelated type, so _r stays null and the method
        // falls through to return false.
        if(rhs instanceof SessionInfo)
        {
            _r = (SessionInfo)rhs;
        }

        if(_r != null)
        {
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            // Pattern used for every reference field: a mismatch needs different references and
            // either a null on one side or equals saying no.
            if(sessionType != _r.sessionType && (sessionType == null || _r.sessionType == null || !sessionType.equals(_r.sessionType)))
            {
                return false;
            }
            if(typeID != _r.typeID)
            {
                return false;
            }
            // Example: both typeName null gives the same reference and passes; "A" against null
            // fails on the null check; two separate "A" strings reach equals and pass.
            if(typeName != _r.typeName && (typeName == null || _r.typeName == null || !typeName.equals(_r.typeName)))
            {
                return false;
            }
            if(typeNameEN != _r.typeNameEN && (typeNameEN == null || _r.typeNameEN == null || !typeNameEN.equals(_r.typeNameEN)))
            {
                return false;
            }
            if(typeNameTC != _r.typeNameTC && (typeNameTC == null || _r.typeNameTC == null || !typeNameTC.equals(_r.typeNameTC)))
            {
                return false;
            }
            if(creater != _r.creater)
            {
                return false;
            }
            if(createrName != _r.createrName && (createrName == null || _r.createrName == null || !createrName.equals(_r.createrName)))
            {
                return false;
            }
            if(createrNameEN != _r.createrNameEN && (createrNameEN == null || _r.createrNameEN == null || !createrNameEN.equals(_r.createrNameEN)))
            {
                return false;
            }
            if(createrNameTC != _r.createrNameTC && (createrNameTC == null || _r.createrNameTC == null || !createrNameTC.equals(_r.createrNameTC)))
            {
                return false;
            }
            if(maxMessageIndex != _r.maxMessageIndex)
            {
                return false;
            }
            if(userReadIndex != _r.userReadIndex)
            {
                return false;
            }
            if(activeTime != _r.activeTime)
            {
                return false;
            }
            if(setTopTime != _r.setTopTime)
            {
                return false;
            }
            if(pMsgOffFlag != _r.pMsgOffFlag && (pMsgOffFlag == null || _r.pMsgOffFlag == null || !pMsgOffFlag.equals(_r.pMsgOffFlag)))
            {
                return false;
            }
            if(mMsgOffFlag != _r.mMsgOffFlag && (mMsgOffFlag == null || _r.mMsgOffFlag == null || !mMsgOffFlag.equals(_r.mMsgOffFlag)))
            {
                return false;
            }
            if(memberState != _r.memberState && (memberState == null || _r.memberState == null || !memberState.equals(_r.memberState)))
            {
                return false;
            }
            if(contentType != _r.contentType && (contentType == null || _r.contentType == null || !contentType.equals(_r.contentType)))
            {
                return false;
            }
            // Arrays.equals compares lengths and bytes, not references: two null arrays are equal,
            // null against an empty array is not, and {1,2} matches a separate {1,2}.
            if(!java.util.Arrays.equals(lastMessage, _r.lastMessage))
            {
                return false;
            }
            if(lastSender != _r.lastSender)
            {
                return false;
            }
            if(senderName != _r.senderName && (senderName == null || _r.senderName == null || !senderName.equals(_r.senderName)))
            {
                return false;
            }
            if(senderNameEN != _r.senderNameEN && (senderNameEN == null || _r.senderNameEN == null || !senderNameEN.equals(_r.senderNameEN)))
            {
                return false;
            }
            if(senderNameTC != _r.senderNameTC && (senderNameTC == null || _r.senderNameTC == null || !senderNameTC.equals(_r.senderNameTC)))
            {
                return false;
            }
            if(userConfig != _r.userConfig && (userConfig == null || _r.userConfig == null || !userConfig.equals(_r.userConfig)))
            {
                return false;
            }
            if(senderDepartment != _r.senderDepartment)
            {
                return false;
            }
            if(atState != _r.atState && (atState == null || _r.atState == null || !atState.equals(_r.atState)))
            {
                return false;
            }
            if(atMsgID != _r.atMsgID)
            {
                return false;
            }
            if(atMsgIndex != _r.atMsgIndex)
            {
                return false;
            }
            if(lastMsgTime != _r.lastMsgTime)
            {
                return false;
            }

            // Reached only after all 29 fields matched.
            return true;
        }

        // rhs was null or not a SessionInfo.
        return false;
    }

    /**
     * Starts from 5381 and folds in the type name, then each field through
     * IceInternal.HashUtil.hashAdd, each call taking the running value. It walks the same 29
     * fields that equals compares, so a field added to or removed from one method belongs in the
     * other as well.
     */
    public int hashCode()
    {
        int __h = 5381;
        // Mixing in this type-specific string before any field makes the starting point depend on
        // the type and not only on field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionType);
        __h = IceInternal.HashUtil.hashAdd(__h, typeID);
        __h = IceInternal.HashUtil.hashAdd(__h, typeName);
        __h = IceInternal.HashUtil.hashAdd(__h, typeNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, typeNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, creater);
        __h = IceInternal.HashUtil.hashAdd(__h, createrName);
        __h = IceInternal.HashUtil.hashAdd(__h, createrNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, createrNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMessageIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, userReadIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, activeTime);
        __h = IceInternal.HashUtil.hashAdd(__h, setTopTime);
        __h = IceInternal.HashUtil.hashAdd(__h, pMsgOffFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, mMsgOffFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, memberState);
        __h = IceInternal.HashUtil.hashAdd(__h, contentType);
        __h = IceInternal.HashUtil.hashAdd(__h, lastMessage);
        __h = IceInternal.HashUtil.hashAdd(__h, lastSender);
        __h = IceInternal.HashUtil.hashAdd(__h, senderName);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, senderNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, senderDepartment);
        __h = IceInternal.HashUtil.hashAdd(__h, atState);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgID);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgIndex);
        __h = IceInternal.HashUtil.hashAdd(__h, lastMsgTime);
        return __h;
    }

    /**
     * Object.clone copies each field into a new instance of the same class; numbers and enum
     * constants stand alone, but lastMessage still points at the same byte array, so writing into
     * one copy's bytes shows in the other. Callers cast the result to SessionInfo.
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
            // Unreachable because the class implements Cloneable; with assertions off the method
            // would then return null.
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes all 29 fields in declaration order. The order and the kind of each write form the
     * wire layout: __read must read the same kinds in the same order, so reordering, adding or
     * removing a line here needs the matching change there.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(sessionID);
        // Enum fields write themselves, so sessionType, pMsgOffFlag, mMsgOffFlag, memberState,
        // contentType and atState must each be non-null here or a NullPointerException is thrown.
        sessionType.__write(__os);
        __os.writeInt(typeID);
        __os.writeString(typeName);
        __os.writeString(typeNameEN);
        __os.writeString(typeNameTC);
        __os.writeInt(creater);
        __os.writeString(createrName);
        __os.writeString(createrNameEN);
        __os.writeString(createrNameTC);
        __os.writeInt(maxMessageIndex);
        __os.writeInt(userReadIndex);
        __os.writeLong(activeTime);
        __os.writeLong(setTopTime);
        pMsgOffFlag.__write(__os);
        mMsgOffFlag.__write(__os);
        memberState.__write(__os);
        contentType.__write(__os);
        // The byte array goes out through ByteSeqHelper as an Ice sequence, so its size travels
        // with the bytes.
        ByteSeqHelper.write(__os, lastMessage);
        __os.writeInt(lastSender);
        __os.writeString(senderName);
        __os.writeString(senderNameEN);
        __os.writeString(senderNameTC);
        __os.writeString(userConfig);
        __os.writeInt(senderDepartment);
        atState.__write(__os);
        __os.writeInt(atMsgID);
        __os.writeInt(atMsgIndex);
        __os.writeLong(lastMsgTime);
    }

    /**
     * Reads the fields back in the exact order and kinds __write used, replacing every earlier
     * value, defaults included; reading out of step would decode each later field from the wrong
     * bytes.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        sessionID = __is.readInt();
        sessionType = EMessageSessionType.__read(__is);
        typeID = __is.readInt();
        typeName = __is.readString();
        typeNameEN = __is.readString();
        typeNameTC = __is.readString();
        creater = __is.readInt();
        createrName = __is.readString();
        createrNameEN = __is.readString();
        createrNameTC = __is.readString();
        maxMessageIndex = __is.readInt();
        userReadIndex = __is.readInt();
        activeTime = __is.readLong();
        setTopTime = __is.readLong();
        pMsgOffFlag = EState.__read(__is);
        mMsgOffFlag = EState.__read(__is);
        memberState = EState.__read(__is);
        contentType = EContentType.__read(__is);
        // lastMessage becomes the array ByteSeqHelper.read returns, not a refill of the old array.
        lastMessage = ByteSeqHelper.read(__is);
        lastSender = __is.readInt();
        senderName = __is.readString();
        senderNameEN = __is.readString();
        senderNameTC = __is.readString();
        userConfig = __is.readString();
        senderDepartment = __is.readInt();
        atState = EState.__read(__is);
        atMsgID = __is.readInt();
        atMsgIndex = __is.readInt();
        lastMsgTime = __is.readLong();
    }

    /**
     * Java serialization checks this value when reading a serialized SessionInfo and refuses a
     * stream written with a different value.
     */
    public static final long serialVersionUID = -109922427L;
}
