/*
 * Ice.Holder box for one ServiceMenu, empty or set at construction.
 */
package KK;

final public class ServiceMenuHolder extends Ice.Holder<KK.ServiceMenu>
{
    public ServiceMenuHolder()
    {
    }

    public ServiceMenuHolder(ServiceMenu value)
    {
        super(value);
    }
}
