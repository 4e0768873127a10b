package KK;

/**
 * Servant side of the ::KK::DeviceCallback interface.
 */
public interface DeviceCallback extends Ice.Object,
                   _DeviceCallbackOperations,
                   _DeviceCallbackOperationsNC
{
    public static final String ice_staticId = "::KK::DeviceCallback";

    public static final long serialVersionUID = 0L;
}
