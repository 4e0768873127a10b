/*
 * Wraps a ReadSmsMessageRequest in an Ice Holder for passing as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadSmsMessageRequestHolder extends Holder<ReadSmsMessageRequest>
{
    public ReadSmsMessageRequestHolder()
    {
    }

    public ReadSmsMessageRequestHolder(ReadSmsMessageRequest value)
    {
        super(value);
    }

}
