package KK;

/**
 * Carries a CreateGroupRequest through an Ice out or in-out parameter.
 */
public final class CreateGroupRequestHolder extends Ice.Holder<CreateGroupRequest>
{
    public CreateGroupRequestHolder()
    {
    }

    public CreateGroupRequestHolder(CreateGroupRequest value)
    {
        super(value);
    }
}
