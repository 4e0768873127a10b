/*
 * Completion callback for the asynchronous loginForMP call; subclasses receive a
 * LoginForMPResponse or an exception.
 */
package KK;

abstract public class Callback_UserManager_loginForMP extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<LoginForMPResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__loginForMP_completed(this, __result);
    }
}
