/*
 * Ice.Holder wrapper letting a GetSysNotifyResponse be passed as an out value.
 */
package KK;

public final class GetSysNotifyResponseHolder extends Ice.Holder<GetSysNotifyResponse>
{
    public GetSysNotifyResponseHolder()
    {
    }

    public GetSysNotifyResponseHolder(GetSysNotifyResponse value)
    {
        super(value);
    }
}
