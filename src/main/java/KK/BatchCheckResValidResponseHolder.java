/*
 * Wraps one BatchCheckResValidResponse in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BatchCheckResValidResponseHolder extends Ice.Holder<BatchCheckResValidResponse>
{
    public
    BatchCheckResValidResponseHolder()
    {
    }

    public
    BatchCheckResValidResponseHolder(BatchCheckResValidResponse value)
    {
        super(value);
    }
}
