package KK;

/**
 * Reply channel of an asynchronous switchMessageOn dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_switchMessageOn extends Ice.AMDCallback
{
    void ice_response(SwitchMessageOnResponse __ret);
}
