/*
 * Boxes a LogoutResponse in Ice.Holder so a callee can set it as an out-parameter.
 */
package KK;

public final class LogoutResponseHolder extends Ice.Holder<LogoutResponse>
{
    public
    LogoutResponseHolder()
    {
    }

    public
    LogoutResponseHolder(LogoutResponse value)
    {
        super(value);
    }
}
