/*
 * Boxes a LogoutRequest in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class LogoutRequestHolder extends Ice.Holder<LogoutRequest>
{
    public
    LogoutRequestHolder()
    {
    }

    public
    LogoutRequestHolder(LogoutRequest value)
    {
        super(value);
    }
}
