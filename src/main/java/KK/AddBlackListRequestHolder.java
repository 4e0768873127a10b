/*
 * Holds one AddBlackListRequest in an Ice.Holder so a call can return it as an out parameter.
 */
package KK;

public final class AddBlackListRequestHolder extends Ice.Holder<AddBlackListRequest>
{
    public
    AddBlackListRequestHolder()
    {
    }

    public
    AddBlackListRequestHolder(AddBlackListRequest value)
    {
        super(value);
    }
}
