/*
 * Ice out-parameter box whose value field carries a String-to-String map between caller and
 * callee.
 */
package KK;

public final class ExtMapHolder extends Ice.Holder<java.util.Map<java.lang.String, java.lang.String>>
{
    public
    ExtMapHolder()
    {
    }

    public
    ExtMapHolder(java.util.Map<java.lang.String, java.lang.String> value)
    {
        super(value);
    }
}
