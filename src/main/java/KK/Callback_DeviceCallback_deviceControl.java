package KK;

/**
 * Subclass to be told when deviceControl has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_deviceControl extends Ice.OnewayCallback
{
}
