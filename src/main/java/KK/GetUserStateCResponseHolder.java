/*
 * Wraps a GetUserStateCResponse in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetUserStateCResponseHolder extends Ice.Holder<GetUserStateCResponse>
{
    public GetUserStateCResponseHolder()
    {
    }

    public GetUserStateCResponseHolder(GetUserStateCResponse value)
    {
        super(value);
    }
}
