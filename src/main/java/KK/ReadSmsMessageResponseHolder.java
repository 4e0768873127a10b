/*
 * Wraps a ReadSmsMessageResponse in an Ice Holder for return through an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadSmsMessageResponseHolder extends Holder<ReadSmsMessageResponse>
{
    public ReadSmsMessageResponseHolder()
    {
    }

    public ReadSmsMessageResponseHolder(ReadSmsMessageResponse value)
    {
        super(value);
    }

}
