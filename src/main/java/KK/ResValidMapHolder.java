/*
 * Ice holder box for a map from strings to integers.
 */
package KK;

public final class ResValidMapHolder extends Ice.Holder<java.util.Map<String, Integer>>
{
    public
    ResValidMapHolder()
    {
    }

    public
    ResValidMapHolder(java.util.Map<String, Integer> value)
    {
        super(value);
    }
}
