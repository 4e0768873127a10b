/*
 * Wraps one DelContactRequest so an Ice call can return it through a parameter.
 */
package KK;

public final class DelContactRequestHolder extends Ice.Holder<DelContactRequest>
{
    public DelContactRequestHolder()
    {
    }

    public DelContactRequestHolder(DelContactRequest value)
    {
        super(value);
    }
}
