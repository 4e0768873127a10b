/*
 * Wraps one DelContactResponse so an Ice call can return it through a parameter.
 */
package KK;

public final class DelContactResponseHolder extends Ice.Holder<DelContactResponse>
{
    public DelContactResponseHolder()
    {
    }

    public DelContactResponseHolder(DelContactResponse value)
    {
        super(value);
    }
}
