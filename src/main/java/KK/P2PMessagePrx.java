/*
 * Declares the client-side Ice proxy contract for a remote object with eight request/response
 * operations, from readUserMessage through getContact, each taking one request struct and yielding
 * one response struct. Every operation comes in three forms: a blocking call that fills a
 * caller-supplied holder and may throw KKException, a variant of each form that also takes a
 * per-call context map, and a begin_/end_ pair for asynchronous use. A begin_ call returns an
 * Ice.AsyncResult that must later be handed to the matching end_ method, which puts the response
 * in the holder or rethrows the failure. Alternatively, the outcome is delivered through a
 * callback object or a set of functional callbacks. The interface holds no state, and the only
 * call order it requires is begin_ before the matching end_.
 */
package KK;

/**
 * Extending Ice.ObjectPrx gives every proxy of this type the standard proxy operations, such as
 * ice_ping and the ice_* methods that derive modified proxies.
 */
public interface P2PMessagePrx extends Ice.ObjectPrx
{
    /**
     * Blocking form: marshals req, waits for the reply and stores the decoded
     * ReadUserMessageResponse in res.value. When the server raises KKException, it is thrown here
     * instead of a value being stored. The holder serves as the out-parameter because Java cannot
     * return a struct by reference.
     */
    public void readUserMessage(ReadUserMessageRequest req, ReadUserMessageResponseHolder res)
        throws KKException;
    /**
     * Same call with an explicit request context: the map's string pairs travel with this
     * invocation only. The overload without a map falls back to the context configured on the
     * proxy.
     */
    public void readUserMessage(ReadUserMessageRequest req, ReadUserMessageResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    /**
     * Starts the call and returns at once with an Ice.AsyncResult. The reply or KKException
     * reaches the caller only through end_readUserMessage called with that same result, so
     * discarding the result loses the outcome.
     */
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req);
    /**
     * Asynchronous start with a per-call context map; completion still goes through
     * end_readUserMessage.
     */
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> context);
    /**
     * Generic Ice.Callback form: its completion method receives the AsyncResult and has to call
     * end_readUserMessage itself to obtain the response or see the exception.
     */
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    /**
     * Completion is reported through the operation-specific Callback_P2PMessage_readUserMessage
     * type instead of the generic Ice.Callback; the context overload follows on the next line.
     */
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, Callback_P2PMessage_readUserMessage cb);
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> context, Callback_P2PMessage_readUserMessage cb);
    /**
     * Four functional overloads share this line. responseCb receives the ReadUserMessageResponse,
     * userExceptionCb receives any Ice.UserException the server raises, and exceptionCb receives
     * local or transport failures as Ice.Exception. The last two overloads add __sentCb, a boolean
     * callback that fires once the request has been sent; its argument tells whether sending
     * finished inside the begin_ call itself. The second and fourth overloads also take the
     * per-call context map.
     */
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Completes begin_readUserMessage: waits for the reply if it has not yet arrived, then stores
     * the response in res or throws KKException. Pass only an AsyncResult returned by a
     * begin_readUserMessage call on this proxy.
     */
    public void end_readUserMessage(ReadUserMessageResponseHolder res, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking form of sendUserMessage, following the same pattern as readUserMessage above:
     * success fills res.value with a SendUserMessageResponse, and failure surfaces as KKException.
     */
    public void sendUserMessage(SendUserMessageRequest req, SendUserMessageResponseHolder res)
        throws KKException;
    /**
     * Context overload; the map applies to this one invocation only.
     */
    public void sendUserMessage(SendUserMessageRequest req, SendUserMessageResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    /**
     * Asynchronous start. Several begin_sendUserMessage calls may be outstanding at once, each
     * tracked by its own AsyncResult and ended separately.
     */
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> context);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, Callback_P2PMessage_sendUserMessage cb);
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> context, Callback_P2PMessage_sendUserMessage cb);
    /**
     * Functional variants for sendUserMessage. When __sentCb is supplied, it fires after the
     * request leaves the client, which can be earlier than the response callback.
     */
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Blocks until the matching begin_sendUserMessage finishes, then fills res or throws
     * KKException.
     */
    public void end_sendUserMessage(SendUserMessageResponseHolder res, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Unlike the other operations here, its request and response types do not repeat the operation
     * name: it takes GetUserMessageRequest and fills a GetUserMessageResponseHolder, blocking
     * until the reply or KKException.
     */
    public void getHistoryMessage(GetUserMessageRequest req, GetUserMessageResponseHolder res)
        throws KKException;
    public void getHistoryMessage(GetUserMessageRequest req, GetUserMessageResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    /**
     * Asynchronous start of getHistoryMessage; the AsyncResult pairs with end_getHistoryMessage,
     * not with any other end_ method.
     */
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> context);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, Callback_P2PMessage_getHistoryMessage cb);
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> context, Callback_P2PMessage_getHistoryMessage cb);
    /**
     * Functional callbacks for getHistoryMessage receive a GetUserMessageResponse on success;
     * user-level and local failures go to separate callbacks.
     */
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Collects the result of begin_getHistoryMessage into a GetUserMessageResponseHolder,
     * rethrowing KKException.
     */
    public void end_getHistoryMessage(GetUserMessageResponseHolder res, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call taking AddBlackListRequest; the AddBlackListResponse arrives in res.value.
     */
    public void addBlackList(AddBlackListRequest req, AddBlackListResponseHolder res)
        throws KKException;
    public void addBlackList(AddBlackListRequest req, AddBlackListResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    /**
     * With no callback supplied, the caller waits on or polls the AsyncResult and then calls
     * end_addBlackList.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> context);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    /**
     * Typed callback overload; the context overload on the next line differs only by the added
     * map.
     */
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, Callback_P2PMessage_addBlackList cb);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> context, Callback_P2PMessage_addBlackList cb);
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Ends an addBlackList call, storing the AddBlackListResponse or throwing KKException.
     */
    public void end_addBlackList(AddBlackListResponseHolder res, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call with CancelBlackListRequest in and CancelBlackListResponse out through the
     * holder, using the same overload set as every operation here.
     */
    public void cancelBlackList(CancelBlackListRequest req, CancelBlackListResponseHolder res)
        throws KKException;
    public void cancelBlackList(CancelBlackListRequest req, CancelBlackListResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> context);
    /**
     * Generic-callback form; the callback must call end_cancelBlackList with the AsyncResult it
     * receives.
     */
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, Callback_P2PMessage_cancelBlackList cb);
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> context, Callback_P2PMessage_cancelBlackList cb);
    /**
     * Functional overloads for cancelBlackList, with and without the context map and __sentCb.
     */
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Ends a cancelBlackList call and fills the CancelBlackListResponseHolder.
     */
    public void end_cancelBlackList(CancelBlackListResponseHolder res, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call with AddContactRequest; on a return without exception, res.value holds the
     * AddContactResponse.
     */
    public void addContact(AddContactRequest req, AddContactResponseHolder res)
        throws KKException;
    public void addContact(AddContactRequest req, AddContactResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    /**
     * Starts addContact asynchronously; end_addContact must follow to read the reply.
     */
    public Ice.AsyncResult begin_addContact(AddContactRequest req);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> context);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, Callback_P2PMessage_addContact cb);
    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> context, Callback_P2PMessage_addContact cb);
    /**
     * Functional overloads; responseCb takes an AddContactResponse.
     */
    public Ice.AsyncResult begin_addContact(AddContactRequest req, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_addContact(AddContactRequest req, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_addContact(AddContactRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Waits for and unpacks a begin_addContact result.
     */
    public void end_addContact(AddContactResponseHolder res, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call with DelContactRequest, filling the DelContactResponseHolder or throwing
     * KKException.
     */
    public void delContact(DelContactRequest req, DelContactResponseHolder res)
        throws KKException;
    public void delContact(DelContactRequest req, DelContactResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    /**
     * Asynchronous start; only end_delContact accepts the returned AsyncResult.
     */
    public Ice.AsyncResult begin_delContact(DelContactRequest req);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> context);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, Callback_P2PMessage_delContact cb);
    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> context, Callback_P2PMessage_delContact cb);
    /**
     * Functional overloads; responseCb takes a DelContactResponse.
     */
    public Ice.AsyncResult begin_delContact(DelContactRequest req, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_delContact(DelContactRequest req, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_delContact(DelContactRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Completes begin_delContact.
     */
    public void end_delContact(DelContactResponseHolder res, Ice.AsyncResult __result)
        throws KKException;

    /**
     * Blocking call with GetContactRequest; the GetContactResponse goes to res.value.
     */
    public void getContact(GetContactRequest req, GetContactResponseHolder res)
        throws KKException;
    public void getContact(GetContactRequest req, GetContactResponseHolder res, java.util.Map<String, String> context)
        throws KKException;

    /**
     * Starts getContact asynchronously.
     */
    public Ice.AsyncResult begin_getContact(GetContactRequest req);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> context);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, Ice.Callback cb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> context, Ice.Callback cb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, Callback_P2PMessage_getContact cb);
    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> context, Callback_P2PMessage_getContact cb);
    /**
     * Functional overloads; responseCb takes a GetContactResponse, and __sentCb, where given,
     * reports when the request was sent.
     */
    public Ice.AsyncResult begin_getContact(GetContactRequest req, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);    public Ice.AsyncResult begin_getContact(GetContactRequest req, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);    public Ice.AsyncResult begin_getContact(GetContactRequest req, java.util.Map<String, String> context, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);
    /**
     * Final step of an asynchronous getContact: blocks if needed, then fills res or throws
     * KKException.
     */
    public void end_getContact(GetContactResponseHolder res, Ice.AsyncResult __result)
        throws KKException;
}
