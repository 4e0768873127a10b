/*
 * Wraps one EFileType in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

public final class EFileTypeHolder extends Ice.Holder<EFileType>
{
    public
    EFileTypeHolder()
    {
    }

    public
    EFileTypeHolder(EFileType value)
    {
        super(value);
    }
}
