/*
 * Holds a GetServiceMenuRequest in an Ice holder so a call can return one as an out parameter.
 */
package KK;

public final class GetServiceMenuRequestHolder extends Ice.Holder<GetServiceMenuRequest>
{
    public
    GetServiceMenuRequestHolder()
    {
    }

    public
    GetServiceMenuRequestHolder(GetServiceMenuRequest value)
    {
        super(value);
    }
}
