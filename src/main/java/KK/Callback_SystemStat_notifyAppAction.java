package KK;

/**
 * Subclass to be told when notifyAppAction has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_SystemStat_notifyAppAction extends Ice.OnewayCallback
{
}
