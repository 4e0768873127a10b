/*
 * Wraps a single ClientPackageInfo in an Ice.Holder so it can be passed as an out parameter.
 */
package KK;

/**
 * Holder class for @see ClientPackageInfo
 *
 **/
public final class ClientPackageInfoHolder extends Ice.Holder<ClientPackageInfo>
{
    public ClientPackageInfoHolder()
    {
    }

    public ClientPackageInfoHolder(ClientPackageInfo value)
    {
        super(value);
    }
}
