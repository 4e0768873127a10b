/*
 * Wraps a single CheckResValidResponse in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see CheckResValidResponse
 *
 **/
public final class CheckResValidResponseHolder extends Ice.Holder<CheckResValidResponse>
{
    public CheckResValidResponseHolder()
    {
    }

    public CheckResValidResponseHolder(CheckResValidResponse value)
    {
        super(value);
    }
}
