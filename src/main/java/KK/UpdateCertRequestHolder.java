/*
 * Mutable Ice holder letting an UpdateCertRequest be passed as an out parameter.
 */
package KK;

public final class UpdateCertRequestHolder extends Ice.Holder<UpdateCertRequest>
{
    
    public
    UpdateCertRequestHolder()
    {
    }
    
    public
    UpdateCertRequestHolder(UpdateCertRequest value)
    {
        super(value);
    }
}
