package KK;

/**
 * Reply channel of an asynchronous sendCommandForServer dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_sendCommandForServer extends Ice.AMDCallback
{
    void ice_response(SendCommandForServerResponse __ret);
}
