/*
 * Mutable Ice holder letting an UnSubServiceResponse be passed as an out parameter.
 */
package KK;

public final class UnSubServiceResponseHolder extends Ice.Holder<UnSubServiceResponse>
{
    
    public
    UnSubServiceResponseHolder()
    {
    }
    
    public
    UnSubServiceResponseHolder(UnSubServiceResponse value)
    {
        super(value);
    }
}
