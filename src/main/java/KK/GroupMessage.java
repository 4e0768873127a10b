package KK;

/**
 * Servant side of the ::KK::GroupMessage interface.
 */
public interface GroupMessage extends Ice.Object,
                   _GroupMessageOperations,
                   _GroupMessageOperationsNC
{
    public static final String ice_staticId = "::KK::GroupMessage";

    public static final long serialVersionUID = 0L;
}
