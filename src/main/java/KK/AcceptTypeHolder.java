/*
 * An Ice.Holder box for one AcceptType, so a call can return it as an out parameter.
 */
package KK;

public final class AcceptTypeHolder extends Ice.Holder<AcceptType>
{
    public
    AcceptTypeHolder()
    {
    }

    public
    AcceptTypeHolder(AcceptType value)
    {
        super(value);
    }
}
