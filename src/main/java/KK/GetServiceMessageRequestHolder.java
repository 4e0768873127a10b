/*
 * Holds a GetServiceMessageRequest in an Ice holder, so a call can return one through an out
 * parameter.
 */
package KK;

public final class GetServiceMessageRequestHolder extends Ice.Holder<GetServiceMessageRequest>
{
    public
    GetServiceMessageRequestHolder()
    {
    }

    public
    GetServiceMessageRequestHolder(GetServiceMessageRequest value)
    {
        super(value);
    }
}
