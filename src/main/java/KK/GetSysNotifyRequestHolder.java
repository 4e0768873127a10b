/*
 * Ice.Holder wrapper passing a GetSysNotifyRequest as an out value.
 */
package KK;

public final class GetSysNotifyRequestHolder extends Ice.Holder<GetSysNotifyRequest>
{
    public GetSysNotifyRequestHolder()
    {
    }

    public GetSysNotifyRequestHolder(GetSysNotifyRequest value)
    {
        super(value);
    }
}
