package KK;

/**
 * Subclass to be told when notifyDeviceControl has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_SystemStat_notifyDeviceControl extends Ice.OnewayCallback
{
}
