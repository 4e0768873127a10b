/*
 * Completion callback for the asynchronous updateLicense call; subclasses receive an
 * UpdateLicenseResponse or an exception when it finishes.
 */
package KK;

abstract public class Callback_UserManager_updateLicense extends IceInternal.TwowayCallback implements Ice.TwowayCallbackArg1UE<UpdateLicenseResponse>
{
    @Override
    public final void __completed(Ice.AsyncResult __result)
    {
        // Hands this callback and the finished result to the matching proxy helper.
        UserManagerPrxHelper.__updateLicense_completed(this, __result);
    }
}
