package KK;

/**
 * Subclass to be told when notifyUserLogout has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_SystemStat_notifyUserLogout extends Ice.OnewayCallback
{
}
