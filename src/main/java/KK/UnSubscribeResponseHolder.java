/*
 * Mutable Ice holder letting an UnSubscribeResponse be passed as an out parameter.
 */
package KK;

public final class UnSubscribeResponseHolder extends Ice.Holder<UnSubscribeResponse>
{
    
    public
    UnSubscribeResponseHolder()
    {
    }
    
    public
    UnSubscribeResponseHolder(UnSubscribeResponse value)
    {
        super(value);
    }
}
