/*
 * Client-side contract for calling a remote version service through a ZeroC Ice proxy, with five
 * operations: checkVersion, checkVersionNew, getVersion, downloadPackage and
 * downloadPackageFinish. Each operation has a blocking form that writes the reply into a holder or
 * throws KKException. It also has a group of begin_ overloads that start the call and return an
 * AsyncResult at once, and one end_ method that takes that AsyncResult back to collect the same
 * reply or exception. The overloads of one operation differ only in whether a per-call context map
 * is sent and which style of completion callback is used.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;

import java.util.Map;

//
// VersionManagerPrx is a local interface to a remote object.
//
public interface VersionManagerPrx extends ObjectPrx
{
    /**
     * 检测客户端版本
     * @param request 请求消息
     * @param holder 回应消息
     * @exception KKException KK异常
     **/
    public void checkVersion(CheckVersionRequest request, CheckVersionResponseHolder holder) throws KKException;
    /**
     * Same blocking call, but the given string-to-string map is sent with this one request as its
     * Ice request context, instead of relying on whatever context the proxy carries.
     */
    public void checkVersion(CheckVersionRequest request, CheckVersionResponseHolder holder, Map<String, String> context) throws KKException;

    /**
     * Starts the call without blocking and with no callback, so the caller must keep the returned
     * AsyncResult and later pass it to end_checkVersion to obtain the reply or the KKException.
     */
    public AsyncResult begin_checkVersion(CheckVersionRequest request);
    /**
     * The generic Ice.Callback is only told that the call has completed; inside it the caller
     * still has to call end_checkVersion with the AsyncResult to read the reply.
     */
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Callback cb);
    /**
     * Takes a callback type made for this operation, tied to the CheckVersionResponse reply type
     * instead of the untyped Ice.Callback.
     */
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Callback_VersionManager_checkVersion cb);
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Map<String, String> context);
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Map<String, String> context, Callback cb);
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Map<String, String> context, Callback_VersionManager_checkVersion cb);
    /**
     * Lambda-friendly form: cb receives the CheckVersionResponse on success, uex receives a user
     * exception such as KKException raised by the server, and iex receives an Ice run-time failure
     * such as a lost connection or timeout.
     */
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    /**
     * Adds sent, which is invoked once the request has been handed to the transport; its boolean
     * says whether that happened synchronously inside this begin_ call.
     */
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Map<String, String> context, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    /**
     * Combines the explicit request context with all four functional callbacks; the order of the
     * parameters matches the overload without a context.
     */
    public AsyncResult begin_checkVersion(CheckVersionRequest request, Map<String, String> context, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);

    /**
     * Must receive an AsyncResult returned by begin_checkVersion; it waits until the call has
     * completed, then fills holder with the reply or throws the KKException the server raised.
     */
    public void end_checkVersion(CheckVersionResponseHolder holder, AsyncResult result) throws KKException;

    /**
     * 检测客户端版本
     * @param request 请求消息
     * @param holder 回应消息
     * @exception KKException KK异常
     **/
    public void checkVersionNew(CheckVersionNewRequest request, CheckVersionResponseHolder holder) throws KKException;
    /**
     * Takes a CheckVersionNewRequest but fills the same CheckVersionResponseHolder as
     * checkVersion, so code that reads the reply can serve both operations.
     */
    public void checkVersionNew(CheckVersionNewRequest request, CheckVersionResponseHolder holder, Map<String, String> context) throws KKException;

    /**
     * Asynchronous start of checkVersionNew with no callback; the returned AsyncResult is the only
     * way to reach the reply, through end_checkVersionNew.
     */
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Callback cb);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Callback_VersionManager_checkVersionNew cb);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Map<String, String> context);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Map<String, String> context, Callback cb);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Map<String, String> context, Callback_VersionManager_checkVersionNew cb);
    /**
     * cb is typed on CheckVersionResponse, the same reply type as checkVersion's functional
     * overloads, while the request type differs.
     */
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Map<String, String> context, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_checkVersionNew(CheckVersionNewRequest request, Map<String, String> context, Functional_GenericCallback1<CheckVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);

    /**
     * Collects the outcome of a begin_checkVersionNew call; it fills holder or throws KKException,
     * in the same way as end_checkVersion.
     */
    public void end_checkVersionNew(CheckVersionResponseHolder holder, AsyncResult result) throws KKException;

    /**
     * 获取版本
     * @param request 请求消息
     * @param holder 回应消息
     * @exception KKException KK异常
     **/
    public void getVersion(GetVersionRequest request, GetVersionResponseHolder holder) throws KKException;
    /**
     * Blocking getVersion that sends the given context map with the request; a failure reported by
     * the server comes back as KKException.
     */
    public void getVersion(GetVersionRequest request, GetVersionResponseHolder holder, Map<String, String> context) throws KKException;

    /**
     * Starts getVersion and returns at once; the AsyncResult must later be given to
     * end_getVersion.
     */
    public AsyncResult begin_getVersion(GetVersionRequest request);
    public AsyncResult begin_getVersion(GetVersionRequest request, Callback cb);
    public AsyncResult begin_getVersion(GetVersionRequest request, Callback_VersionManager_getVersion cb);
    public AsyncResult begin_getVersion(GetVersionRequest request, Map<String, String> context);
    public AsyncResult begin_getVersion(GetVersionRequest request, Map<String, String> context, Callback cb);
    public AsyncResult begin_getVersion(GetVersionRequest request, Map<String, String> context, Callback_VersionManager_getVersion cb);
    /**
     * On success cb receives a GetVersionResponse; uex and iex split server-declared errors from
     * Ice run-time failures.
     */
    public AsyncResult begin_getVersion(GetVersionRequest request, Functional_GenericCallback1<GetVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_getVersion(GetVersionRequest request, Functional_GenericCallback1<GetVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);
    public AsyncResult begin_getVersion(GetVersionRequest request, Map<String, String> context, Functional_GenericCallback1<GetVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_getVersion(GetVersionRequest request, Map<String, String> context, Functional_GenericCallback1<GetVersionResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);

    /**
     * Fills a GetVersionResponseHolder from a finished begin_getVersion call, or throws
     * KKException.
     */
    public void end_getVersion(GetVersionResponseHolder holder, AsyncResult result) throws KKException;

    /**
     * 下载安装包
     * @param request 请求消息
     * @param holder 回应消息
     * @exception KKException KK异常
     **/
    public void downloadPackage(DownloadPackageRequest request, DownloadPackageResponseHolder holder) throws KKException;
    /**
     * Blocking downloadPackage with an explicit request context; the reply lands in a
     * DownloadPackageResponseHolder.
     */
    public void downloadPackage(DownloadPackageRequest request, DownloadPackageResponseHolder holder, Map<String, String> context) throws KKException;

    /**
     * Starts downloadPackage without waiting; pair the returned AsyncResult with
     * end_downloadPackage.
     */
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Callback cb);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Callback_VersionManager_downloadPackage cb);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Map<String, String> context);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Map<String, String> context, Callback cb);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Map<String, String> context, Callback_VersionManager_downloadPackage cb);
    /**
     * The functional callbacks receive a DownloadPackageResponse on success, or the user or Ice
     * exception on failure.
     */
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Functional_GenericCallback1<DownloadPackageResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Functional_GenericCallback1<DownloadPackageResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Map<String, String> context, Functional_GenericCallback1<DownloadPackageResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_downloadPackage(DownloadPackageRequest request, Map<String, String> context, Functional_GenericCallback1<DownloadPackageResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);

    /**
     * Collects the downloadPackage reply into the holder, or throws KKException, once the call
     * started by begin_downloadPackage has completed.
     */
    public void end_downloadPackage(DownloadPackageResponseHolder holder, AsyncResult result) throws KKException;

    /**
     * 下载安装包结束
     * @param request 请求消息
     * @param holder 回应消息
     * @exception KKException KK异常
     **/
    public void downloadPackageFinish(DownloadPackageFinishRequest request, DownloadPackageFinishResponseHolder holder) throws KKException;
    /**
     * Blocking downloadPackageFinish with an explicit request context; its reply type is
     * DownloadPackageFinishResponseHolder, not the holder used by downloadPackage.
     */
    public void downloadPackageFinish(DownloadPackageFinishRequest request, DownloadPackageFinishResponseHolder holder, Map<String, String> context) throws KKException;

    /**
     * Starts downloadPackageFinish asynchronously; the AsyncResult belongs with
     * end_downloadPackageFinish.
     */
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Callback cb);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Callback_VersionManager_downloadPackageFinish cb);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Map<String, String> context);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Map<String, String> context, Callback cb);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Map<String, String> context, Callback_VersionManager_downloadPackageFinish cb);
    /**
     * cb receives a DownloadPackageFinishResponse; uex and iex report user and run-time failures
     * separately.
     */
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Functional_GenericCallback1<DownloadPackageFinishResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Functional_GenericCallback1<DownloadPackageFinishResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Map<String, String> context, Functional_GenericCallback1<DownloadPackageFinishResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex);
    public AsyncResult begin_downloadPackageFinish(DownloadPackageFinishRequest request, Map<String, String> context, Functional_GenericCallback1<DownloadPackageFinishResponse> cb, Functional_GenericCallback1<UserException> uex, Functional_GenericCallback1<Ice.Exception> iex, Functional_BoolCallback sent);

    /**
     * Finishes a begin_downloadPackageFinish call by filling the holder or throwing KKException.
     */
    public void end_downloadPackageFinish(DownloadPackageFinishResponseHolder holder, AsyncResult result) throws KKException;
}
