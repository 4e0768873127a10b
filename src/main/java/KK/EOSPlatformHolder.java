package KK;

/**
 * Ice.Holder carrying one EOSPlatform as an out parameter.
 */
public final class EOSPlatformHolder extends Ice.Holder<EOSPlatform>
{
    public
    EOSPlatformHolder()
    {
    }

    public
    EOSPlatformHolder(EOSPlatform value)
    {
        super(value);
    }
}
