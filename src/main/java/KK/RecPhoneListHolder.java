/*
 * Wraps a String array in an Ice Holder for use as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class RecPhoneListHolder extends Holder<String[]>
{
    public RecPhoneListHolder()
    {
    }

    public RecPhoneListHolder(String[] value)
    {
        super(value);
    }

}
