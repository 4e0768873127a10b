/*
 * Holds a GetOfflineMessageRequest in an Ice holder, so a call can hand one back through an out
 * parameter.
 */
package KK;

public final class GetOfflineMessageRequestHolder extends Ice.Holder<GetOfflineMessageRequest>
{
    public
    GetOfflineMessageRequestHolder()
    {
    }

    public
    GetOfflineMessageRequestHolder(GetOfflineMessageRequest value)
    {
        super(value);
    }
}
