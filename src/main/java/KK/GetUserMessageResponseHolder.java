/*
 * Wraps a GetUserMessageResponse in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetUserMessageResponseHolder extends Ice.Holder<GetUserMessageResponse>
{
    public GetUserMessageResponseHolder()
    {
    }

    public GetUserMessageResponseHolder(GetUserMessageResponse value)
    {
        super(value);
    }
}
