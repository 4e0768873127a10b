package KK;

/**
 * Reply channel of an asynchronous directDownload dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_directDownload extends Ice.AMDCallback
{
    void ice_response(DirectDownloadResponse __ret);
}
