/*
 * Boxes one CorpConfig in an Ice.Holder for return through an out parameter.
 */
package KK;

public final class CorpConfigHolder extends Ice.Holder<CorpConfig>
{
    public CorpConfigHolder()
    {
    }

    public CorpConfigHolder(CorpConfig value)
    {
        super(value);
    }
}
