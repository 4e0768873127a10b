package KK;

/**
 * Subclass to be told when changeUserState has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_changeUserState extends Ice.OnewayCallback
{
}
