package KK;

/**
 * Subclass to be told when notifyMsgReport has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_SystemStat_notifyMsgReport extends Ice.OnewayCallback
{
}
