/*
 * Wraps an AppMessage array as a mutable out-parameter for Ice calls.
 */
package KK;

public final class AppMessageListHolder extends Ice.Holder<AppMessage[]>
{
    public AppMessageListHolder()
    {
    }

    public AppMessageListHolder(AppMessage[] value)
    {
        super(value);
    }
}
