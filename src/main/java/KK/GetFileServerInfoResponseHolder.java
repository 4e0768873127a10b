/*
 * Ice.Holder box that lets a call return a GetFileServerInfoResponse as an out parameter.
 */
package KK;

public final class GetFileServerInfoResponseHolder extends Ice.Holder<GetFileServerInfoResponse>
{
    public GetFileServerInfoResponseHolder()
    {
    }

    public GetFileServerInfoResponseHolder(GetFileServerInfoResponse value)
    {
        super(value);
    }
}
