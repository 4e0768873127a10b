/*
 * Boxes one ControlDevice6Request in an Ice.Holder so an operation can return it through an out
 * parameter.
 */
package KK;

public final class ControlDevice6RequestHolder extends Ice.Holder<ControlDevice6Request>
{
    public ControlDevice6RequestHolder()
    {
    }

    public ControlDevice6RequestHolder(ControlDevice6Request value)
    {
        super(value);
    }
}
