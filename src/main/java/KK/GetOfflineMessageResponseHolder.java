/*
 * Holds a GetOfflineMessageResponse in an Ice holder, so a call can return one through an out
 * parameter.
 */
package KK;

public final class GetOfflineMessageResponseHolder extends Ice.Holder<GetOfflineMessageResponse>
{
    public
    GetOfflineMessageResponseHolder()
    {
    }

    public
    GetOfflineMessageResponseHolder(GetOfflineMessageResponse value)
    {
        super(value);
    }
}
