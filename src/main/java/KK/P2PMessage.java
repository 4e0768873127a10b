package KK;

/**
 * Servant side of the ::KK::P2PMessage interface.
 */
public interface P2PMessage extends Ice.Object,
                   _P2PMessageOperations,
                   _P2PMessageOperationsNC
{
    public static final String ice_staticId = "::KK::P2PMessage";

    public static final long serialVersionUID = 0L;
}
