/*
 * Mutable Ice holder letting an UnbindDeviceResponse be passed as an out parameter.
 */
package KK;

public final class UnbindDeviceResponseHolder extends Ice.Holder<UnbindDeviceResponse>
{
    
    public
    UnbindDeviceResponseHolder()
    {
    }
    
    public
    UnbindDeviceResponseHolder(UnbindDeviceResponse value)
    {
        super(value);
    }
}
