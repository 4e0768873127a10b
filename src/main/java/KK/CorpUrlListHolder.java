/*
 * Ice holder that carries a CorpUrl array as an out parameter.
 */
package KK;

public final class CorpUrlListHolder extends Ice.Holder<CorpUrl[]>
{
    public CorpUrlListHolder()
    {
    }

    public CorpUrlListHolder(CorpUrl[] value)
    {
        super(value);
    }
}
