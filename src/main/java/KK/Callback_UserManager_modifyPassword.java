/*
 * Completion callback for the asynchronous modifyPassword call; subclasses receive a
 * ModifyPwdResponse or an exception when it finishes.
 */
package KK;

abstract public class Callback_UserManager_modifyPassword extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<ModifyPwdResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__modifyPassword_completed(this, __result);
    }
}
