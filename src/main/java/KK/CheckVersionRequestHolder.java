/*
 * Wraps a single CheckVersionRequest in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see CheckVersionRequest
 *
 **/
public final class CheckVersionRequestHolder extends Ice.Holder<CheckVersionRequest>
{
    public CheckVersionRequestHolder()
    {
    }

    public CheckVersionRequestHolder(CheckVersionRequest value)
    {
        super(value);
    }
}
