package KK;

/**
 * Holds one DenyApplyRequest so an Ice operation can pass it back through a parameter.
 */
public final class DenyApplyRequestHolder extends Ice.Holder<DenyApplyRequest>
{
    public DenyApplyRequestHolder()
    {
    }

    public DenyApplyRequestHolder(DenyApplyRequest value)
    {
        super(value);
    }
}
