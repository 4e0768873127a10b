/*
 * Wraps one DFSFileInfo for return through an Ice out parameter.
 */
package KK;

public final class DFSFileInfoHolder extends Ice.Holder<DFSFileInfo>
{
    public DFSFileInfoHolder()
    {
    }

    public DFSFileInfoHolder(DFSFileInfo value)
    {
        super(value);
    }
}
