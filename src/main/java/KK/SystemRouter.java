package KK;

/**
 * Servant side of the ::KK::SystemRouter interface.
 */
public interface SystemRouter extends Ice.Object,
                   _SystemRouterOperations,
                   _SystemRouterOperationsNC
{
    public static final String ice_staticId = "::KK::SystemRouter";

    public static final long serialVersionUID = 0L;
}
