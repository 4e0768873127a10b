/*
 * Ice.Holder box for a whole ServiceInfo array, not a single entry.
 */
package KK;

final public class ServiceInfoListHolder extends Ice.Holder<KK.ServiceInfo[]>
{
    public ServiceInfoListHolder()
    {
    }

    public ServiceInfoListHolder(ServiceInfo[] value)
    {
        super(value);
    }
}
