package KK;

/**
 * Reply channel of an asynchronous pushUserMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_pushUserMessage extends Ice.AMDCallback
{
    void ice_response(PushUserMessageResponse __ret);
}
