/*
 * Holds one ActiveCodeSendMode in an Ice.Holder so a call can return it through an out parameter.
 */
package KK;

public final class ActiveCodeSendModeHolder extends Ice.Holder<ActiveCodeSendMode>
{
    public
    ActiveCodeSendModeHolder()
    {
    }

    public
    ActiveCodeSendModeHolder(ActiveCodeSendMode value)
    {
        super(value);
    }
}
