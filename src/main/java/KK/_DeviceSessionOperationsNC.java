package KK;

/**
 * Operations of DeviceSession without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _DeviceSessionOperationsNC
{
    void setCallback_async(AMD_DeviceSession_setCallback __cb, DeviceCallbackPrx callback)
        throws KKException;
}
