/*
 * Holds one DeleteSysNofiyResponse so an Ice operation can pass it back through a parameter.
 */
package KK;

public final class DeleteSysNofiyResponseHolder extends Ice.Holder<DeleteSysNofiyResponse>
{
    public DeleteSysNofiyResponseHolder()
    {
    }

    public DeleteSysNofiyResponseHolder(DeleteSysNofiyResponse value)
    {
        super(value);
    }
}
