package KK;

/**
 * Subclass to be told when notifyUserLogin has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_SystemStat_notifyUserLogin extends Ice.OnewayCallback
{
}
