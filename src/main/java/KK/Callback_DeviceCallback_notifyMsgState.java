package KK;

/**
 * Subclass to be told when notifyMsgState has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_DeviceCallback_notifyMsgState extends Ice.OnewayCallback
{
}
