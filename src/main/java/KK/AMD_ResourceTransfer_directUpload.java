package KK;

/**
 * Reply channel of an asynchronous directUpload dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_directUpload extends Ice.AMDCallback
{
    void ice_response(DirectUploadResponse __ret);
}
