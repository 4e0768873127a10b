package KK;

/**
 * Subclass to be told when deviceControl6 has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_deviceControl6 extends Ice.OnewayCallback
{
}
