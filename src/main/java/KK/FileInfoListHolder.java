/*
 * Ice out-parameter box whose value field carries a DFSFileInfo array.
 */
package KK;

public final class FileInfoListHolder extends Ice.Holder<KK.DFSFileInfo[]>
{
    public
    FileInfoListHolder()
    {
    }

    public
    FileInfoListHolder(KK.DFSFileInfo[] value)
    {
        super(value);
    }
}
