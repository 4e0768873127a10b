/*
 * Boxes one DownResRequest in an Ice.Holder for returning a value through a parameter.
 */
package KK;

public final class DownResRequestHolder extends Ice.Holder<DownResRequest>
{
    public DownResRequestHolder()
    {
    }

    public DownResRequestHolder(DownResRequest value)
    {
        super(value);
    }
}
