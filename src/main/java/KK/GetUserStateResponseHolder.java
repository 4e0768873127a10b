/*
 * Wraps a GetUserStateResponse in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetUserStateResponseHolder extends Ice.Holder<GetUserStateResponse>
{
    public GetUserStateResponseHolder()
    {
    }

    public GetUserStateResponseHolder(GetUserStateResponse value)
    {
        super(value);
    }
}
