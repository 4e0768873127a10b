/*
 * Wraps a ReadSessionMessageResponse in an Ice Holder so it can come back as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class ReadSessionMessageResponseHolder extends Holder<ReadSessionMessageResponse>
{
    public ReadSessionMessageResponseHolder()
    {
    }

    public ReadSessionMessageResponseHolder(ReadSessionMessageResponse value)
    {
        super(value);
    }

}
