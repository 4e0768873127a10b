/*
 * Wraps an array of SsoToken in the inherited value field so a call can hand back a whole list.
 */
package KK;

/**
 * Holder class for List&lt;SsoToken&gt;.
 **/
public final class SsoTokenListHolder extends Ice.Holder<SsoToken[]>
{
    public SsoTokenListHolder()
    {
    }

    public SsoTokenListHolder(SsoToken[] value)
    {
        this.value = value;
    }
}
