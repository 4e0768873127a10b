/*
 * Ice holder that carries one GetGroupUserRequest in its value slot, as out-parameters need.
 */
package KK;

public final class GetGroupUserRequestHolder extends Ice.Holder<GetGroupUserRequest>
{
    public
    GetGroupUserRequestHolder()
    {
    }

    public
    GetGroupUserRequestHolder(GetGroupUserRequest value)
    {
        super(value);
    }
}
