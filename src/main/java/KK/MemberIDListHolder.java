/*
 * Boxes an int array in Ice.Holder so it can serve as an out-parameter.
 */
package KK;

public final class MemberIDListHolder extends Ice.Holder<int[]>
{
    public
    MemberIDListHolder()
    {
    }

    public
    MemberIDListHolder(int[] value)
    {
        super(value);
    }
}
