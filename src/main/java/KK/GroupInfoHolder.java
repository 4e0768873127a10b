/*
 * Mutable box that carries a GroupInfo through an out parameter.
 */
package KK;

public final class GroupInfoHolder extends Ice.Holder<GroupInfo>
{
    public
    GroupInfoHolder()
    {
    }

    public
    GroupInfoHolder(GroupInfo value)
    {
        super(value);
    }
}
