/*
 * Ice.Holder wrapper letting a GetSysNotifyUnReadRequest be passed as an out value.
 */
package KK;

public final class GetSysNotifyUnReadRequestHolder extends Ice.Holder<GetSysNotifyUnReadRequest>
{
    public GetSysNotifyUnReadRequestHolder()
    {
    }

    public GetSysNotifyUnReadRequestHolder(GetSysNotifyUnReadRequest value)
    {
        super(value);
    }
}
