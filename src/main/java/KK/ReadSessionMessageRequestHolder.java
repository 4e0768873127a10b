/*
 * Wraps a ReadSessionMessageRequest in an Ice Holder so it can travel as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadSessionMessageRequestHolder extends Holder<ReadSessionMessageRequest>
{
    public ReadSessionMessageRequestHolder()
    {
    }

    public ReadSessionMessageRequestHolder(ReadSessionMessageRequest value)
    {
        super(value);
    }

}
