package KK;

/**
 * Reply channel of an asynchronous pushAppBadge dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_pushAppBadge extends Ice.AMDCallback
{
    void ice_response(PushAppBadgeResponse __ret);
}
