package KK;

/**
 * Reply channel of an asynchronous getContact dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_P2PMessage_getContact extends Ice.AMDCallback
{
    void ice_response(GetContactResponse __ret);
}
