/*
 * Wraps a GetVersionRequest in Ice's generic Holder, optionally given an initial value.
 */
package KK;

public final class GetVersionRequestHolder extends Ice.Holder<GetVersionRequest>
{
    public GetVersionRequestHolder()
    {
    }

    public GetVersionRequestHolder(GetVersionRequest value)
    {
        super(value);
    }
}
