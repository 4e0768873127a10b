package KK;

/**
 * Subclass to be told when notifyUserState has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_notifyUserState extends Ice.OnewayCallback
{
}
