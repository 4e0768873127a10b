/*
 * Completion callback for the asynchronous queryUserInfoByloginName6 call; subclasses receive a
 * QueryUserInfoResponse6 or an exception when it finishes.
 */
package KK;

abstract public class Callback_UserManager_queryUserInfoByloginName6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryUserInfoResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__queryUserInfoByloginName6_completed(this, __result);
    }
}
