/*
 * Wraps a ReadUserMessageResponse in an Ice Holder so it can be returned through an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadUserMessageResponseHolder extends Holder<ReadUserMessageResponse>
{
    public ReadUserMessageResponseHolder()
    {
    }

    public ReadUserMessageResponseHolder(ReadUserMessageResponse value)
    {
        super(value);
    }

}
