/*
 * Holds a GetServiceDetailRequest in an Ice holder, so a call can return one through an out
 * parameter.
 */
package KK;

public final class GetServiceDetailRequestHolder extends Ice.Holder<GetServiceDetailRequest>
{
    public
    GetServiceDetailRequestHolder()
    {
    }

    public
    GetServiceDetailRequestHolder(GetServiceDetailRequest value)
    {
        super(value);
    }
}
