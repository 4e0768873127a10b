package KK;

/**
 * Reply channel of an asynchronous getFileServerInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_getFileServerInfo extends Ice.AMDCallback
{
    void ice_response(GetFileServerInfoResponse __ret);
}
