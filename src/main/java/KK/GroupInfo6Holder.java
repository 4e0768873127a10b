/*
 * Mutable box that carries a GroupInfo6 through an out parameter.
 */
package KK;

public final class GroupInfo6Holder extends Ice.Holder<GroupInfo6>
{
    public
    GroupInfo6Holder()
    {
    }

    public
    GroupInfo6Holder(GroupInfo6 value)
    {
        super(value);
    }
}
