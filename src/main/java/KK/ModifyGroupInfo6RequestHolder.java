/*
 * Boxes a ModifyGroupInfo6Request in Ice.Holder so a callee can assign it as an out-parameter.
 */
package KK;

public final class ModifyGroupInfo6RequestHolder extends Ice.Holder<ModifyGroupInfo6Request>
{
    public
    ModifyGroupInfo6RequestHolder()
    {
    }

    public
    ModifyGroupInfo6RequestHolder(ModifyGroupInfo6Request value)
    {
        super(value);
    }
}
