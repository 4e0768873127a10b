package KK;

/**
 * Servant side of the ::KK::PublicService interface.
 */
public interface PublicService extends Ice.Object,
                   _PublicServiceOperations,
                   _PublicServiceOperationsNC
{
    public static final String ice_staticId = "::KK::PublicService";

    public static final long serialVersionUID = 0L;
}
