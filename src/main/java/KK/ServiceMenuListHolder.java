package KK;

/**
 * Holder for a list of service menus.
 **/
public final class ServiceMenuListHolder extends Ice.Holder<ServiceMenu[]>
{
    public
    ServiceMenuListHolder()
    {
    }

    /**
     * Wraps a service menu array so an operation can return it through a parameter.
     */
    public
    ServiceMenuListHolder(ServiceMenu[] value)
    {
        super(value);
    }
}
