/*
 * Client-side typed proxy for a remote Ice object that offers eleven department and
 * organisation-user operations, each taking one request object and returning one response object.
 * Every operation follows the same path. The public synchronous methods and all begin_ overloads
 * lead into one private begin_ that writes the request into an OutgoingAsync and invokes it. The
 * matching end_ waits for the reply, turns user exceptions into KKException or
 * UnknownUserException, and decodes the reply into a holder. A synchronous call is just that
 * begin_ followed at once by end_ on the calling thread. Callback-based begins wrap the caller's
 * handlers so that completion runs a static _completed method, which calls end_ through the proxy
 * stored in the result. The static casts, type-id table and stream helpers let other code obtain,
 * send and receive proxies of this type.
 */
package KK;

import Ice.ObjectPrxHelperBase;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Declares no fields of its own: each call keeps its state in the OutgoingAsync built for it.
 * ObjectPrxHelperBase supplies the machinery used below: getOutgoingAsync, the twoway checks, the
 * cast implementations and __copyFrom. Because the class is final, checkedCast, uncheckedCast and
 * __read always yield exactly this class, never a subclass.
 */
public final class DepartmentManagerPrxHelper extends ObjectPrxHelperBase implements DepartmentManagerPrx
{
    /**
     * Passing null with explicitCtx false tells prepare that the caller gave no map, so the
     * proxy's own default context is used for this call.
     */
    @Override
    public void getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, GetDepartmentCategoryListResponseHolder respMsg) throws KKException
    {
        getDepartmentCategoryList(reqMsg, respMsg, null, false);
    }

    /**
     * Marks the caller's map as explicit (explicitCtx true), even when the map passed is null.
     * Prepare then uses this map instead of the proxy's default context.
     */
    @Override
    public void getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, GetDepartmentCategoryListResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentCategoryList(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both synchronous overloads. The twoway check comes first: a reply is needed
     * to fill respMsg, so a proxy that cannot carry one is refused with an exception before any
     * request object is touched.
     */
    private void getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, GetDepartmentCategoryListResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentCategoryList_name);
        // begin_ runs first with __synchronous true and no callback, and its result goes straight
        // into end_, which blocks this thread until the reply or a failure arrives. On success
        // respMsg.value holds the decoded response. A KKException from the server comes out of
        // this method unchanged.
        end_getDepartmentCategoryList(respMsg, begin_getDepartmentCategoryList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call and returns without waiting for the reply. The caller must later pass the
     * returned AsyncResult to end_getDepartmentCategoryList to get the response or the exception.
     * Errors raised while sending are also held in that result rather than thrown here.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg)
    {
        return begin_getDepartmentCategoryList(reqMsg, null, false, false, null);
    }

    /**
     * Same as the plain begin_, but the map is flagged as caller-supplied, so it replaces the
     * proxy's default context for this call.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentCategoryList(reqMsg, __ctx, true, false, null);
    }

    /**
     * The generic Ice.Callback receives only the AsyncResult when the call completes. Its handler
     * must call end_getDepartmentCategoryList itself to get the response or the exception.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentCategoryList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentCategoryList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The operation-specific callback object is passed as-is to the invocation as its
     * CallbackBase. How it reports the reply depends on that type, not on this class.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, Callback_DepartmentManager_getDepartmentCategoryList __cb)
    {
        return begin_getDepartmentCategoryList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentCategoryList __cb)
    {
        return begin_getDepartmentCategoryList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional form without a sent callback, which is passed on as null. The three handlers
     * receive, in turn, the decoded response, a user exception such as KKException, and any other
     * Ice exception.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentCategoryList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Also takes a sent callback. The invocation calls it once the request has been handed to the
     * transport, with a flag telling whether that happened during the begin_ call itself.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentCategoryList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentCategoryList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentCategoryList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bundles the four functional handlers into one anonymous Functional_TwowayCallbackArg1UE.
     * When the invocation completes, it runs __completed on that object, which hands the object
     * itself and the result to the static __getDepartmentCategoryList_completed. That method calls
     * end_ and chooses which handler to call, so the lambdas never touch the AsyncResult directly.
     */
    private Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentCategoryListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentCategoryList(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentCategoryListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                // Passing this lets the static method call response or exception on the same
                // callback that holds the user's lambdas.
                DepartmentManagerPrxHelper.__getDepartmentCategoryList_completed(this, __result);
            }
        });
    }

    /**
     * Core of every call path, synchronous ones included. The steps must run in this order: check
     * the proxy mode, get an invocation bound to this proxy, operation and callback, prepare it,
     * write the parameters, then invoke.
     */
    private Ice.AsyncResult begin_getDepartmentCategoryList(GetDepartmentCategoryListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Refuses asynchronous twoway calls on a proxy that cannot receive replies. This happens
        // before an OutgoingAsync exists, so such a failure is thrown from begin_ rather than
        // stored in a result.
        __checkAsyncTwowayOnly(__getDepartmentCategoryList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentCategoryList_name, __cb);
        try
        {
            // Records the operation name, Normal mode, context and sync flag. Normal mode marks
            // the operation as not idempotent, which limits when the runtime may resend it on its
            // own after a connection failure.
            __result.prepare(__getDepartmentCategoryList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter section of the message. Everything reqMsg writes must fall
            // between startWriteParams and endWriteParams, so the three calls cannot be reordered.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg fails here with NullPointerException. That is not an Ice.Exception, so
            // it escapes begin_ directly instead of being stored by abort.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request, or queues it if the connection is not yet ready. For an
            // asynchronous call this returns without waiting for the reply.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // abort stores the Ice failure in the result, so the caller sees it from end_ or
            // through the exception callback, the same way as a failure reported later by the
            // server. For example, a marshalling error inside reqMsg.__write surfaces when end_ is
            // called, not from begin_.
            __result.abort(__ex);
        }
        // Returned even after abort, so the caller always has a result to pass to end_.
        return __result;
    }

    /**
     * Completes a call started by any begin_getDepartmentCategoryList overload. It blocks if the
     * reply has not arrived, then either fills respMsg.value or throws.
     */
    @Override
    public void end_getDepartmentCategoryList(GetDepartmentCategoryListResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // check confirms that the AsyncResult was produced by this proxy for this operation name.
        // For example, passing the result of begin_getDepartmentInfo here is rejected with an
        // exception instead of being decoded as the wrong type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentCategoryList_name);
        try
        {
            // __wait blocks until completion. A local failure stored by abort or reported by the
            // transport is thrown from here. A false return means the server replied with a user
            // exception rather than a response.
            if(!__result.__wait())
            {
                try
                {
                    // Decodes the user exception carried in the reply and throws it, so that the
                    // two catch clauses below can sort it.
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is the only user exception in the throws clause, so it passes to
                    // the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not declared, so it is wrapped in the unchecked
                    // UnknownUserException. The wrapper keeps the original's type id from ice_name
                    // and the original as its cause. For example, a server exception of another
                    // type reaches the caller as UnknownUserException naming that type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder gets a fresh response object before decoding starts. If __read throws,
            // the holder keeps this partly filled object instead of its previous value.
            respMsg.value = new GetDepartmentCategoryListResponse();
            respMsg.value.__read(__is);
            // Closes the parameter section. This must follow the read so the stream is positioned
            // past this reply's parameters.
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs whether end_ returns or throws, letting the invocation keep its message
                // buffers for reuse by later calls.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for the functional callbacks, called from the anonymous wrapper. It uses a
     * local holder, so nothing from the caller is needed besides the callback and the result.
     */
    public static void __getDepartmentCategoryList_completed(Ice.TwowayCallbackArg1UE<GetDepartmentCategoryListResponse> __cb, Ice.AsyncResult __result)
    {
        // The result was created by a DepartmentManagerPrxHelper, so getProxy returns this type
        // and the cast holds. The call goes through the proxy so that end_'s check compares
        // against the same proxy that began the call.
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentCategoryListResponseHolder respMsg = new GetDepartmentCategoryListResponseHolder();
        try
        {
            __proxy.end_getDepartmentCategoryList(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so the value is a fully decoded
        // GetDepartmentCategoryListResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous getDepartmentInfo with the proxy's default context. It blocks until the server
     * replies, then leaves the decoded GetDepartmentInfoResponse in respMsg.value.
     */
    @Override
    public void getDepartmentInfo(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponseHolder respMsg) throws KKException
    {
        getDepartmentInfo(reqMsg, respMsg, null, false);
    }

    @Override
    public void getDepartmentInfo(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Same begin-then-end pattern as getDepartmentCategoryList. The twoway check throws before any
     * request object is written if the proxy cannot carry a reply.
     */
    private void getDepartmentInfo(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentInfo_name);
        // The null callback means nothing runs on completion. The result from begin_ is consumed
        // only by end_getDepartmentInfo on this same thread.
        end_getDepartmentInfo(respMsg, begin_getDepartmentInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns at once. The reply is collected by passing the result to end_getDepartmentInfo,
     * which is also where any send failure stored by abort is thrown.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg)
    {
        return begin_getDepartmentInfo(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentInfo(reqMsg, __ctx, true, false, null);
    }

    /**
     * The handler given through Ice.Callback must itself call end_getDepartmentInfo with the
     * result it receives to get the response or the error.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, Callback_DepartmentManager_getDepartmentInfo __cb)
    {
        return begin_getDepartmentInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentInfo __cb)
    {
        return begin_getDepartmentInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * No sent callback here, so null reaches the wrapper. Completion still goes through
     * __getDepartmentInfo_completed, which calls the response or an exception handler.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The anonymous wrapper links the lambdas to __getDepartmentInfo_completed. If the wrapper
     * pointed to another operation's completion method, its end_ check would reject this result.
     */
    private Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentInfoResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getDepartmentInfo_completed(this, __result);
            }
        });
    }

    /**
     * Same order as every core begin_: twoway check, then get the OutgoingAsync, prepare, write
     * the parameters between start and end, and invoke. Ice failures along the way are stored in
     * the result rather than thrown.
     */
    private Ice.AsyncResult begin_getDepartmentInfo(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDepartmentInfo_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentInfo_name, __cb);
        try
        {
            __result.prepare(__getDepartmentInfo_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Only the request object is written; the call has no other in-parameters. The server
            // must read the parameters in the same layout GetDepartmentInfoRequest writes them.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // After abort the returned result is already complete with an error. A later
            // end_getDepartmentInfo rethrows it without waiting on the network.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes getDepartmentInfo. It throws KKException for a declared server error and
     * UnknownUserException for any other user exception. Local failures, such as a lost
     * connection, propagate from __wait unchanged.
     */
    @Override
    public void end_getDepartmentInfo(GetDepartmentInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Rejects an AsyncResult begun for another operation or on another proxy, such as a result
        // from begin_getDepartmentInfo6. Operations with the same request type still cannot share
        // results.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentInfo_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared server exceptions become UnknownUserException carrying the
                    // exception's type id, so callers only ever see KKException as a checked
                    // exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetDepartmentInfoResponse replaces whatever the caller's holder held. A null
            // holder fails here with NullPointerException before anything is decoded.
            respMsg.value = new GetDepartmentInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer caching runs on the exception paths too, so an end_ that throws still
                // hands its buffers back for reuse.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Runs when a functional getDepartmentInfo call completes. It decodes through
     * end_getDepartmentInfo and then calls exactly one of the callback's response or exception
     * methods.
     */
    public static void __getDepartmentInfo_completed(Ice.TwowayCallbackArg1UE<GetDepartmentInfoResponse> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentInfoResponseHolder respMsg = new GetDepartmentInfoResponseHolder();
        try
        {
            __proxy.end_getDepartmentInfo(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // The response handler gets the decoded object only after end_ succeeded. An exception
        // thrown outside the three caught families, such as a runtime error in decoding, leaves
        // this method without calling either handler.
        __cb.response(respMsg.value);
    }

    /**
     * Takes the same GetDepartmentInfoRequest as getDepartmentInfo, but is sent under the name
     * getDepartmentInfo6 and decodes the reply as GetDepartmentInfoResponse6. A request built for
     * one of the pair can be passed to the other unchanged.
     */
    @Override
    public void getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponse6Holder respMsg) throws KKException
    {
        getDepartmentInfo6(reqMsg, respMsg, null, false);
    }

    @Override
    public void getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentInfo6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocks like the other synchronous paths. The twoway check and the end_ check both use
     * __getDepartmentInfo6_name, so this pair stays separate from getDepartmentInfo.
     */
    private void getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, GetDepartmentInfoResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentInfo6_name);
        // begin_ is told it is synchronous, and end_getDepartmentInfo6 then waits on the same
        // thread for the GetDepartmentInfoResponse6 reply.
        end_getDepartmentInfo6(respMsg, begin_getDepartmentInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start of getDepartmentInfo6. The result must go to end_getDepartmentInfo6;
     * end_getDepartmentInfo would refuse it, because check compares operation names.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg)
    {
        return begin_getDepartmentInfo6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentInfo6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentInfo6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback for this operation is passed to the invocation unchanged, just as the
     * generic Ice.Callback is.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, Callback_DepartmentManager_getDepartmentInfo6 __cb)
    {
        return begin_getDepartmentInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentInfo6 __cb)
    {
        return begin_getDepartmentInfo6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Same as the three-handler form, plus a sent callback that tells the caller when the request
     * left for the transport, before any reply exists.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The wrapper's generic type is GetDepartmentInfoResponse6, matching what
     * __getDepartmentInfo6_completed passes to response.
     */
    private Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentInfoResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentInfo6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getDepartmentInfo6_completed(this, __result);
            }
        });
    }

    /**
     * Marshals GetDepartmentInfoRequest exactly as getDepartmentInfo does. Only the operation name
     * given to getOutgoingAsync and prepare differs, and the server picks its handler by that
     * name.
     */
    private Ice.AsyncResult begin_getDepartmentInfo6(GetDepartmentInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDepartmentInfo6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentInfo6_name, __cb);
        try
        {
            __result.prepare(__getDepartmentInfo6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors from prepare, write or invoke end up in the result. Non-Ice runtime
            // errors are not caught here and are thrown from begin_getDepartmentInfo6.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the getDepartmentInfo6 reply, sorts user exceptions the same way as the other end_
     * methods, and decodes a GetDepartmentInfoResponse6.
     */
    @Override
    public void end_getDepartmentInfo6(GetDepartmentInfoResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentInfo6_name);
        try
        {
            // A true return means a normal reply whose parameters follow. False means the reply
            // holds a user exception, which is thrown below, so the decode step is skipped.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The response type is the only part of the decode that differs from
            // getDepartmentInfo. The wire layout must match what GetDepartmentInfoResponse6.__read
            // expects.
            respMsg.value = new GetDepartmentInfoResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion for functional getDepartmentInfo6 calls. A KKException reaches the exception
     * handler through the UserException clause, while an UnknownUserException is a LocalException
     * and goes through the second clause.
     */
    public static void __getDepartmentInfo6_completed(Ice.TwowayCallbackArg1UE<GetDepartmentInfoResponse6> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentInfoResponse6Holder respMsg = new GetDepartmentInfoResponse6Holder();
        try
        {
            __proxy.end_getDepartmentInfo6(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous getDepartmentList. GetDepartmentListRequest is sent, and the decoded
     * GetDepartmentListResponse is placed in respMsg.value before returning.
     */
    @Override
    public void getDepartmentList(GetDepartmentListRequest reqMsg, GetDepartmentListResponseHolder respMsg) throws KKException
    {
        getDepartmentList(reqMsg, respMsg, null, false);
    }

    @Override
    public void getDepartmentList(GetDepartmentListRequest reqMsg, GetDepartmentListResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentList(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The private overload carries the explicitCtx flag from the public ones: false when no map
     * was given, true whenever the three-argument form was used.
     */
    private void getDepartmentList(GetDepartmentListRequest reqMsg, GetDepartmentListResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentList_name);
        end_getDepartmentList(respMsg, begin_getDepartmentList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * No context, no callback. The AsyncResult is the only handle to the pending call and must
     * reach end_getDepartmentList to obtain its outcome.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg)
    {
        return begin_getDepartmentList(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentList(reqMsg, __ctx, true, false, null);
    }

    /**
     * With Ice.Callback, completion delivers the AsyncResult. end_getDepartmentList called there
     * returns without blocking, since the call has already finished.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentList(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, Callback_DepartmentManager_getDepartmentList __cb)
    {
        return begin_getDepartmentList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentList __cb)
    {
        return begin_getDepartmentList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Handlers are wrapped by the private overload below. The user exception handler receives
     * KKException, and the general exception handler receives local failures, including
     * UnknownUserException.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The wrapper forwards to __getDepartmentList_completed. The sent callback, possibly null, is
     * stored in the wrapper alongside the three result handlers.
     */
    private Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentListResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentList(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getDepartmentList_completed(this, __result);
            }
        });
    }

    /**
     * Twowayness is checked here as well as in the synchronous path, so every asynchronous entry
     * point refuses a proxy that cannot carry a reply before building an invocation.
     */
    private Ice.AsyncResult begin_getDepartmentList(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDepartmentList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentList_name, __cb);
        try
        {
            // The context passed to prepare is either the caller's map or null. explicitCtx tells
            // prepare which of the two cases applies, since null alone cannot.
            __result.prepare(__getDepartmentList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps the begin_ contract: Ice errors become part of the returned result, and the
            // caller learns of them from end_getDepartmentList or the exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends getDepartmentList. The result must come from begin_getDepartmentList on this proxy, or
     * check refuses it.
     */
    @Override
    public void end_getDepartmentList(GetDepartmentListResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentList_name);
        try
        {
            // If the call ended in a local failure, __wait throws it here. The catch clauses below
            // handle only user exceptions, so local failures pass straight to the caller.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decoding starts only after a successful reply was confirmed, so the holder is
            // replaced only for normal replies. It stays untouched when a user or local exception
            // is thrown earlier.
            respMsg.value = new GetDepartmentListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Happens after decoding or after an exception; either way the invocation's
                // buffers are released for reuse.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getDepartmentList. It catches exceptions from
     * end_getDepartmentList, so these do not propagate into the Ice thread that runs the
     * completion.
     */
    public static void __getDepartmentList_completed(Ice.TwowayCallbackArg1UE<GetDepartmentListResponse> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentListResponseHolder respMsg = new GetDepartmentListResponseHolder();
        try
        {
            __proxy.end_getDepartmentList(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Delivered only when end_getDepartmentList returned normally, so the response handler
        // never sees a null value from a failed call.
        __cb.response(respMsg.value);
    }

    /**
     * Uses GetDepartmentListRequest like getDepartmentList, sent as getDepartmentList6, with a
     * GetDepartmentListResponse6 reply.
     */
    @Override
    public void getDepartmentList6(GetDepartmentListRequest reqMsg, GetDepartmentListResponse6Holder respMsg) throws KKException
    {
        getDepartmentList6(reqMsg, respMsg, null, false);
    }

    @Override
    public void getDepartmentList6(GetDepartmentListRequest reqMsg, GetDepartmentListResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentList6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path: twoway check, begin_ with __synchronous true, then end_getDepartmentList6
     * blocking for the reply on this thread.
     */
    private void getDepartmentList6(GetDepartmentListRequest reqMsg, GetDepartmentListResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentList6_name);
        end_getDepartmentList6(respMsg, begin_getDepartmentList6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getDepartmentList6 without waiting. Only end_getDepartmentList6 accepts the result it
     * returns.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg)
    {
        return begin_getDepartmentList6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentList6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentList6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentList6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, Callback_DepartmentManager_getDepartmentList6 __cb)
    {
        return begin_getDepartmentList6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentList6 __cb)
    {
        return begin_getDepartmentList6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The response handler is typed for GetDepartmentListResponse6, so code written for
     * getDepartmentList's response type cannot be passed here.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentList6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentList6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentList6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentList6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The completion method is chosen by operation: this wrapper calls
     * __getDepartmentList6_completed, which decodes the 6 response type.
     */
    private Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentListResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentList6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentListResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getDepartmentList6_completed(this, __result);
            }
        });
    }

    /**
     * Core invocation for getDepartmentList6. Its marshalling matches getDepartmentList apart from
     * the operation name passed to getOutgoingAsync and prepare.
     */
    private Ice.AsyncResult begin_getDepartmentList6(GetDepartmentListRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDepartmentList6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentList6_name, __cb);
        try
        {
            __result.prepare(__getDepartmentList6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // On success, invoke leaves the request in flight. The reply is decoded later in
            // end_getDepartmentList6, not here.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes a GetDepartmentListResponse6, or throws KKException or UnknownUserException when the
     * server replied with a user exception.
     */
    @Override
    public void end_getDepartmentList6(GetDepartmentListResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentList6_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // For example, any user exception other than KKException, such as one the
                    // server raises outside its declared set, reaches the caller as
                    // UnknownUserException naming that type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetDepartmentListResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion for functional getDepartmentList6 calls. It always builds a new local holder, so
     * each completion decodes into its own response object.
     */
    public static void __getDepartmentList6_completed(Ice.TwowayCallbackArg1UE<GetDepartmentListResponse6> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentListResponse6Holder respMsg = new GetDepartmentListResponse6Holder();
        try
        {
            __proxy.end_getDepartmentList6(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous getDepartmentMember. It blocks for a GetDepartmentMemberResponse, and throws
     * KKException or an unchecked Ice exception on failure.
     */
    @Override
    public void getDepartmentMember(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponseHolder respMsg) throws KKException
    {
        getDepartmentMember(reqMsg, respMsg, null, false);
    }

    @Override
    public void getDepartmentMember(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentMember(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Begin and end run back-to-back on this thread. No callback is attached, so the only consumer
     * of the reply is the end_getDepartmentMember call that follows.
     */
    private void getDepartmentMember(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentMember_name);
        end_getDepartmentMember(respMsg, begin_getDepartmentMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Fire-and-collect form: the returned AsyncResult is the only link to this call. Dropping it
     * leaves no way to read the reply or learn of a failure.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg)
    {
        return begin_getDepartmentMember(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentMember(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentMember(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Passes the operation's typed callback through as the invocation's CallbackBase without
     * wrapping it.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, Callback_DepartmentManager_getDepartmentMember __cb)
    {
        return begin_getDepartmentMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentMember __cb)
    {
        return begin_getDepartmentMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds the sent callback to the three result handlers. All four are bundled in one wrapper
     * object by the private overload.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The wrapper object is created per call, so handlers given to one begin_getDepartmentMember
     * are never called for another.
     */
    private Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentMember(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentMemberResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getDepartmentMember_completed(this, __result);
            }
        });
    }

    /**
     * Core path for getDepartmentMember: twoway check, get the invocation, prepare in Normal mode,
     * write the request, invoke, and store any Ice failure with abort.
     */
    private Ice.AsyncResult begin_getDepartmentMember(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDepartmentMember_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentMember_name, __cb);
        try
        {
            __result.prepare(__getDepartmentMember_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes GetDepartmentMemberRequest between startWriteParams and endWriteParams. A
            // null request throws NullPointerException out of this method.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes the getDepartmentMember reply. The holder is written only on a normal
     * reply.
     */
    @Override
    public void end_getDepartmentMember(GetDepartmentMemberResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Matches the result against this proxy and getDepartmentMember's name before waiting, so
        // a wrong result fails immediately instead of blocking.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentMember_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder's previous value is discarded here. If GetDepartmentMemberResponse.__read
            // throws, the holder keeps the partly read object.
            respMsg.value = new GetDepartmentMemberResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getDepartmentMember. It mirrors the other _completed methods: call
     * end_ through the result's proxy, send failures to exception, success to response.
     */
    public static void __getDepartmentMember_completed(Ice.TwowayCallbackArg1UE<GetDepartmentMemberResponse> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentMemberResponseHolder respMsg = new GetDepartmentMemberResponseHolder();
        try
        {
            __proxy.end_getDepartmentMember(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Shares GetDepartmentMemberRequest with getDepartmentMember and is sent as
     * getDepartmentMember6. The reply is decoded as GetDepartmentMemberResponse6.
     */
    @Override
    public void getDepartmentMember6(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponse6Holder respMsg) throws KKException
    {
        getDepartmentMember6(reqMsg, respMsg, null, false);
    }

    @Override
    public void getDepartmentMember6(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentMember6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, synchronous begin_, then a blocking end_getDepartmentMember6, all under the
     * getDepartmentMember6 operation name.
     */
    private void getDepartmentMember6(GetDepartmentMemberRequest reqMsg, GetDepartmentMemberResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentMember6_name);
        end_getDepartmentMember6(respMsg, begin_getDepartmentMember6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns before the reply arrives. The result must be finished with end_getDepartmentMember6,
     * because check refuses any other operation's end_.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg)
    {
        return begin_getDepartmentMember6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentMember6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentMember6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentMember6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, Callback_DepartmentManager_getDepartmentMember6 __cb)
    {
        return begin_getDepartmentMember6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentMember6 __cb)
    {
        return begin_getDepartmentMember6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Three-handler form with no sent callback. The response handler is typed for
     * GetDepartmentMemberResponse6.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentMember6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentMember6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentMember6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentMember6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Ties the handlers to __getDepartmentMember6_completed, which decodes the 6 response type
     * before calling response.
     */
    private Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentMemberResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentMember6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentMemberResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getDepartmentMember6_completed(this, __result);
            }
        });
    }

    /**
     * Marshals GetDepartmentMemberRequest in the same way as getDepartmentMember. The server tells
     * the two apart only by the operation name recorded in prepare.
     */
    private Ice.AsyncResult begin_getDepartmentMember6(GetDepartmentMemberRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDepartmentMember6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentMember6_name, __cb);
        try
        {
            __result.prepare(__getDepartmentMember6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors raised before or during sending are stored here and come out of
            // end_getDepartmentMember6 or the exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes getDepartmentMember6 and decodes GetDepartmentMemberResponse6 into the holder, or
     * throws.
     */
    @Override
    public void end_getDepartmentMember6(GetDepartmentMemberResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentMember6_name);
        try
        {
            // False means a user exception reply. It is decoded and rethrown as KKException, or
            // wrapped as UnknownUserException for any other type.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes using GetDepartmentMemberResponse6's own layout, which the server's
            // getDepartmentMember6 reply must match.
            respMsg.value = new GetDepartmentMemberResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion for functional getDepartmentMember6 calls. Each caught exception family goes to
     * the single exception method, and response runs only after a clean decode.
     */
    public static void __getDepartmentMember6_completed(Ice.TwowayCallbackArg1UE<GetDepartmentMemberResponse6> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentMemberResponse6Holder respMsg = new GetDepartmentMemberResponse6Holder();
        try
        {
            __proxy.end_getDepartmentMember6(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous getDepartmentVisible. It sends GetDepartmentVisibleRequest and waits for
     * GetDepartmentVisibleResponse.
     */
    @Override
    public void getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, GetDepartmentVisibleResponseHolder respMsg) throws KKException
    {
        getDepartmentVisible(reqMsg, respMsg, null, false);
    }

    @Override
    public void getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, GetDepartmentVisibleResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getDepartmentVisible(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Follows the shared synchronous path. A proxy that cannot carry a reply is refused by the
     * twoway check before anything is marshalled.
     */
    private void getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, GetDepartmentVisibleResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getDepartmentVisible_name);
        end_getDepartmentVisible(respMsg, begin_getDepartmentVisible(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getDepartmentVisible and returns the pending result. Errors during sending are stored
     * in it and thrown later from end_getDepartmentVisible.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg)
    {
        return begin_getDepartmentVisible(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getDepartmentVisible(reqMsg, __ctx, true, false, null);
    }

    /**
     * The Ice.Callback handler receives the finished AsyncResult and must call
     * end_getDepartmentVisible to decode the response.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDepartmentVisible(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getDepartmentVisible(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, Callback_DepartmentManager_getDepartmentVisible __cb)
    {
        return begin_getDepartmentVisible(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getDepartmentVisible __cb)
    {
        return begin_getDepartmentVisible(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers for getDepartmentVisible. The sent callback is null in this overload.
     */
    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentVisible(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentVisible(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDepartmentVisible(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentVisible(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the per-call wrapper whose __completed passes control to
     * __getDepartmentVisible_completed.
     */
    private Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetDepartmentVisibleResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getDepartmentVisible(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDepartmentVisibleResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getDepartmentVisible_completed(this, __result);
            }
        });
    }

    /**
     * Core invocation for getDepartmentVisible. Prepare, write and invoke run inside the try, so
     * any Ice failure there is stored in the returned result.
     */
    private Ice.AsyncResult begin_getDepartmentVisible(GetDepartmentVisibleRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDepartmentVisible_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDepartmentVisible_name, __cb);
        try
        {
            __result.prepare(__getDepartmentVisible_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Hands the request to the runtime. Synchronous callers then block in end_, while
            // asynchronous callers get the result back at once.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes the getDepartmentVisible reply into the holder, or throws KKException,
     * UnknownUserException or a local Ice failure.
     */
    @Override
    public void end_getDepartmentVisible(GetDepartmentVisibleResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDepartmentVisible_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps undeclared user exceptions. The type id from ice_name tells the caller
                    // which exception the server raised.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetDepartmentVisibleResponse replaces the holder's value before decoding
            // begins.
            respMsg.value = new GetDepartmentVisibleResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getDepartmentVisible. It gets the proxy from the result, so no
     * reference to the calling proxy is captured in the wrapper.
     */
    public static void __getDepartmentVisible_completed(Ice.TwowayCallbackArg1UE<GetDepartmentVisibleResponse> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetDepartmentVisibleResponseHolder respMsg = new GetDepartmentVisibleResponseHolder();
        try
        {
            __proxy.end_getDepartmentVisible(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous getUserDepartment. It sends GetUserDepartmentRequest and returns once
     * GetUserDepartmentResponse is decoded into respMsg.value.
     */
    @Override
    public void getUserDepartment(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponseHolder respMsg) throws KKException
    {
        getUserDepartment(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserDepartment(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getUserDepartment(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Explicit-context flag, twoway check, then begin_ and end_ on the same thread, as in every
     * synchronous operation here.
     */
    private void getUserDepartment(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getUserDepartment_name);
        end_getUserDepartment(respMsg, begin_getUserDepartment(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Begins getUserDepartment with no context and no callback. The result must be passed to
     * end_getUserDepartment.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg)
    {
        return begin_getUserDepartment(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getUserDepartment(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getUserDepartment(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserDepartment(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback object for getUserDepartment is passed straight through to the
     * invocation.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, Callback_DepartmentManager_getUserDepartment __cb)
    {
        return begin_getUserDepartment(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getUserDepartment __cb)
    {
        return begin_getUserDepartment(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserDepartment(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * The sent callback runs when the request reaches the transport. The result handlers run
     * later, through __getUserDepartment_completed.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserDepartment(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserDepartment(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserDepartment(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * One wrapper per call holds the caller's handlers and routes completion to
     * __getUserDepartment_completed.
     */
    private Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetUserDepartmentResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserDepartment(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserDepartmentResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getUserDepartment_completed(this, __result);
            }
        });
    }

    /**
     * Core path for getUserDepartment, in the fixed order: check, get the invocation, prepare,
     * write the parameters, invoke. Ice failures are stored with abort.
     */
    private Ice.AsyncResult begin_getUserDepartment(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getUserDepartment_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getUserDepartment_name, __cb);
        try
        {
            __result.prepare(__getUserDepartment_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // GetUserDepartmentRequest writes itself into the open parameter section. Its layout
            // must match what the server's getUserDepartment reads.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends getUserDepartment. It waits if needed, sorts user exceptions, and decodes into the
     * holder.
     */
    @Override
    public void end_getUserDepartment(GetUserDepartmentResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Refuses results from other operations, including getUserDepartment6, whose request type
        // is the same.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getUserDepartment_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder receives a new GetUserDepartmentResponse, and it is filled from the reply
            // stream on the next line.
            respMsg.value = new GetUserDepartmentResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getUserDepartment. Failures go to exception and success to
     * response, never both.
     */
    public static void __getUserDepartment_completed(Ice.TwowayCallbackArg1UE<GetUserDepartmentResponse> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetUserDepartmentResponseHolder respMsg = new GetUserDepartmentResponseHolder();
        try
        {
            __proxy.end_getUserDepartment(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Sends GetUserDepartmentRequest as getUserDepartment6. The reply is decoded as
     * GetUserDepartmentResponse6 instead of GetUserDepartmentResponse.
     */
    @Override
    public void getUserDepartment6(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponse6Holder respMsg) throws KKException
    {
        getUserDepartment6(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserDepartment6(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        getUserDepartment6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path for getUserDepartment6: twoway check by name, then a synchronous begin_ and
     * a blocking end_getUserDepartment6.
     */
    private void getUserDepartment6(GetUserDepartmentRequest reqMsg, GetUserDepartmentResponse6Holder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__getUserDepartment6_name);
        end_getUserDepartment6(respMsg, begin_getUserDepartment6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start of getUserDepartment6. Only end_getUserDepartment6 can complete the
     * returned result.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg)
    {
        return begin_getUserDepartment6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getUserDepartment6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getUserDepartment6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserDepartment6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, Callback_DepartmentManager_getUserDepartment6 __cb)
    {
        return begin_getUserDepartment6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_getUserDepartment6 __cb)
    {
        return begin_getUserDepartment6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Three functional handlers. The response one receives GetUserDepartmentResponse6.
     */
    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserDepartment6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserDepartment6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserDepartment6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserDepartment6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Links the handlers to __getUserDepartment6_completed through a per-call wrapper.
     */
    private Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetUserDepartmentResponse6> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserDepartment6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserDepartmentResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__getUserDepartment6_completed(this, __result);
            }
        });
    }

    /**
     * Marshals GetUserDepartmentRequest as getUserDepartment does. The operation name recorded by
     * getOutgoingAsync and prepare is the only difference.
     */
    private Ice.AsyncResult begin_getUserDepartment6(GetUserDepartmentRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getUserDepartment6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getUserDepartment6_name, __cb);
        try
        {
            __result.prepare(__getUserDepartment6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the Ice failure so it is thrown from end_getUserDepartment6 or reaches the
            // exception handler, rather than leaving begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes getUserDepartment6, decoding GetUserDepartmentResponse6 or throwing the sorted
     * exception.
     */
    @Override
    public void end_getUserDepartment6(GetUserDepartmentResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getUserDepartment6_name);
        try
        {
            // Local failures are thrown by __wait itself. Only a user exception reply gives false
            // and goes on to the sorting below.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The 6 response type is created and filled here. Its layout must match the server's
            // getUserDepartment6 reply.
            respMsg.value = new GetUserDepartmentResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getUserDepartment6. It builds its own holder and calls end_
     * through the proxy stored in the result.
     */
    public static void __getUserDepartment6_completed(Ice.TwowayCallbackArg1UE<GetUserDepartmentResponse6> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        GetUserDepartmentResponse6Holder respMsg = new GetUserDepartmentResponse6Holder();
        try
        {
            __proxy.end_getUserDepartment6(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous syncOrgUser. It sends SyncOrgUserRequest and blocks for SyncOrgUserResponse.
     * Like the others it is invoked in Normal mode, so the runtime treats it as not idempotent.
     */
    @Override
    public void syncOrgUser(SyncOrgUserRequest reqMsg, SyncOrgUserResponseHolder respMsg) throws KKException
    {
        syncOrgUser(reqMsg, respMsg, null, false);
    }

    @Override
    public void syncOrgUser(SyncOrgUserRequest reqMsg, SyncOrgUserResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException
    {
        syncOrgUser(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The twoway check runs first. A proxy that cannot carry a reply cannot fill respMsg, so it is
     * refused before anything is written.
     */
    private void syncOrgUser(SyncOrgUserRequest reqMsg, SyncOrgUserResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly(__syncOrgUser_name);
        end_syncOrgUser(respMsg, begin_syncOrgUser(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts syncOrgUser without waiting. The returned result must be passed to end_syncOrgUser to
     * learn whether the call succeeded.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg)
    {
        return begin_syncOrgUser(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_syncOrgUser(reqMsg, __ctx, true, false, null);
    }

    /**
     * With Ice.Callback, the handler must call end_syncOrgUser itself. Without that call, a
     * failure stored in the result is never seen.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, Ice.Callback __cb)
    {
        return begin_syncOrgUser(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_syncOrgUser(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, Callback_DepartmentManager_syncOrgUser __cb)
    {
        return begin_syncOrgUser(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_DepartmentManager_syncOrgUser __cb)
    {
        return begin_syncOrgUser(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers for syncOrgUser. The response handler receives the decoded
     * SyncOrgUserResponse.
     */
    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_syncOrgUser(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_syncOrgUser(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_syncOrgUser(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_syncOrgUser(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Per-call wrapper that routes completion to __syncOrgUser_completed.
     */
    private Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<SyncOrgUserResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_syncOrgUser(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SyncOrgUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                DepartmentManagerPrxHelper.__syncOrgUser_completed(this, __result);
            }
        });
    }

    /**
     * Core invocation for syncOrgUser. Ice failures during prepare, write or invoke are stored in
     * the result by abort.
     */
    private Ice.AsyncResult begin_syncOrgUser(SyncOrgUserRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__syncOrgUser_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__syncOrgUser_name, __cb);
        try
        {
            __result.prepare(__syncOrgUser_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // SyncOrgUserRequest is the single in-parameter. Writing it outside the
            // startWriteParams/endWriteParams pair would put it outside the parameter section.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes syncOrgUser: waits, sorts any user exception, and decodes SyncOrgUserResponse into
     * the holder.
     */
    @Override
    public void end_syncOrgUser(SyncOrgUserResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __syncOrgUser_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any user exception other than KKException arrives as UnknownUserException,
                    // with the original's type id and the original as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder is given a new SyncOrgUserResponse before decoding, replacing any earlier
            // value.
            respMsg.value = new SyncOrgUserResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for syncOrgUser, the last of the eleven operations. It follows the
     * same catch-and-route pattern as the others.
     */
    public static void __syncOrgUser_completed(Ice.TwowayCallbackArg1UE<SyncOrgUserResponse> __cb, Ice.AsyncResult __result)
    {
        DepartmentManagerPrx __proxy = (DepartmentManagerPrx)__result.getProxy();
        SyncOrgUserResponseHolder respMsg = new SyncOrgUserResponseHolder();
        try
        {
            __proxy.end_syncOrgUser(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Only a normal reply reaches here, so the response handler always receives a decoded
        // SyncOrgUserResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Contacts the remote object to ask whether it implements the type id from ice_staticId. The
     * answer is a typed proxy, or null if the object does not implement it. Because of this round
     * trip the call can block and throw Ice network exceptions. A null input gives null.
     */
    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Same remote type check, with the given context attached to the check request.
     */
    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Checks the named facet of the same object instead of its default facet, and returns a typed
     * proxy for that facet or null.
     */
    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    public static DepartmentManagerPrx checkedCast(Ice.ObjectPrx __obj, java.lang.String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Wraps the proxy as this type without contacting the server. If the object does not implement
     * DepartmentManager, the mismatch shows up only when an operation is called.
     */
    public static DepartmentManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet, again with no remote call.
     */
    public static DepartmentManagerPrx uncheckedCast(Ice.ObjectPrx __obj, java.lang.String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, DepartmentManagerPrx.class, DepartmentManagerPrxHelper.class);
    }

    /**
     * Type ids in a fixed order. ice_staticId reads index 1, so that entry must stay this
     * interface's id.
     */
    public static final java.lang.String[] __ids =
    {
        "::Ice::Object",
        "::KK::DepartmentManager"
    };

    /**
     * Returns the id at index 1, which is ::KK::DepartmentManager. checkedCast sends this id in
     * its remote type check.
     */
    public static java.lang.String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy into a stream wherever a DepartmentManagerPrx appears inside another
     * encoded value or parameter.
     */
    public static void __write(IceInternal.BasicStream __os, DepartmentManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from a stream. A null proxy stays null. Otherwise the reference is copied into
     * a new DepartmentManagerPrxHelper, so the result is typed without any remote check, like
     * uncheckedCast.
     */
    public static DepartmentManagerPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DepartmentManagerPrxHelper result = new DepartmentManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed serialization version for proxy instances of this class.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Operation names sent in each request; the server chooses the handler by this exact string.
     * Each name is also used by the twoway checks and by OutgoingAsync.check in end_, so a typo
     * would break both dispatch and result matching.
     */
    private static final java.lang.String __getDepartmentCategoryList_name = "getDepartmentCategoryList";

    private static final java.lang.String __getDepartmentInfo_name = "getDepartmentInfo";

    /**
     * The 6 suffix keeps getDepartmentInfo6 apart from getDepartmentInfo, even though both send
     * the same request type.
     */
    private static final java.lang.String __getDepartmentInfo6_name = "getDepartmentInfo6";

    private static final java.lang.String __getDepartmentList_name = "getDepartmentList";

    private static final java.lang.String __getDepartmentList6_name = "getDepartmentList6";

    private static final java.lang.String __getDepartmentMember_name = "getDepartmentMember";

    private static final java.lang.String __getDepartmentMember6_name = "getDepartmentMember6";

    private static final java.lang.String __getDepartmentVisible_name = "getDepartmentVisible";

    private static final java.lang.String __getUserDepartment_name = "getUserDepartment";

    private static final java.lang.String __getUserDepartment6_name = "getUserDepartment6";

    /**
     * Name for syncOrgUser, the only operation here whose name does not start with get.
     */
    private static final java.lang.String __syncOrgUser_name = "syncOrgUser";
}
