/*
 * Mutable Ice holder letting an UnSubscribeRequest be passed as an out parameter.
 */
package KK;

public final class UnSubscribeRequestHolder extends Ice.Holder<UnSubscribeRequest>
{
    
    public
    UnSubscribeRequestHolder()
    {
    }
    
    public
    UnSubscribeRequestHolder(UnSubscribeRequest value)
    {
        super(value);
    }
}
