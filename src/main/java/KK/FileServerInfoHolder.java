/*
 * Ice out-parameter box whose value field carries one FileServerInfo.
 */
package KK;

public final class FileServerInfoHolder extends Ice.Holder<FileServerInfo>
{
    public
    FileServerInfoHolder()
    {
    }

    public
    FileServerInfoHolder(FileServerInfo value)
    {
        super(value);
    }
}
