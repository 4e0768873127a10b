/*
 * Carries the same session record as SessionInfo, except that the last message is a list of
 * SessionMessage values and the single-message details (content type, sender, sender names,
 * department, last message time) are absent. equals, hashCode, clone and the stream methods follow
 * the same scheme over 22 fields, with the list compared, hashed and encoded as a whole. __write
 * and __read share one field order that differs from SessionInfo's, so the two byte layouts are
 * not interchangeable.
 */
package KK;

/**
 * session info with a list of last messages
 **/
public class SessionInfo2 implements java.lang.Cloneable, java.io.Serializable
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

    //last messages
    public SessionMessage[] lastMessage;

    //session user defined config
    public String userConfig;

    //@ this user in session flag
    public EState atState = EState.InValid;

    //@ message id in session
    public int atMsgID;

    //@ message index in session
    public int atMsgIndex;

    /**
     * Keeps the declared defaults: sessionType P2P, message-off flags and atState InValid,
     * memberState Valid, everything else zero or null.
     */
    public SessionInfo2()
    {
    }

    /**
     * Assigns all 22 fields from the arguments; an enum passed as null is stored as null and must
     * be set before __write, which calls __write on each enum.
     */
    public SessionInfo2(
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
        SessionMessage[] lastMessage,
        String userConfig,
        EState atState,
        int atMsgID,
        int atMsgIndex)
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
        // Only the array reference is kept, so the caller and this object share the same
        // SessionMessage array and its elements.
        this.lastMessage = lastMessage;
        this.userConfig = userConfig;
        this.atState = atState;
        this.atMsgID = atMsgID;
        this.atMsgIndex = atMsgIndex;
    }

    /**
     * Returns true only if all 22 fields match, stopping at the first that does not; rhs that is
     * null or not a SessionInfo2 gives false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SessionInfo2 _r = null;
        if(rhs instanceof SessionInfo2)
        {
            _r = (SessionInfo2)rhs;
        }

        if(_r != null)
        {
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            // A reference field differs when the references differ and either side is null or
            // equals returns false; two nulls count as equal.
            if(sessionType != _r.sessionType && (sessionType == null || _r.sessionType == null || !sessionType.equals(_r.sessionType)))
            {
                return false;
            }
            if(typeID != _r.typeID)
            {
                return false;
            }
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
            // Arrays.equals on an object array checks the length, then each pair of elements with
            // a null-aware equals, so the result rests on SessionMessage's equals. Example: two
            // separate arrays holding the same two messages in the same order match; the same
            // messages swapped do not.
            if(!java.util.Arrays.equals(lastMessage, _r.lastMessage))
            {
                return false;
            }
            if(userConfig != _r.userConfig && (userConfig == null || _r.userConfig == null || !userConfig.equals(_r.userConfig)))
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

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381, mixes in the type name, then each field in the order equals checks them;
     * it must cover the same fields as equals.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SessionInfo2");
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
        __h = IceInternal.HashUtil.hashAdd(__h, lastMessage);
        __h = IceInternal.HashUtil.hashAdd(__h, userConfig);
        __h = IceInternal.HashUtil.hashAdd(__h, atState);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgID);
        __h = IceInternal.HashUtil.hashAdd(__h, atMsgIndex);
        return __h;
    }

    /**
     * Shallow copy through Object.clone: the copy shares the lastMessage array, so replacing an
     * element in it is seen by both objects.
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
            // Unreachable because the class implements Cloneable.
            assert false; // impossible
        }
        return o;
    }

    /**
     * Writes the 22 fields in declaration order; __read depends on this exact order and on each
     * field's kind, so any change here needs the same change there.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(sessionID);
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
        // The whole list goes out in one SessionMessageListHelper call, which handles the encoding
        // of each element.
        SessionMessageListHelper.write(__os, lastMessage);
        __os.writeString(userConfig);
        atState.__write(__os);
        __os.writeInt(atMsgID);
        __os.writeInt(atMsgIndex);
    }

    /**
     * Reads the fields in the order __write used, replacing every value, defaults included.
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
        // lastMessage is replaced with the array the helper returns.
        lastMessage = SessionMessageListHelper.read(__is);
        userConfig = __is.readString();
        atState = EState.__read(__is);
        atMsgID = __is.readInt();
        atMsgIndex = __is.readInt();
    }

    /**
     * Java serialization checks this value when reading a serialized SessionInfo2 and refuses a
     * stream written with a different value.
     */
    public static final long serialVersionUID = -801899815L;
}
