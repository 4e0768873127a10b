/*
 * Wraps one BatchCheckResValidRequest in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BatchCheckResValidRequestHolder extends Ice.Holder<BatchCheckResValidRequest>
{
    public
    BatchCheckResValidRequestHolder()
    {
    }

    public
    BatchCheckResValidRequestHolder(BatchCheckResValidRequest value)
    {
        super(value);
    }
}
