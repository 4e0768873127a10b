package KK;

/**
 * Reply channel of an asynchronous uploadRes dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_uploadRes extends Ice.AMDCallback
{
    void ice_response(UpResResponse __ret);
}
