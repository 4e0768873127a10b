/*
 * Wraps a GetSessionListRequestNew in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionListRequestNewHolder extends Holder<GetSessionListRequestNew>
{
    public GetSessionListRequestNewHolder()
    {
    }

    public GetSessionListRequestNewHolder(GetSessionListRequestNew value)
    {
        super(value);
    }
}
