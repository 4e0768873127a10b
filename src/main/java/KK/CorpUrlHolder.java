/*
 * Ice holder that carries one CorpUrl as an out parameter.
 */
package KK;

public final class CorpUrlHolder extends Ice.Holder<CorpUrl>
{
    public CorpUrlHolder()
    {
    }

    public CorpUrlHolder(CorpUrl value)
    {
        super(value);
    }
}
