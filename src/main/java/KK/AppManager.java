package KK;

/**
 * Servant side of the ::KK::AppManager interface.
 */
public interface AppManager extends Ice.Object,
                   _AppManagerOperations,
                   _AppManagerOperationsNC
{
    public static final String ice_staticId = "::KK::AppManager";

    public static final long serialVersionUID = 0L;
}
