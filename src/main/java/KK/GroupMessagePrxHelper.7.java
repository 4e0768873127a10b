package KK;

import Ice.AsyncResult;

import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client-side proxy for GroupMessage. Every operation follows one pattern: public overloads
 * forward to a private begin_ with a context flag and a synchronous flag, end_ decodes the reply,
 * and a static *_completed method passes asynchronous replies to callbacks.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupPerson __cb)
 {
 // The explicit-context flag is true whenever the caller passes a context map, even a null one.
 // Overloads without a map pass null and false.
 return begin_getGroupPerson(reqMsg, __ctx, true, false, __cb);
 }

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupPerson(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupPerson(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupPerson(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupPerson(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 private AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 // Wraps the separate response, user-exception, exception and sent lambdas in one callback object.
 // The sent callback is null on overloads that take none.
 return begin_getGroupPerson(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupPersonResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
 {
 // Hands decoding and callback dispatch to the static helper below.
 public final void __completed(Ice.AsyncResult __result)
 {
 GroupMessagePrxHelper.__getGroupPerson_completed(this, __result);
 }
 });
 }

 private AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
 {
 // This check runs before the try block. A proxy that cannot receive replies therefore fails here
 // with an exception thrown to the caller, not one stored in the returned result.
 __checkAsyncTwowayOnly("getGroupPerson");
 OutgoingAsync __result = getOutgoingAsync("getGroupPerson", __cb);
 try
 {
 // Order matters here. The request must be prepared before parameters are written, and the
 // parameter encapsulation must be closed before invoke sends it.
 __result.prepare("getGroupPerson", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
 IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
 // A null reqMsg fails here with a NullPointerException. That is not an Ice.Exception, so abort
 // does not capture it and it reaches the caller directly.
 reqMsg.__write(__os);
 __result.endWriteParams();
 __result.invoke();
 }
 catch(Ice.Exception __ex)
 {
 // Marshalling and send failures are recorded in the result instead of thrown. They surface later
 // from end_getGroupPerson or from the exception callback.
 __result.abort(__ex);
 }
 return __result;
 }

 public void end_getGroupPerson(GetGroupPersonResponseHolder respMsg, AsyncResult __iresult) throws KKException
 {
 // Rejects an AsyncResult that came from another proxy or another operation before anything is
 // read.
 OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupPerson");
 try
 {
 // False means the reply carries a user exception instead of results.
 if(!__result.__wait())
 {
 try
 {
 __result.throwUserException();
 }
 catch(KKException __ex)
 {
 // KKException is the only user exception the signature declares, so it passes through unchanged.
 throw __ex;
 }
 catch(Ice.UserException __ex)
 {
 // Any other user exception is wrapped so the throws clause stays limited to KKException. The
 // wrapper keeps the exception's type name and the original as cause.
 throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
 }
 }
 IceInternal.BasicStream __is = __result.startReadParams();
 // The holder gets a fresh response object and is set only on a successful reply. On any exception
 // its previous value is left untouched.
 respMsg.value = new GetGroupPersonResponse();
 respMsg.value.__read(__is);
 __result.endReadParams();
 }
 finally
 {
 // Runs on success and on every exception path, so message buffers are cached even when decoding
 // throws.
 if(__result != null)
 {
 __result.cacheMessageBuffers();
 }
 }
 }

 /**
  * The cast assumes the result came from a GroupMessage proxy. Each exception branch returns at
  * once, so response is called only after a successful decode and never together with exception.
  */
 public static void __getGroupPerson_completed(Ice.TwowayCallbackArg1UE<GetGroupPersonResponse> __cb, Ice.AsyncResult __result)
 {
 GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
 GetGroupPersonResponseHolder respMsg = new GetGroupPersonResponseHolder();
 try
 {
 __proxy.end_getGroupPerson(respMsg, __result);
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
  * Blocking form without a context. It sends null with the explicit-context flag false, so the
  * proxy's own context applies.
  */
 public void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg) throws KKException
 {getGroupUser(reqMsg, respMsg, null, false);
 }

 public void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
 {getGroupUser(reqMsg, respMsg, __ctx, true);
 }

 private void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
 {__checkTwowayOnly("getGroupUser");
 
 // A synchronous call is the asynchronous pair run back to back, with the synchronous flag set and
 // no callback. end_getGroupUser blocks until the reply arrives. The two-way check comes first
 // because a reply is needed to fill the holder.
 end_getGroupUser(respMsg, begin_getGroupUser(reqMsg, __ctx, __explicitCtx, true, null));
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg)
 {
 // No callback is given. The caller must pass the returned result to end_getGroupUser to get the
 // reply or its exception.
 return begin_getGroupUser(reqMsg, null, false, false, null);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, null);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Callback_GroupMessage_getGroupUser __cb)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __cb);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupUser __cb)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __cb);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Ice.Callback __del)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __del);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __del)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __del);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 /**
  * Passes the sent callback through so the caller learns when the request has been sent, apart
  * from when the reply arrives.
  */
 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 private AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupUser(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupUserResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
 {
 public final void __completed(Ice.AsyncResult __result)
 {
 GroupMessagePrxHelper.__getGroupUser_completed(this, __result);
 }
 });
 }

 private AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
 {
 __checkAsyncTwowayOnly("getGroupUser");
 OutgoingAsync __result = getOutgoingAsync("getGroupUser", __cb);
 try
 {
 __result.prepare("getGroupUser", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
 IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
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

 public void end_getGroupUser(GetGroupUserResponseHolder respMsg, AsyncResult __iresult) throws KKException
 {
 OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupUser");
 try
 {
 if(!__result.__wait())
 {
 try
 {
 __result.throwUserException();
 }
 catch(KKException __ex)
 {
 throw __ex;
 }
 catch(Ice.UserException __ex)
 {
 throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
 }
 }
 IceInternal.BasicStream __is = __result.startReadParams();
 respMsg.value = new GetGroupUserResponse();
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

 public static void __getGroupUser_completed(Ice.TwowayCallbackArg1UE<GetGroupUserResponse> __cb, Ice.AsyncResult __result)
 {
 GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
 GetGroupUserResponseHolder respMsg = new GetGroupUserResponseHolder();
 try
 {
 __proxy.end_getGroupUser(respMsg, __result);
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

 //获取群聊天记录
 public void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg) throws KKException
 {getHistoryMessage(reqMsg, respMsg, null, false);
 }

 /**
  * Passing a context map, even null, marks it explicit. It then replaces the proxy's own context
  * for this call.
  */
 public void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
 {getHistoryMessage(reqMsg, respMsg, __ctx, true);
 }

 private void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
 {__checkTwowayOnly("getHistoryMessage");
 
 end_getHistoryMessage(respMsg, begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, true, null));
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, null);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, null);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Callback_GroupMessage_getHistoryMessage __cb)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getHistoryMessage __cb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Ice.Callback __del)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __del);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __del)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __del);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 private AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
 {
 public final void __completed(Ice.AsyncResult __result)
 {
 GroupMessagePrxHelper.__getHistoryMessage_completed(this, __result);
 }
 });
 }

 private AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
 {
 __checkAsyncTwowayOnly("getHistoryMessage");
 OutgoingAsync __result = getOutgoingAsync("getHistoryMessage", __cb);
 try
 {
 __result.prepare("getHistoryMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
 IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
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

 public void end_getHistoryMessage(GetGroupMessageResponseHolder respMsg, AsyncResult __iresult) throws KKException
 {
 OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getHistoryMessage");
 try
 {
 if(!__result.__wait())
 {
 try
 {
 __result.throwUserException();
 }
 catch(KKException __ex)
 {
 throw __ex;
 }
 catch(Ice.UserException __ex)
 {
 throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
 }
 }
 IceInternal.BasicStream __is = __result.startReadParams();
 respMsg.value = new GetGroupMessageResponse();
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

 public static void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetGroupMessageResponse> __cb, Ice.AsyncResult __result)
 {
 GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
 GetGroupMessageResponseHolder respMsg = new GetGroupMessageResponseHolder();
 try
 {
 __proxy.end_getHistoryMessage(respMsg, __result);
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

 //获取用户的所有群
 public void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg) throws KKException
 {getUserGroup(reqMsg, respMsg, null, false);
 }

 /**
  * Same as the overload above, but the given context is marked explicit.
  */
 public void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
 {getUserGroup(reqMsg, respMsg, __ctx, true);
 }

 private void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
 {__checkTwowayOnly("getUserGroup");
 
 end_getUserGroup(respMsg, begin_getUserGroup(reqMsg, __ctx, __explicitCtx, true, null));
 }

}
