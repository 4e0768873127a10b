package KK;

/**
 * Reply channel of an asynchronous batchCheckResValid dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_batchCheckResValid extends Ice.AMDCallback
{
    void ice_response(BatchCheckResValidResponse __ret);
}
