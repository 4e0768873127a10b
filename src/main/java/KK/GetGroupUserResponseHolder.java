/*
 * Ice holder that carries one GetGroupUserResponse in its value slot, as out-parameters need.
 */
package KK;

public final class GetGroupUserResponseHolder extends Ice.Holder<GetGroupUserResponse>
{
    public
    GetGroupUserResponseHolder()
    {
    }

    public
    GetGroupUserResponseHolder(GetGroupUserResponse value)
    {
        super(value);
    }
}
