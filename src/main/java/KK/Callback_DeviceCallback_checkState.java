package KK;

/**
 * Subclass to be told when checkState has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_checkState extends Ice.OnewayCallback
{
}
