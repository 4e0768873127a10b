package KK;

/**
 * Reply channel of an asynchronous downRes dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_downRes extends Ice.AMDCallback
{
    void ice_response(DownResResponse __ret);
}
