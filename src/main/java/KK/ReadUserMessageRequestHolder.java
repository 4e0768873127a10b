/*
 * Wraps a ReadUserMessageRequest in an Ice Holder for passing as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadUserMessageRequestHolder extends Holder<ReadUserMessageRequest>
{
    public ReadUserMessageRequestHolder()
    {
    }

    public ReadUserMessageRequestHolder(ReadUserMessageRequest value)
    {
        super(value);
    }

}
