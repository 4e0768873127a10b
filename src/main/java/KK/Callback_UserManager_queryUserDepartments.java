/*
 * Completion callback for the asynchronous queryUserDepartments call; subclasses receive a
 * QueryUserDepartmentsResponse or an exception when it finishes.
 */
package KK;

abstract public class Callback_UserManager_queryUserDepartments extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<QueryUserDepartmentsResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__queryUserDepartments_completed(this, __result);
    }
}
