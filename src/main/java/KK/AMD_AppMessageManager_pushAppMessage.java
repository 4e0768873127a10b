package KK;

/**
 * Reply channel of an asynchronous pushAppMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_pushAppMessage extends Ice.AMDCallback
{
    void ice_response(PushAppMessageResponse __ret);
}
