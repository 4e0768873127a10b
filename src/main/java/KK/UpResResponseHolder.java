/*
 * Mutable Ice holder letting an UpResResponse be passed as an out parameter.
 */
package KK;

public final class UpResResponseHolder extends Ice.Holder<UpResResponse>
{
    
    public
    UpResResponseHolder()
    {
    }
    
    public
    UpResResponseHolder(UpResResponse value)
    {
        super(value);
    }
}
