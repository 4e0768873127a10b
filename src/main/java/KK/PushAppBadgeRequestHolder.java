/*
 * Out-parameter wrapper whose inherited value field receives a PushAppBadgeRequest.
 */
package KK;

public final class PushAppBadgeRequestHolder extends Ice.Holder<PushAppBadgeRequest>
{
    public PushAppBadgeRequestHolder()
    {
    }

    public PushAppBadgeRequestHolder(PushAppBadgeRequest value)
    {
        super(value);
    }
}
