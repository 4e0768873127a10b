/*
 * Wraps a single CheckVersionNewRequest in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see CheckVersionNewRequest
 *
 **/
public final class CheckVersionNewRequestHolder extends Ice.Holder<CheckVersionNewRequest>
{
    public CheckVersionNewRequestHolder()
    {
    }

    public CheckVersionNewRequestHolder(CheckVersionNewRequest value)
    {
        super(value);
    }
}
