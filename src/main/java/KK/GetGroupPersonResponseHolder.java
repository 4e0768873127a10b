/*
 * Ice holder that carries one GetGroupPersonResponse in its value slot, as out-parameters need.
 */
package KK;

public final class GetGroupPersonResponseHolder extends Ice.Holder<GetGroupPersonResponse>
{
    public
    GetGroupPersonResponseHolder()
    {
    }

    public
    GetGroupPersonResponseHolder(GetGroupPersonResponse value)
    {
        super(value);
    }
}
