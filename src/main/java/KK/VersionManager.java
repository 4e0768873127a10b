package KK;

/**
 * Servant side of the ::KK::VersionManager interface.
 */
public interface VersionManager extends Ice.Object,
                   _VersionManagerOperations,
                   _VersionManagerOperationsNC
{
    public static final String ice_staticId = "::KK::VersionManager";

    public static final long serialVersionUID = 0L;
}
