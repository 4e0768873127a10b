/*
 * Wraps a GetVersionResponse in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetVersionResponseHolder extends Ice.Holder<GetVersionResponse>
{
    public GetVersionResponseHolder()
    {
    }

    public GetVersionResponseHolder(GetVersionResponse value)
    {
        super(value);
    }
}
