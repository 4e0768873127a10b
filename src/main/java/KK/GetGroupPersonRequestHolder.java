/*
 * Ice holder that carries one GetGroupPersonRequest in its value slot, as out-parameters need.
 */
package KK;

public final class GetGroupPersonRequestHolder extends Ice.Holder<GetGroupPersonRequest>
{
    public
    GetGroupPersonRequestHolder()
    {
    }

    public
    GetGroupPersonRequestHolder(GetGroupPersonRequest value)
    {
        super(value);
    }
}
