/*
 * Wraps a single ClearSysNofiyResponse in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see ClearSysNofiyResponse
 *
 **/
public final class ClearSysNofiyResponseHolder extends Ice.Holder<ClearSysNofiyResponse>
{
    public ClearSysNofiyResponseHolder()
    {
    }

    public ClearSysNofiyResponseHolder(ClearSysNofiyResponse value)
    {
        super(value);
    }
}
