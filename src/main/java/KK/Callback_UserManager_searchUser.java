/*
 * Completion callback for the asynchronous searchUser call; subclasses receive a
 * SearchUserResponse or an exception.
 */
package KK;

abstract public class Callback_UserManager_searchUser extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SearchUserResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__searchUser_completed(this, __result);
    }
}
