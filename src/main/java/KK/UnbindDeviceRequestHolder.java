/*
 * Mutable Ice holder letting an UnbindDeviceRequest be passed as an out parameter.
 */
package KK;

public final class UnbindDeviceRequestHolder extends Ice.Holder<UnbindDeviceRequest>
{
    
    public
    UnbindDeviceRequestHolder()
    {
    }
    
    public
    UnbindDeviceRequestHolder(UnbindDeviceRequest value)
    {
        super(value);
    }
}
