/*
 * Ice.Holder box for one ServiceInfo, empty or set at construction.
 */
package KK;

final public class ServiceInfoHolder extends Ice.Holder<KK.ServiceInfo>
{
    public ServiceInfoHolder()
    {
    }

    public ServiceInfoHolder(ServiceInfo value)
    {
        super(value);
    }
}
