/*
 * Wraps an array of SsoTokenNew in the inherited value field so a call can hand back a list of
 * them.
 */
package KK;

/**
 * Holder class for List&lt;SsoTokenNew&gt;.
 **/
public final class SsoTokenNewListHolder extends Ice.Holder<SsoTokenNew[]>
{
    public SsoTokenNewListHolder()
    {
    }

    public SsoTokenNewListHolder(SsoTokenNew[] value)
    {
        this.value = value;
    }
}
