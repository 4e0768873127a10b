package KK;

/**
 * Reply channel of an asynchronous readGroupMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_readGroupMessage extends Ice.AMDCallback
{
    void ice_response(ReadGroupMessageResponse __ret);
}
