/*
 * Boxes one DownResResponse in an Ice.Holder for returning a value through a parameter.
 */
package KK;

public final class DownResResponseHolder extends Ice.Holder<DownResResponse>
{
    public DownResResponseHolder()
    {
    }

    public DownResResponseHolder(DownResResponse value)
    {
        super(value);
    }
}
