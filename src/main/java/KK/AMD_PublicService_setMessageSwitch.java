package KK;

/**
 * Reply channel of an asynchronous setMessageSwitch dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_setMessageSwitch extends Ice.AMDCallback
{
    void ice_response(SetMessageSwitchResponse __ret);
}
