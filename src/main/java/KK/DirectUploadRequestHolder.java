/*
 * Boxes one DirectUploadRequest in an Ice.Holder for returning a value through a parameter.
 */
package KK;

public final class DirectUploadRequestHolder extends Ice.Holder<DirectUploadRequest>
{
    public DirectUploadRequestHolder()
    {
    }

    public DirectUploadRequestHolder(DirectUploadRequest value)
    {
        super(value);
    }
}
