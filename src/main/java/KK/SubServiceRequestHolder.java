/*
 * Wraps one SubServiceRequest in the value field inherited from Ice.Holder for passing back.
 */
package KK;

/**
 * Holder class for SubServiceRequest.
 **/
public final class SubServiceRequestHolder extends Ice.Holder<SubServiceRequest>
{
    public SubServiceRequestHolder()
    {
    }

    public SubServiceRequestHolder(SubServiceRequest value)
    {
        this.value = value;
    }
}
