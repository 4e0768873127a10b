/*
 * Boxes a CorpConfig array so an out parameter can return a list of entries.
 */
package KK;

public final class CorpConfigListHolder extends Ice.Holder<CorpConfig[]>
{
    public CorpConfigListHolder()
    {
    }

    public CorpConfigListHolder(CorpConfig[] value)
    {
        super(value);
    }
}
