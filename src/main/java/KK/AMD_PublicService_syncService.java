package KK;

/**
 * Reply channel of an asynchronous syncService dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_syncService extends Ice.AMDCallback
{
    void ice_response(SyncServiceResponse __ret);
}
