/*
 * Completion callback for the asynchronous queryUserInfoByloginName call; subclasses receive a
 * QueryUserInfoResponse, the same type queryUserInfo uses, or an exception.
 */
package KK;

abstract public class Callback_UserManager_queryUserInfoByloginName extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryUserInfoResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__queryUserInfoByloginName_completed(this, __result);
    }
}
