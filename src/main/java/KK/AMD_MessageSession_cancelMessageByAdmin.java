package KK;

/**
 * Reply channel of an asynchronous cancelMessageByAdmin dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_cancelMessageByAdmin extends Ice.AMDCallback
{
    void ice_response(CancelMessageByAdminResponse __ret);
}
