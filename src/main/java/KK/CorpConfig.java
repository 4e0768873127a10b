/*
 * CorpConfig represents one named corporate configuration entry: a name, a value string, an EState
 * and a lastUpdate long. equals treats two entries as the same only if all four fields match, and
 * a null string equals only null. hashCode mixes in the type id, then those fields in the same
 * order. __write and __read handle the name, value, state and timestamp in one fixed sequence on
 * an Ice BasicStream.
 */
package KK;

public class CorpConfig implements Cloneable, java.io.Serializable
{
    public String configName;

    public String configValue;

    public EState configState;

    public long lastUpdate;

    /**
     * configState defaults to Valid, while configName and configValue stay null and lastUpdate
     * stays zero.
     */
    public CorpConfig()
    {
        this.configState = EState.Valid;
    }

    public CorpConfig(String configName, String configValue, EState configState, long lastUpdate)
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
        CorpConfig _r = null;
        if(rhs instanceof CorpConfig)
        {
            _r = (CorpConfig)rhs;
        }

        if(_r != null)
        {
            if(this.configName != _r.configName && (this.configName == null || _r.configName == null || !this.configName.equals(_r.configName)))
            {
                return false;
            }
            if(this.configValue != _r.configValue && (this.configValue == null || _r.configValue == null || !this.configValue.equals(_r.configValue)))
            {
                return false;
            }
            if(this.configState != _r.configState && (this.configState == null || _r.configState == null || !this.configState.equals(_r.configState)))
            {
                return false;
            }
            if(this.lastUpdate != _r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CorpConfig");
        __h = IceInternal.HashUtil.hashAdd(__h, this.configName);
        __h = IceInternal.HashUtil.hashAdd(__h, this.configValue);
        __h = IceInternal.HashUtil.hashAdd(__h, this.configState);
        __h = IceInternal.HashUtil.hashAdd(__h, this.lastUpdate);
        return __h;
    }

    /**
     * The shallow copy is still independent, because strings and enum constants are immutable and
     * lastUpdate is a primitive.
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
            assert false; // impossible
        }
        return o;
    }

    /**
     * configState must be non-null because its own __write is called. __read reads string, string,
     * state, long in this same order.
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
        configState = EState.__read(__is);
        lastUpdate = __is.readLong();
    }

    static public final long serialVersionUID = 1535112709L;
}
