/*
 * Boxes one CorpInfo in an Ice.Holder for return through an out parameter.
 */
package KK;

public final class CorpInfoHolder extends Ice.Holder<CorpInfo>
{
    public CorpInfoHolder()
    {
    }

    public CorpInfoHolder(CorpInfo value)
    {
        super(value);
    }
}
