package KK;

/**
 * Reply channel of an asynchronous delContact dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_P2PMessage_delContact extends Ice.AMDCallback
{
    void ice_response(DelContactResponse __ret);
}
