/*
 * Keeps a whole OrgUserFileInfo array in one Ice.Holder slot, so it can be passed by reference.
 */
package KK;

public final class OrgUserFileInfoListHolder extends Ice.Holder<OrgUserFileInfo[]>
{
    public
    OrgUserFileInfoListHolder()
    {
    }

    public
    OrgUserFileInfoListHolder(OrgUserFileInfo[] value)
    {
        super(value);
    }
}
