/*
 * Wraps one BindDevice2UserResponse in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BindDevice2UserResponseHolder extends Ice.Holder<BindDevice2UserResponse>
{
    public
    BindDevice2UserResponseHolder()
    {
    }

    public
    BindDevice2UserResponseHolder(BindDevice2UserResponse value)
    {
        super(value);
    }
}
