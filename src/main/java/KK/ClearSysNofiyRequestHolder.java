/*
 * Wraps a single ClearSysNofiyRequest in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see ClearSysNofiyRequest
 *
 **/
public final class ClearSysNofiyRequestHolder extends Ice.Holder<ClearSysNofiyRequest>
{
    public ClearSysNofiyRequestHolder()
    {
    }

    public ClearSysNofiyRequestHolder(ClearSysNofiyRequest value)
    {
        super(value);
    }
}
