package KK;

/**
 * Servant side of the ::KK::DepartmentManager interface.
 */
public interface DepartmentManager extends Ice.Object,
                   _DepartmentManagerOperations,
                   _DepartmentManagerOperationsNC
{
    public static final String ice_staticId = "::KK::DepartmentManager";

    public static final long serialVersionUID = 0L;
}
