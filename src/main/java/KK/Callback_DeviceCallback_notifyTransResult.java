package KK;

/**
 * Subclass to be told when notifyTransResult has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_notifyTransResult extends Ice.OnewayCallback
{
}
