/*
 * Ice.Holder box that lets a call return a GetFileServerInfoRequest as an out parameter.
 */
package KK;

public final class GetFileServerInfoRequestHolder extends Ice.Holder<GetFileServerInfoRequest>
{
    public GetFileServerInfoRequestHolder()
    {
    }

    public GetFileServerInfoRequestHolder(GetFileServerInfoRequest value)
    {
        super(value);
    }
}
