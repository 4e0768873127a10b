/*
 * Wraps one SetUserStateResponse in the value field inherited from Ice.Holder so a call can hand
 * it back.
 */
package KK;

/**
 * Holder class for SetUserStateResponse.
 **/
public final class SetUserStateResponseHolder extends Ice.Holder<SetUserStateResponse>
{
    public SetUserStateResponseHolder()
    {
    }

    public SetUserStateResponseHolder(SetUserStateResponse value)
    {
        this.value = value;
    }
}
