package KK;

/**
 * Carries a CreateGroup6Request through an Ice out or in-out parameter.
 */
public final class CreateGroup6RequestHolder extends Ice.Holder<CreateGroup6Request>
{
    public CreateGroup6RequestHolder()
    {
    }

    public CreateGroup6RequestHolder(CreateGroup6Request value)
    {
        super(value);
    }
}
