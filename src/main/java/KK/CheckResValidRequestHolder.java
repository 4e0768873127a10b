/*
 * Wraps a single CheckResValidRequest in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see CheckResValidRequest
 *
 **/
public final class CheckResValidRequestHolder extends Ice.Holder<CheckResValidRequest>
{
    public CheckResValidRequestHolder()
    {
    }

    public CheckResValidRequestHolder(CheckResValidRequest value)
    {
        super(value);
    }
}
