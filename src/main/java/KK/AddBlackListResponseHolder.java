/*
 * Holds one AddBlackListResponse in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class AddBlackListResponseHolder extends Ice.Holder<AddBlackListResponse>
{
    public
    AddBlackListResponseHolder()
    {
    }

    public
    AddBlackListResponseHolder(AddBlackListResponse value)
    {
        super(value);
    }
}
