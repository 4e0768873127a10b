/*
 * Wraps a string-to-string map so an Ice operation can hand it back through an out-parameter.
 */
package KK;

import Ice.Holder;

/**
 * Holder class for a dictionary
**/
public final class HeaderMapHolder extends Holder<java.util.Map<String, String>>
{
    public HeaderMapHolder()
    {
    }

    public HeaderMapHolder(java.util.Map<String, String> value)
    {
        super(value);
    }
}
