/*
 * Mutable box that carries a GroupInfo array through an out parameter.
 */
package KK;

public final class GroupInfoListHolder extends Ice.Holder<GroupInfo[]>
{
    public
    GroupInfoListHolder()
    {
    }

    public
    GroupInfoListHolder(GroupInfo[] value)
    {
        super(value);
    }
}
