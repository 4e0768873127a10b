/*
 * Mutable box that carries a GroupBizInfo through an out parameter.
 */
package KK;

public final class GroupBizInfoHolder extends Ice.Holder<GroupBizInfo>
{
    public
    GroupBizInfoHolder()
    {
    }

    public
    GroupBizInfoHolder(GroupBizInfo value)
    {
        super(value);
    }
}
