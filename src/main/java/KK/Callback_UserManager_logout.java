/*
 * Completion callback for the asynchronous logout call; subclasses receive a LogoutResponse or an
 * exception.
 */
package KK;

abstract public class Callback_UserManager_logout extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<LogoutResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__logout_completed(this, __result);
    }
}
