/*
 * Wraps one SetUserStateRequest in the value field inherited from Ice.Holder so a call can hand it
 * back.
 */
package KK;

/**
 * Holder class for SetUserStateRequest.
 **/
public final class SetUserStateRequestHolder extends Ice.Holder<SetUserStateRequest>
{
    public SetUserStateRequestHolder()
    {
    }

    public SetUserStateRequestHolder(SetUserStateRequest value)
    {
        this.value = value;
    }
}
