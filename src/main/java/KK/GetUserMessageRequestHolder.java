/*
 * Wraps a GetUserMessageRequest in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetUserMessageRequestHolder extends Ice.Holder<GetUserMessageRequest>
{
    public GetUserMessageRequestHolder()
    {
    }

    public GetUserMessageRequestHolder(GetUserMessageRequest value)
    {
        super(value);
    }
}
