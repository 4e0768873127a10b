/*
 * Ice holder box for a ReciveSmsResponse, used where a call fills the value in.
 */
package KK;

public final class ReciveSmsResponseHolder extends Ice.Holder<ReciveSmsResponse>
{
    public
    ReciveSmsResponseHolder()
    {
    }

    public
    ReciveSmsResponseHolder(ReciveSmsResponse value)
    {
        super(value);
    }
}
