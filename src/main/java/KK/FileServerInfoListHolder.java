/*
 * Ice out-parameter box whose value field carries a FileServerInfo array.
 */
package KK;

public final class FileServerInfoListHolder extends Ice.Holder<KK.FileServerInfo[]>
{
    public
    FileServerInfoListHolder()
    {
    }

    public
    FileServerInfoListHolder(KK.FileServerInfo[] value)
    {
        super(value);
    }
}
