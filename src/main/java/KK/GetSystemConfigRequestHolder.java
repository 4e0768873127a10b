/*
 * Ice.Holder wrapper letting a GetSystemConfigRequest be passed as an out value.
 */
package KK;

public final class GetSystemConfigRequestHolder extends Ice.Holder<GetSystemConfigRequest>
{
    public GetSystemConfigRequestHolder()
    {
    }

    public GetSystemConfigRequestHolder(GetSystemConfigRequest value)
    {
        super(value);
    }
}
