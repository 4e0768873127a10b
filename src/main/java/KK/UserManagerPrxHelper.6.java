package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.SystemException;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * Proxy helper for the user manager operations, with synchronous and asynchronous call helpers.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx {

    @Override
    public void qrcodeBind(QRCodeBindRequest reqMsg, QRCodeBindResponseHolder respMsg, Map<String, String> __ctx) throws KKException {
        qrcodeBind(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking form of qrcodeBind. It starts the invocation with the synchronous flag set and then
     * waits on it through end_qrcodeBind, so blocking and async calls share one marshaling and
     * error path. Only twoway proxies are accepted, because a response is always read back.
     */
    private void qrcodeBind(QRCodeBindRequest reqMsg, QRCodeBindResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("qrcodeBind");
        end_qrcodeBind(respMsg, begin_qrcodeBind(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Overloads without a context pass null with explicitCtx false, so the proxy's own context is
     * sent. Overloads taking __ctx pass true, so the given map is used in its place.
     */
    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg) {
        return begin_qrcodeBind(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Callback __cb) {
        return begin_qrcodeBind(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Callback_UserManager_qrcodeBind __cb) {
        return begin_qrcodeBind(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_qrcodeBind __cb) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_qrcodeBind(reqMsg, null, false, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_qrcodeBind(reqMsg, null, false, false, __response, __exUE, __exIce, __sent);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __response, __exUE, __exIce, __sent);
    }

    /**
     * The functional callbacks are wrapped in one callback object. Its completion hands off to the
     * static __qrcodeBind_completed, so lambda-style and class-style callers decode the reply the
     * same way.
     */
    private AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_qrcodeBind(reqMsg, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<QRCodeBindResponse>(__response, __exUE, __exIce, __sent) {
                @Override
                public final void __completed(AsyncResult __result) {
                    UserManagerPrxHelper.__qrcodeBind_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            CallbackBase __cb) {
        // This is checked before any request is built. A proxy that cannot receive a reply is
        // rejected here, since the response travels back in the reply.
        __checkAsyncTwowayOnly("qrcodeBind");
        OutgoingAsync __result = getOutgoingAsync("qrcodeBind", __cb);
        // Any Ice exception raised while preparing, marshaling or sending is not thrown from
        // begin_. It is recorded on the result with abort, and the caller sees it from
        // end_qrcodeBind or from the exception callback.
        try {
            __result.prepare("qrcodeBind", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // The request is marshaled directly. A null reqMsg fails here with
            // NullPointerException, which is not an Ice.Exception and so escapes begin_ instead of
            // being recorded by abort.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch(Ice.Exception __ex) {
            __result.abort(__ex);
        }
        // The same result is returned whether the send succeeded or was aborted. Callers always
        // finish with end_qrcodeBind or the callback.
        return __result;
    }

    @Override
    public void end_qrcodeBind(QRCodeBindResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "qrcodeBind");
        try {
            // __wait blocks until the reply arrives. It returns false when the server answered
            // with a user exception, and in that case the response body is never decoded.
            if(!__result.__wait()) {
                try {
                    // KKException is the only user exception the throws clause allows, so it is
                    // rethrown as is. Any other user exception is wrapped in UnknownUserException,
                    // keeping its Ice name.
                    __result.throwUserException();
                } catch(KKException __ex) {
                    throw __ex;
                } catch(UserException __ex) {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // The holder gets a fresh response object before decoding. If __read throws partway,
            // the holder keeps that partly filled object.
            respMsg.value = new QRCodeBindResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if(__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler shared by every callback style of qrcodeBind. It decodes through the
     * proxy's end_qrcodeBind, then reports exactly one outcome, either an exception or the
     * response.
     */
    public static void
    __qrcodeBind_completed(TwowayCallbackArg1UE<QRCodeBindResponse> __cb, AsyncResult __result) {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QRCodeBindResponseHolder respMsg = new QRCodeBindResponseHolder();
        try {
            __proxy.end_qrcodeBind(respMsg, __result);
        } catch(UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch(LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch(SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryUserDepartments with no explicit context. The proxy's own context is sent.
     */
    @Override
    public void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg) throws KKException {
        queryUserDepartments(reqMsg, respMsg, null, false);
    }

    @Override
    public void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg, Map<String, String> __ctx) throws KKException {
        queryUserDepartments(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Same pattern as qrcodeBind: a synchronous begin_ followed at once by end_. Only twoway
     * proxies are accepted.
     */
    private void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("queryUserDepartments");
        end_queryUserDepartments(respMsg, begin_queryUserDepartments(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg) {
        return begin_queryUserDepartments(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Callback __cb) {
        return begin_queryUserDepartments(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Callback_UserManager_queryUserDepartments __cb) {
        return begin_queryUserDepartments(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserDepartments __cb) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_queryUserDepartments(reqMsg, null, false, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserDepartments(reqMsg, null, false, false, __response, __exUE, __exIce, __sent);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __response, __exUE, __exIce, __sent);
    }

    private AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        // Functional callbacks are routed through __queryUserDepartments_completed, like the other
        // callback styles.
        return begin_queryUserDepartments(reqMsg, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<QueryUserDepartmentsResponse>(__response, __exUE, __exIce, __sent) {
                @Override
                public final void __completed(AsyncResult __result) {
                    UserManagerPrxHelper.__queryUserDepartments_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            CallbackBase __cb) {
        __checkAsyncTwowayOnly("queryUserDepartments");
        OutgoingAsync __result = getOutgoingAsync("queryUserDepartments", __cb);
        // Ice exceptions during prepare, marshaling or send are recorded on the result and surface
        // from end_queryUserDepartments, not from here.
        try {
            __result.prepare("queryUserDepartments", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch(Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryUserDepartments(QueryUserDepartmentsResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryUserDepartments");
        try {
            // A false result means a user exception reply. KKException passes through, and any
            // other user exception becomes UnknownUserException.
            if(!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch(KKException __ex) {
                    throw __ex;
                } catch(UserException __ex) {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // If decoding throws partway, the holder keeps the partly filled response.
            respMsg.value = new QueryUserDepartmentsResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            // Buffers are released for reuse on both success and exception paths.
            if(__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Delivers exactly one outcome to the callback: the exception from end_queryUserDepartments,
     * or the decoded response.
     */
    public static void
    __queryUserDepartments_completed(TwowayCallbackArg1UE<QueryUserDepartmentsResponse> __cb, AsyncResult __result) {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserDepartmentsResponseHolder respMsg = new QueryUserDepartmentsResponseHolder();
        try {
            __proxy.end_queryUserDepartments(respMsg, __result);
        } catch(UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch(LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch(SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryUserInfo with no explicit context. The proxy's own context is sent.
     */
    @Override
    public void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg) throws KKException {
        queryUserInfo(reqMsg, respMsg, null, false);
    }

    @Override
    public void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg, Map<String, String> __ctx) throws KKException {
        queryUserInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * A synchronous begin_ followed at once by end_. Only twoway proxies are accepted because a
     * response is read back.
     */
    private void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("queryUserInfo");
        end_queryUserInfo(respMsg, begin_queryUserInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg) {
        return begin_queryUserInfo(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Callback __cb) {
        return begin_queryUserInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Callback_UserManager_queryUserInfo __cb) {
        return begin_queryUserInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo __cb) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_queryUserInfo(reqMsg, null, false, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserInfo(reqMsg, null, false, false, __response, __exUE, __exIce, __sent);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __response, __exUE, __exIce, __sent);
    }

    private AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        // Functional callbacks are routed through __queryUserInfo_completed so every callback
        // style decodes alike.
        return begin_queryUserInfo(reqMsg, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse>(__response, __exUE, __exIce, __sent) {
                @Override
                public final void __completed(AsyncResult __result) {
                    UserManagerPrxHelper.__queryUserInfo_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            CallbackBase __cb) {
        __checkAsyncTwowayOnly("queryUserInfo");
        OutgoingAsync __result = getOutgoingAsync("queryUserInfo", __cb);
        // Ice exceptions during prepare, marshaling or send are stored via abort and reported
        // later, from end_queryUserInfo or the exception callback.
        try {
            __result.prepare("queryUserInfo", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch(Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryUserInfo(QueryUserInfoResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryUserInfo");
        try {
            // A false result means the server sent a user exception. Only KKException is rethrown
            // as is, and others are wrapped in UnknownUserException.
            if(!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch(KKException __ex) {
                    throw __ex;
                } catch(UserException __ex) {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // If decoding throws partway, the holder keeps the partly filled response.
            respMsg.value = new QueryUserInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            // Buffers are released for reuse whether decoding succeeded or threw.
            if(__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Reports exactly one outcome. Each exception branch returns before response can be called.
     */
    public static void
    __queryUserInfo_completed(TwowayCallbackArg1UE<QueryUserInfoResponse> __cb, AsyncResult __result) {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponseHolder respMsg = new QueryUserInfoResponseHolder();
        try {
            __proxy.end_queryUserInfo(respMsg, __result);
        } catch(UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch(LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch(SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Takes the same QueryUserInfoRequest as queryUserInfo but fills a
     * QueryUserInfoResponse6Holder. It passes a null context with explicitCtx false, so the
     * proxy's own context applies.
     */
    @Override
    public void queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg) throws KKException {
        queryUserInfo6(reqMsg, respMsg, null, false);
    }

}
