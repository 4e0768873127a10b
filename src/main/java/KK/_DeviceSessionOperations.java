package KK;

/**
 * Operations a DeviceSession servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _DeviceSessionOperations
{
    void setCallback_async(AMD_DeviceSession_setCallback __cb, DeviceCallbackPrx callback, Ice.Current __current)
        throws KKException;
}
