/*
 * Ice.Holder for one EGroupMemberType, used to return it as an out parameter.
 */
package KK;

public final class EGroupMemberTypeHolder extends Ice.Holder<EGroupMemberType>
{
    public
    EGroupMemberTypeHolder()
    {
    }

    public
    EGroupMemberTypeHolder(EGroupMemberType value)
    {
        super(value);
    }
}
