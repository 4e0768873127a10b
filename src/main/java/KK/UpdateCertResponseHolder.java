/*
 * Mutable Ice holder letting an UpdateCertResponse be passed as an out parameter.
 */
package KK;

public final class UpdateCertResponseHolder extends Ice.Holder<UpdateCertResponse>
{
    
    public
    UpdateCertResponseHolder()
    {
    }
    
    public
    UpdateCertResponseHolder(UpdateCertResponse value)
    {
        super(value);
    }
}
