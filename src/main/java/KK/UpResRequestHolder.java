/*
 * Mutable Ice holder letting an UpResRequest be passed as an out parameter.
 */
package KK;

public final class UpResRequestHolder extends Ice.Holder<UpResRequest>
{
    
    public
    UpResRequestHolder()
    {
    }
    
    public
    UpResRequestHolder(UpResRequest value)
    {
        super(value);
    }
}
