package KK;

/**
 * Servant side of the ::KK::SystemStat interface.
 */
public interface SystemStat extends Ice.Object,
                   _SystemStatOperations,
                   _SystemStatOperationsNC
{
    public static final String ice_staticId = "::KK::SystemStat";

    public static final long serialVersionUID = 0L;
}
