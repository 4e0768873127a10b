package KK;

/**
 * Subclass to be told when notifyEvent has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_notifyEvent extends Ice.OnewayCallback
{
}
