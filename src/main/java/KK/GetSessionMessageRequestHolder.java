/*
 * Wraps a GetSessionMessageRequest in Ice's generic Holder so it can serve as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class GetSessionMessageRequestHolder extends Holder<GetSessionMessageRequest>
{
    public GetSessionMessageRequestHolder()
    {
    }

    public GetSessionMessageRequestHolder(GetSessionMessageRequest value)
    {
        super(value);
    }
}
