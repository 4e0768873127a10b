package KK;

/**
 * Reply channel of an asynchronous switchMessageOff dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_switchMessageOff extends Ice.AMDCallback
{
    void ice_response(SwitchMessageOffResponse __ret);
}
