/*
 * Completion callback for the asynchronous getUserStateAndSubscribe call; subclasses receive a
 * GetUserStateCResponse or an exception when it finishes.
 */
package KK;

abstract public class Callback_UserManager_getUserStateAndSubscribe extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<GetUserStateCResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__getUserStateAndSubscribe_completed(this, __result);
    }
}
