/*
 * Holds one DeleteSysNofiyRequest so an Ice operation can pass it back through a parameter.
 */
package KK;

public final class DeleteSysNofiyRequestHolder extends Ice.Holder<DeleteSysNofiyRequest>
{
    public DeleteSysNofiyRequestHolder()
    {
    }

    public DeleteSysNofiyRequestHolder(DeleteSysNofiyRequest value)
    {
        super(value);
    }
}
