package KK;

/**
 * Servant side of the ::KK::ResourceTransfer interface.
 */
public interface ResourceTransfer extends Ice.Object,
                   _ResourceTransferOperations,
                   _ResourceTransferOperationsNC
{
    public static final String ice_staticId = "::KK::ResourceTransfer";

    public static final long serialVersionUID = 0L;
}
