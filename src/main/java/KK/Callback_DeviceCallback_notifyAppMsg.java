package KK;

/**
 * Subclass to be told when notifyAppMsg has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_notifyAppMsg extends Ice.OnewayCallback
{
}
