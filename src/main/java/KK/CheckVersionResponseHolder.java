/*
 * Wraps a single CheckVersionResponse in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see CheckVersionResponse
 *
 **/
public final class CheckVersionResponseHolder extends Ice.Holder<CheckVersionResponse>
{
    public CheckVersionResponseHolder()
    {
    }

    public CheckVersionResponseHolder(CheckVersionResponse value)
    {
        super(value);
    }
}
