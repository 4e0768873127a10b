/*
 * Completion callback for the asynchronous updateUserInfo call; subclasses receive an
 * UpdateUserInfoResponse or an exception when it finishes.
 */
package KK;

abstract public class Callback_UserManager_updateUserInfo extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__updateUserInfo_completed(this, __result);
    }
}
