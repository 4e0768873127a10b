/*
 * Boxes one DirectUploadResponse in an Ice.Holder so a value can come back through a parameter.
 */
package KK;

public final class DirectUploadResponseHolder extends Ice.Holder<DirectUploadResponse>
{
    public DirectUploadResponseHolder()
    {
    }

    public DirectUploadResponseHolder(DirectUploadResponse value)
    {
        super(value);
    }
}
