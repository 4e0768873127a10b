/*
 * Completion callback for the asynchronous updateUserInfo6 call; subclasses receive an
 * UpdateUserInfoResponse, the same type updateUserInfo uses, or an exception.
 */
package KK;

abstract public class Callback_UserManager_updateUserInfo6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__updateUserInfo6_completed(this, __result);
    }
}
