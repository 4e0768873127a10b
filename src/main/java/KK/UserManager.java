package KK;

/**
 * Servant side of the ::KK::UserManager interface.
 */
public interface UserManager extends Ice.Object,
                   _UserManagerOperations,
                   _UserManagerOperationsNC
{
    public static final String ice_staticId = "::KK::UserManager";

    public static final long serialVersionUID = 0L;
}
