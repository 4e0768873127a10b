/*
 * Ice.Holder wrapper letting a GetSysNotifyUnReadResponse be passed as an out value.
 */
package KK;

public final class GetSysNotifyUnReadResponseHolder extends Ice.Holder<GetSysNotifyUnReadResponse>
{
    public GetSysNotifyUnReadResponseHolder()
    {
    }

    public GetSysNotifyUnReadResponseHolder(GetSysNotifyUnReadResponse value)
    {
        super(value);
    }
}
