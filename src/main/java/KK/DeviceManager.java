package KK;

/**
 * Servant side of the ::KK::DeviceManager interface.
 */
public interface DeviceManager extends Ice.Object,
                   _DeviceManagerOperations,
                   _DeviceManagerOperationsNC
{
    public static final String ice_staticId = "::KK::DeviceManager";

    public static final long serialVersionUID = 0L;
}
