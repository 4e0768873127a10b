/*
 * Completion callback for the asynchronous ssoLogin call; subclasses receive a SsoLoginResponse or
 * an exception.
 */
package KK;

abstract public class Callback_UserManager_ssoLogin extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SsoLoginResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__ssoLogin_completed(this, __result);
    }
}
