package KK;

/**
 * Holds one DenyApplyResponse so an Ice operation can pass it back through a parameter.
 */
public final class DenyApplyResponseHolder extends Ice.Holder<DenyApplyResponse>
{
    public DenyApplyResponseHolder()
    {
    }

    public DenyApplyResponseHolder(DenyApplyResponse value)
    {
        super(value);
    }
}
