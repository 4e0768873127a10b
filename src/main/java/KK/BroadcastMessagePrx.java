/*
 * Declares the client-side proxy operations of a remote broadcast-message service built on ZeroC
 * Ice, with three operations: getBroadcastReceiver, readBroadcast and sendBroadcast. Each
 * operation comes in three shapes: begin_ methods that start an asynchronous call and return an
 * AsyncResult, a blocking method that fills a response holder, and an end_ method that takes that
 * AsyncResult and fills the same holder. A caller using begin_ must later hand the returned
 * AsyncResult to the matching end_ to get the response or the KKException. The overloads differ
 * only in whether a request context map is passed and which style of completion callback is used.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

import java.util.Map;

/**
 * Extends Ice.ObjectPrx, so every proxy of this type also carries the base Ice proxy operations
 * and settings.
 */
public interface BroadcastMessagePrx extends ObjectPrx
{
    /**
     * Starts getBroadcastReceiver without blocking; the returned AsyncResult is the handle to pass
     * to end_getBroadcastReceiver.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request);

    /**
     * __ctx is the Ice request context, a string-to-string map sent along with this one invocation
     * only.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> __ctx);

    /**
     * With the generic Ice Callback, completion is reported through that callback, which must call
     * end_getBroadcastReceiver itself to obtain the result.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Callback __cb);

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> __ctx, Callback __cb);

    /**
     * The typed callback gets the GetBroadcastReceiverResponse directly, because its __completed
     * routes the AsyncResult through BroadcastMessagePrxHelper.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Callback_BroadcastMessage_getBroadcastReceiver __cb);

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> __ctx, Callback_BroadcastMessage_getBroadcastReceiver __cb);

    /**
     * Functional overload: one callback for the response, one for a user exception and one for an
     * Ice runtime exception.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> __ctx, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * The extra sentCb is called once the request has been sent, with a flag telling whether
     * sending finished synchronously.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest request, Map<String, String> __ctx, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    /**
     * Blocking form: waits for the reply and stores the result in response.value, or throws
     * KKException when the server reports one.
     */
    public void getBroadcastReceiver(GetBroadcastReceiverRequest request, GetBroadcastReceiverResponseHolder response)
        throws KKException;

    public void getBroadcastReceiver(GetBroadcastReceiverRequest request, GetBroadcastReceiverResponseHolder response, Map<String, String> __ctx)
        throws KKException;

    /**
     * Completes a call started by a begin_getBroadcastReceiver overload; __result must come from
     * that operation, and its response or exception is delivered here.
     */
    public void end_getBroadcastReceiver(GetBroadcastReceiverResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * readBroadcast repeats the same begin_, blocking and end_ overload set as
     * getBroadcastReceiver, using the ReadBroadcast request, response and callback types.
     */
    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> __ctx);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Callback __cb);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Callback_BroadcastMessage_readBroadcast __cb);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> __ctx, Callback_BroadcastMessage_readBroadcast __cb);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> __ctx, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest request, Map<String, String> __ctx, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void readBroadcast(ReadBroadcastRequest request, ReadBroadcastResponseHolder response)
        throws KKException;

    public void readBroadcast(ReadBroadcastRequest request, ReadBroadcastResponseHolder response, Map<String, String> __ctx)
        throws KKException;

    /**
     * Pass the AsyncResult from a begin_readBroadcast call; the response lands in response.value.
     */
    public void end_readBroadcast(ReadBroadcastResponseHolder response, AsyncResult __result)
        throws KKException;

    /**
     * sendBroadcast repeats the same overload pattern once more with the SendBroadcast request,
     * response and callback types.
     */
    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> __ctx);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Callback __cb);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Callback_BroadcastMessage_sendBroadcast __cb);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> __ctx, Callback_BroadcastMessage_sendBroadcast __cb);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> __ctx, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest request, Map<String, String> __ctx, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void sendBroadcast(SendBroadcastRequest request, SendBroadcastResponseHolder response)
        throws KKException;

    public void sendBroadcast(SendBroadcastRequest request, SendBroadcastResponseHolder response, Map<String, String> __ctx)
        throws KKException;

    /**
     * Finishes a begin_sendBroadcast call, filling response or throwing KKException.
     */
    public void end_sendBroadcast(SendBroadcastResponseHolder response, AsyncResult __result)
        throws KKException;
}
