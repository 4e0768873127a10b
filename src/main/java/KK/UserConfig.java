/*
 * Holds one personal configuration entry for a user: a name, a value, an EState data state and a
 * last-update timestamp. The fields cross an Ice BasicStream as two strings, the state's own
 * encoding and a long, in the same order in __write and __read. equals matches all four fields,
 * with null-aware checks for the two strings and the state.
 */
package KK;

/**
 * 
 * 用户个性配置信息。<br>
 * 
 **/
public class UserConfig
    implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 配置名.<br>
     * 
     **/
    public String configName;

    /**
     * 配置值.<br>
     * 
     **/
    public String configValue;

    /**
     * 数据状态.<br>
     * 
     **/
    public EState configState;

    /**
     * 最后更新时间.<br>
     * 
     **/
    public long lastUpdate;

    /**
     * Only this no-argument constructor defaults configState to EState.Valid. The field
     * constructor stores whatever state it is given, including null.
     */
    public UserConfig()
    {
        this.configState = EState.Valid;
    }

    public UserConfig(
        String configName,
        String configValue,
        EState configState,
        long lastUpdate)
    {
        this.configName = configName;
        this.configValue = configValue;
        this.configState = configState;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserConfig _r = null;
        if(rhs instanceof UserConfig)
        {
            _r = (UserConfig)rhs;
        }

        if(_r != null)
        {
            // Two null names count as equal, while a single null makes the entries differ. The
            // value and state checks below follow the same rule.
            if(configName != _r.configName && (configName == null || _r.configName == null || !configName.equals(_r.configName)))
            {
                return false;
            }
            if(configValue != _r.configValue && (configValue == null || _r.configValue == null || !configValue.equals(_r.configValue)))
            {
                return false;
            }
            if(configState != _r.configState && (configState == null || _r.configState == null || !configState.equals(_r.configState)))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash is seeded with 5381 and the scoped type name, then name, value, state and
        // timestamp in the order equals tests them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserConfig");
        __h = IceInternal.HashUtil.hashAdd(__h, configName);
        __h = IceInternal.HashUtil.hashAdd(__h, configValue);
        __h = IceInternal.HashUtil.hashAdd(__h, configState);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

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
     * configState must be non-null, because its own __write is called on it. A UserConfig built
     * with a null state therefore cannot be written.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(configName);
        __os.writeString(configValue);
        configState.__write(__os);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        configName = __is.readString();
        configValue = __is.readString();
        // EState.__read returns the decoded state, replacing the Valid default that the
        // no-argument constructor set.
        configState = EState.__read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -1165925126L;
}
