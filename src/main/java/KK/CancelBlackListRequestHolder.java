/*
 * Ice.Holder wrapper around a CancelBlackListRequest, used to pass the struct as an out parameter.
 */
package KK;

public final class CancelBlackListRequestHolder extends Ice.Holder<CancelBlackListRequest>
{
    public CancelBlackListRequestHolder()
    {
    }

    public CancelBlackListRequestHolder(CancelBlackListRequest value)
    {
        super(value);
    }
}
