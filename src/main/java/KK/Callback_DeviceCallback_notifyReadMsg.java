package KK;

/**
 * Subclass to be told when notifyReadMsg has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_notifyReadMsg extends Ice.OnewayCallback
{
}
