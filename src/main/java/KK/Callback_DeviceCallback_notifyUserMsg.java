package KK;

/**
 * Subclass to be told when notifyUserMsg has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_notifyUserMsg extends Ice.OnewayCallback
{
}
