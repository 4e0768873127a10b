/*
 * Mutable box that carries a GroupInfo6 array through an out parameter.
 */
package KK;

public final class GroupInfo6ListHolder extends Ice.Holder<GroupInfo6[]>
{
    public
    GroupInfo6ListHolder()
    {
    }

    public
    GroupInfo6ListHolder(GroupInfo6[] value)
    {
        super(value);
    }
}
