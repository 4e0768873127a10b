package KK;

/**
 * Reply channel of an asynchronous addContact dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_P2PMessage_addContact extends Ice.AMDCallback
{
    void ice_response(AddContactResponse __ret);
}
