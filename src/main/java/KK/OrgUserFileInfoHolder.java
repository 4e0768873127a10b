/*
 * Keeps one OrgUserFileInfo in the value slot of Ice.Holder, so it can be passed by reference.
 */
package KK;

public final class OrgUserFileInfoHolder extends Ice.Holder<OrgUserFileInfo>
{
    public
    OrgUserFileInfoHolder()
    {
    }

    public
    OrgUserFileInfoHolder(OrgUserFileInfo value)
    {
        super(value);
    }
}
