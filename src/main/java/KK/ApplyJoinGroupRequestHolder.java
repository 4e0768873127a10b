/*
 * Boxes an ApplyJoinGroupRequest in an Ice.Holder so it can travel through a parameter.
 */
package KK;

public final class ApplyJoinGroupRequestHolder extends Ice.Holder<ApplyJoinGroupRequest>
{
    public ApplyJoinGroupRequestHolder()
    {
    }

    public ApplyJoinGroupRequestHolder(ApplyJoinGroupRequest value)
    {
        super(value);
    }
}
