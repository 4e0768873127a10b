/*
 * Boxes one CorpInfoNew in an Ice.Holder for return through an out parameter.
 */
package KK;

public final class CorpInfoNewHolder extends Ice.Holder<CorpInfoNew>
{
    public CorpInfoNewHolder()
    {
    }

    public CorpInfoNewHolder(CorpInfoNew value)
    {
        super(value);
    }
}
