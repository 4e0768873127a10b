package KK;

/**
 * Subclass to be told when notifyMsgPush has been sent or has failed; the operation has no reply values.
 */
public abstract class Callback_SystemStat_notifyMsgPush extends Ice.OnewayCallback
{
}
