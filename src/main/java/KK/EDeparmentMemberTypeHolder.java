/*
 * Boxes an EDeparmentMemberType in an Ice Holder so it can be passed as an out-parameter.
 */
package KK;

import Ice.Holder;

public final class EDeparmentMemberTypeHolder extends Holder<KK.EDeparmentMemberType>
{
    public EDeparmentMemberTypeHolder()
    {
    }

    public EDeparmentMemberTypeHolder(KK.EDeparmentMemberType value)
    {
        super(value);
    }
}
