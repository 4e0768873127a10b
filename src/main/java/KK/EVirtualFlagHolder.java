/*
 * Holds one EVirtualFlag in the inherited Ice.Holder value field, set or left unset.
 */
package KK;

public final class EVirtualFlagHolder extends Ice.Holder<EVirtualFlag>
{
    public EVirtualFlagHolder()
    {
    }

    public EVirtualFlagHolder(EVirtualFlag value)
    {
        super(value);
    }
}
