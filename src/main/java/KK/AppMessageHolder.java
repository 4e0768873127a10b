/*
 * Wraps one AppMessage as a mutable out-parameter for Ice calls.
 */
package KK;

public final class AppMessageHolder extends Ice.Holder<AppMessage>
{
    public AppMessageHolder()
    {
    }

    public AppMessageHolder(AppMessage value)
    {
        super(value);
    }
}
