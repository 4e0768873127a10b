/*
 * Wraps one BindDevice2UserRequest in an Ice.Holder so a call can hand it back as an out
 * parameter.
 */
package KK;

public final class BindDevice2UserRequestHolder extends Ice.Holder<BindDevice2UserRequest>
{
    public
    BindDevice2UserRequestHolder()
    {
    }

    public
    BindDevice2UserRequestHolder(BindDevice2UserRequest value)
    {
        super(value);
    }
}
