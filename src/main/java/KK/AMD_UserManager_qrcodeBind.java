package KK;

/**
 * Reply channel of an asynchronous qrcodeBind dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_qrcodeBind extends Ice.AMDCallback
{
    void ice_response(QRCodeBindResponse __ret);
}
