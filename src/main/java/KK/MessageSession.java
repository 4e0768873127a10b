package KK;

/**
 * Servant side of the ::KK::MessageSession interface.
 */
public interface MessageSession extends Ice.Object,
                   _MessageSessionOperations,
                   _MessageSessionOperationsNC
{
    public static final String ice_staticId = "::KK::MessageSession";

    public static final long serialVersionUID = 0L;
}
