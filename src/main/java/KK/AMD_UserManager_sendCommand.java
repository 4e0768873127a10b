package KK;

/**
 * Reply channel of an asynchronous sendCommand dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_sendCommand extends Ice.AMDCallback
{
    void ice_response(SendCommandResponse __ret);
}
