/*
 * Completion callback for the asynchronous searchUser6 call; subclasses receive a
 * SearchUserResponse6 or an exception.
 */
package KK;

abstract public class Callback_UserManager_searchUser6 extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SearchUserResponse6>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__searchUser6_completed(this, __result);
    }
}
