package KK;

/**
 * Servant side of the ::KK::AppMessageManager interface.
 */
public interface AppMessageManager extends Ice.Object,
                   _AppMessageManagerOperations,
                   _AppMessageManagerOperationsNC
{
    public static final String ice_staticId = "::KK::AppMessageManager";

    public static final long serialVersionUID = 0L;
}
