package KK;

/**
 * Ice.Holder carrying one ERole as an out parameter.
 */
public final class ERoleHolder extends Ice.Holder<ERole>
{
    public
    ERoleHolder()
    {
    }

    public
    ERoleHolder(ERole value)
    {
        super(value);
    }
}
