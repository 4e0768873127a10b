/*
 * Completion callback for the asynchronous sendCommandForServer call; subclasses receive a
 * SendCommandForServerResponse or an exception when it finishes.
 */
package KK;

abstract public class Callback_UserManager_sendCommandForServer extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<SendCommandForServerResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__sendCommandForServer_completed(this, __result);
    }
}
