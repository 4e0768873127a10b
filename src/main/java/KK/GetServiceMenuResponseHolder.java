/*
 * Holds a GetServiceMenuResponse in an Ice holder so a call can return one as an out parameter.
 */
package KK;

public final class GetServiceMenuResponseHolder extends Ice.Holder<GetServiceMenuResponse>
{
    public
    GetServiceMenuResponseHolder()
    {
    }

    public
    GetServiceMenuResponseHolder(GetServiceMenuResponse value)
    {
        super(value);
    }
}
