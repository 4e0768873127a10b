/*
 * Mutable Ice holder letting an UnSubServiceRequest be passed as an out parameter.
 */
package KK;

public final class UnSubServiceRequestHolder extends Ice.Holder<UnSubServiceRequest>
{
    
    public
    UnSubServiceRequestHolder()
    {
    }
    
    public
    UnSubServiceRequestHolder(UnSubServiceRequest value)
    {
        super(value);
    }
}
