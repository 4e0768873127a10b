/*
 * Out-parameter wrapper; calls store the PushAppBadgeResponse in its inherited value field.
 */
package KK;

public final class PushAppBadgeResponseHolder extends Ice.Holder<PushAppBadgeResponse>
{
    public PushAppBadgeResponseHolder()
    {
    }

    public PushAppBadgeResponseHolder(PushAppBadgeResponse value)
    {
        super(value);
    }
}
