/*
 * Ice.Holder wrapper around a CancelBlackListResponse, used to pass the struct as an out
 * parameter.
 */
package KK;

public final class CancelBlackListResponseHolder extends Ice.Holder<CancelBlackListResponse>
{
    public CancelBlackListResponseHolder()
    {
    }

    public CancelBlackListResponseHolder(CancelBlackListResponse value)
    {
        super(value);
    }
}
