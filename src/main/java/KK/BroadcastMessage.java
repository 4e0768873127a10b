package KK;

/**
 * Servant side of the ::KK::BroadcastMessage interface.
 */
public interface BroadcastMessage extends Ice.Object,
                   _BroadcastMessageOperations,
                   _BroadcastMessageOperationsNC
{
    public static final String ice_staticId = "::KK::BroadcastMessage";

    public static final long serialVersionUID = 0L;
}
