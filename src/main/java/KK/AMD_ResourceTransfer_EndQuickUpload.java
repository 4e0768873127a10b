package KK;

/**
 * Reply channel of an asynchronous EndQuickUpload dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_EndQuickUpload extends Ice.AMDCallback
{
    void ice_response(EndQuickUploadResponse __ret);
}
