package KK;

/**
 * Servant side of the ::KK::DeviceSession interface.
 */
public interface DeviceSession extends Ice.Object,
                   _DeviceSessionOperations,
                   _DeviceSessionOperationsNC,
                   Glacier2.Session
{
    public static final String ice_staticId = "::KK::DeviceSession";

    public static final long serialVersionUID = 0L;
}
