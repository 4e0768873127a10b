/*
 * Wraps a GetUserStateRequest in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetUserStateRequestHolder extends Ice.Holder<GetUserStateRequest>
{
    public GetUserStateRequestHolder()
    {
    }

    public GetUserStateRequestHolder(GetUserStateRequest value)
    {
        super(value);
    }
}
