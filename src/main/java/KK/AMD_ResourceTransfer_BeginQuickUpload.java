package KK;

/**
 * Reply channel of an asynchronous BeginQuickUpload dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_BeginQuickUpload extends Ice.AMDCallback
{
    void ice_response(BeginQuickUploadResponse __ret);
}
