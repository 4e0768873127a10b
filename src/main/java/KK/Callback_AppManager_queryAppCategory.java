/*
 * Typed callback for asynchronous queryAppCategory calls: completion goes to
 * AppManagerPrxHelper.__queryAppCategory_completed, and subclasses implement the response and
 * exception handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_queryAppCategory extends TwowayCallback implements TwowayCallbackArg1UE<QueryAppCategoryResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppCategory_completed(this, __result);
    }
}
