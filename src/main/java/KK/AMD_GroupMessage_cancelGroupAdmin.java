package KK;

/**
 * Reply channel of an asynchronous cancelGroupAdmin dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_cancelGroupAdmin extends Ice.AMDCallback
{
    void ice_response(CancelGroupAdminResponse __ret);
}
