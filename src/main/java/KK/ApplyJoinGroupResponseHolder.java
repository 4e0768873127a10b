/*
 * Boxes an ApplyJoinGroupResponse in an Ice.Holder so it can travel through a parameter.
 */
package KK;

public final class ApplyJoinGroupResponseHolder extends Ice.Holder<ApplyJoinGroupResponse>
{
    public ApplyJoinGroupResponseHolder()
    {
    }

    public ApplyJoinGroupResponseHolder(ApplyJoinGroupResponse value)
    {
        super(value);
    }
}
