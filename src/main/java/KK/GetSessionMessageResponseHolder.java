/*
 * Wraps a GetSessionMessageResponse in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionMessageResponseHolder extends Holder<GetSessionMessageResponse>
{
    public GetSessionMessageResponseHolder()
    {
    }

    public GetSessionMessageResponseHolder(GetSessionMessageResponse value)
    {
        super(value);
    }
}
