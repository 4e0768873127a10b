/*
 * Declares the client-side proxy for a remote app-management service with nine operations, each
 * taking one request struct and yielding one response struct. Every operation can be called in
 * three ways: a blocking call that fills a response holder; a begin_ call that starts the request
 * and returns an AsyncResult; and an end_ call that waits on that AsyncResult, fills the holder
 * and raises any KKException. A begin_ result reaches the caller either through a callback given
 * to begin_ or through the matching end_ call. Each form also has an overload that takes a request
 * context map.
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
 * As an Ice.ObjectPrx, an AppManagerPrx also carries the standard proxy methods next to the
 * operations below, such as ice_ping, ice_isA and ice_context.
 */
public interface AppManagerPrx extends ObjectPrx
{
    /**
     * Starts downloadAppPackage without a callback, so the caller must keep the returned
     * AsyncResult and later pass it to end_downloadAppPackage. That end call is the only place
     * where the response arrives or the KKException is raised.
     */
    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request);

    /**
     * The generic Ice.Callback has its completed method run once the request finishes, and that
     * method receives the same AsyncResult. Inside it the caller still has to call
     * end_downloadAppPackage to get the response or see the failure; if nothing calls end_, both
     * are lost.
     */
    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Callback __cb);

    /**
     * Functional form with three handlers. __responseCb gets the decoded
     * DownloadAppPackageResponse on success. __userExceptionCb gets a server-raised KKException,
     * typed as UserException. __exceptionCb gets local Ice failures such as a lost connection or a
     * timeout. The caller does not call end_downloadAppPackage itself here.
     */
    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request,
                                                Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Same as the overload above, plus __sentCb, which runs once the request has been handed to
     * the transport. Its boolean argument tells whether that hand-off already happened inside
     * begin_downloadAppPackage, before it returned.
     */
    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request,
                                                Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb);

    /**
     * Callback_AppManager_downloadAppPackage is a callback type bound to this operation alone, so
     * a callback written for another operation, such as getAppLogo, does not type-check here.
     */
    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Callback_AppManager_downloadAppPackage __cb);

    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> __ctx);

    /**
     * Context version of the generic-callback form; completed must still call
     * end_downloadAppPackage.
     */
    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> __ctx,
                                                Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    /**
     * Context version that also reports the sent event; the sent and completion handlers are
     * separate calls and can both run for one request.
     */
    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> __ctx,
                                                Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb);

    public AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest request, Map<String, String> __ctx,
                                                Callback_AppManager_downloadAppPackage __cb);

    /**
     * getAppLogo has the same ten begin_ shapes as downloadAppPackage. GetAppLogoRequest goes out,
     * and GetAppLogoResponse comes back either to __responseCb or, through end_getAppLogo, into a
     * GetAppLogoResponseHolder.
     */
    public AsyncResult begin_getAppLogo(GetAppLogoRequest request);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request, Callback __cb);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request,
                                        Functional_GenericCallback1<GetAppLogoResponse> __responseCb,
                                        Functional_GenericCallback1<UserException> __userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request,
                                        Functional_GenericCallback1<GetAppLogoResponse> __responseCb,
                                        Functional_GenericCallback1<UserException> __userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                        Functional_BoolCallback __sentCb);

    /**
     * The typed callback here is Callback_AppManager_getAppLogo, which cannot be swapped with the
     * getAppLogoBatch one.
     */
    public AsyncResult begin_getAppLogo(GetAppLogoRequest request, Callback_AppManager_getAppLogo __cb);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> __ctx);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> __ctx,
                                        Functional_GenericCallback1<GetAppLogoResponse> __responseCb,
                                        Functional_GenericCallback1<UserException> __userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> __ctx,
                                        Functional_GenericCallback1<GetAppLogoResponse> __responseCb,
                                        Functional_GenericCallback1<UserException> __userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                        Functional_BoolCallback __sentCb);

    public AsyncResult begin_getAppLogo(GetAppLogoRequest request, Map<String, String> __ctx, Callback_AppManager_getAppLogo __cb);

    /**
     * getAppLogoBatch is its own operation with GetAppLogoBatchRequest in and
     * GetAppLogoBatchResponse out. Its AsyncResult has to be finished with end_getAppLogoBatch,
     * not end_getAppLogo, even though the two sound alike.
     */
    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Callback __cb);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request,
                                             Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request,
                                             Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Callback_AppManager_getAppLogoBatch __cb);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> __ctx);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> __ctx,
                                             Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> __ctx,
                                             Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb);

    public AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest request, Map<String, String> __ctx,
                                             Callback_AppManager_getAppLogoBatch __cb);

    /**
     * getUserAppList uses the request type GetAppListRequest and the response type
     * GetAppListResponse, whose names drop the "User" part of the operation name. Its results are
     * collected with end_getUserAppList into a GetAppListResponseHolder.
     */
    public AsyncResult begin_getUserAppList(GetAppListRequest request);

    public AsyncResult begin_getUserAppList(GetAppListRequest request, Callback __cb);

    public AsyncResult begin_getUserAppList(GetAppListRequest request,
                                            Functional_GenericCallback1<GetAppListResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserAppList(GetAppListRequest request,
                                            Functional_GenericCallback1<GetAppListResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserAppList(GetAppListRequest request, Callback_AppManager_getUserAppList __cb);

    public AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> __ctx);

    public AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> __ctx,
                                            Functional_GenericCallback1<GetAppListResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> __ctx,
                                            Functional_GenericCallback1<GetAppListResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserAppList(GetAppListRequest request, Map<String, String> __ctx,
                                            Callback_AppManager_getUserAppList __cb);

    /**
     * getUserAppList6 is a separate operation from getUserAppList, with its own types
     * GetAppListRequest6 and GetAppListResponse6. Requests, responses and AsyncResults of the two
     * are not interchangeable: a begin_getUserAppList6 result goes only to end_getUserAppList6.
     */
    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Callback __cb);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request,
                                             Functional_GenericCallback1<GetAppListResponse6> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request,
                                             Functional_GenericCallback1<GetAppListResponse6> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Callback_AppManager_getUserAppList6 __cb);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> __ctx);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> __ctx,
                                             Functional_GenericCallback1<GetAppListResponse6> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> __ctx,
                                             Functional_GenericCallback1<GetAppListResponse6> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb);

    public AsyncResult begin_getUserAppList6(GetAppListRequest6 request, Map<String, String> __ctx,
                                             Callback_AppManager_getUserAppList6 __cb);

    /**
     * queryAppCategory sends a QueryAppCategoryRequest and yields a QueryAppCategoryResponse. That
     * response goes to __responseCb in the functional forms, or into a
     * QueryAppCategoryResponseHolder through end_queryAppCategory.
     */
    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Callback __cb);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request,
                                              Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request,
                                              Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Callback_AppManager_queryAppCategory __cb);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> __ctx);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> __ctx,
                                              Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> __ctx,
                                              Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppCategory(QueryAppCategoryRequest request, Map<String, String> __ctx,
                                              Callback_AppManager_queryAppCategory __cb);

    /**
     * queryAppInfo sends a QueryAppInfoRequest and yields a QueryAppInfoResponse, finished by
     * end_queryAppInfo with a QueryAppInfoResponseHolder.
     */
    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Callback __cb);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request,
                                          Functional_GenericCallback1<QueryAppInfoResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request,
                                          Functional_GenericCallback1<QueryAppInfoResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                          Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Callback_AppManager_queryAppInfo __cb);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> __ctx);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> __ctx,
                                          Functional_GenericCallback1<QueryAppInfoResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> __ctx,
                                          Functional_GenericCallback1<QueryAppInfoResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                          Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppInfo(QueryAppInfoRequest request, Map<String, String> __ctx, Callback_AppManager_queryAppInfo __cb);

    /**
     * queryAppInfo6 is distinct from queryAppInfo and uses QueryAppInfoRequest6 and
     * QueryAppInfoResponse6. Its AsyncResult must be ended with end_queryAppInfo6 and a
     * QueryAppInfoResponse6Holder.
     */
    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Callback __cb);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request,
                                           Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request,
                                           Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Callback_AppManager_queryAppInfo6 __cb);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> __ctx);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> __ctx,
                                           Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> __ctx,
                                           Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 request, Map<String, String> __ctx,
                                           Callback_AppManager_queryAppInfo6 __cb);

    /**
     * queryAppPackage is a separate operation from downloadAppPackage and uses its own
     * QueryAppPackageRequest and QueryAppPackageResponse types. Its results are collected with
     * end_queryAppPackage.
     */
    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Callback __cb);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request,
                                             Functional_GenericCallback1<QueryAppPackageResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request,
                                             Functional_GenericCallback1<QueryAppPackageResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Callback_AppManager_queryAppPackage __cb);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> __ctx);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> __ctx,
                                             Functional_GenericCallback1<QueryAppPackageResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> __ctx,
                                             Functional_GenericCallback1<QueryAppPackageResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryAppPackage(QueryAppPackageRequest request, Map<String, String> __ctx,
                                             Callback_AppManager_queryAppPackage __cb);

    /**
     * Blocking form: the calling thread waits for the reply, then finds the decoded
     * DownloadAppPackageResponse in response.value. The caller supplies the holder and reads it
     * after a normal return. KKException is the declared server-side error, while Ice transport
     * failures arrive as unchecked exceptions.
     */
    public void downloadAppPackage(DownloadAppPackageRequest request, DownloadAppPackageResponseHolder response) throws KKException;

    /**
     * Same blocking call, with __ctx as the request context for this invocation only.
     */
    public void downloadAppPackage(DownloadAppPackageRequest request, DownloadAppPackageResponseHolder response, Map<String, String> __ctx)
        throws KKException;

    /**
     * Must be given an AsyncResult returned by a begin_downloadAppPackage call. It waits if the
     * reply has not yet arrived, then either writes the response into the holder or throws the
     * KKException the server raised.
     */
    public void end_downloadAppPackage(DownloadAppPackageResponseHolder response, AsyncResult __result) throws KKException;

    /**
     * This end_ method and the ones below up to end_queryAppPackage keep the same contract as
     * end_downloadAppPackage. Each accepts only an AsyncResult from its own begin_ operation and
     * fills the holder type named in its signature.
     */
    public void end_getAppLogo(GetAppLogoResponseHolder response, AsyncResult __result) throws KKException;

    public void end_getAppLogoBatch(GetAppLogoBatchResponseHolder response, AsyncResult __result) throws KKException;

    public void end_getUserAppList(GetAppListResponseHolder response, AsyncResult __result) throws KKException;

    /**
     * The holder type here is GetAppListResponse6Holder, which differs from the
     * GetAppListResponseHolder used by end_getUserAppList.
     */
    public void end_getUserAppList6(GetAppListResponse6Holder response, AsyncResult __result) throws KKException;

    public void end_queryAppCategory(QueryAppCategoryResponseHolder response, AsyncResult __result) throws KKException;

    public void end_queryAppInfo(QueryAppInfoResponseHolder response, AsyncResult __result) throws KKException;

    /**
     * The holder type here is QueryAppInfoResponse6Holder, matching begin_queryAppInfo6 only.
     */
    public void end_queryAppInfo6(QueryAppInfoResponse6Holder response, AsyncResult __result) throws KKException;

    public void end_queryAppPackage(QueryAppPackageResponseHolder response, AsyncResult __result) throws KKException;

    /**
     * Blocking getAppLogo: it waits for the reply and leaves the GetAppLogoResponse in
     * response.value, or throws KKException.
     */
    public void getAppLogo(GetAppLogoRequest request, GetAppLogoResponseHolder response) throws KKException;

    public void getAppLogo(GetAppLogoRequest request, GetAppLogoResponseHolder response, Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getAppLogoBatch: it waits for the reply and leaves the GetAppLogoBatchResponse in
     * response.value.
     */
    public void getAppLogoBatch(GetAppLogoBatchRequest request, GetAppLogoBatchResponseHolder response) throws KKException;

    public void getAppLogoBatch(GetAppLogoBatchRequest request, GetAppLogoBatchResponseHolder response, Map<String, String> __ctx)
        throws KKException;

    /**
     * Blocking getUserAppList, which takes GetAppListRequest and fills a GetAppListResponseHolder.
     */
    public void getUserAppList(GetAppListRequest request, GetAppListResponseHolder response) throws KKException;

    public void getUserAppList(GetAppListRequest request, GetAppListResponseHolder response, Map<String, String> __ctx) throws KKException;

    /**
     * Blocking getUserAppList6, which takes the request type with the 6 suffix and fills
     * GetAppListResponse6Holder.
     */
    public void getUserAppList6(GetAppListRequest6 request, GetAppListResponse6Holder response) throws KKException;

    public void getUserAppList6(GetAppListRequest6 request, GetAppListResponse6Holder response, Map<String, String> __ctx) throws KKException;

    /**
     * Blocking queryAppCategory: after a normal return, the result is in response.value.
     */
    public void queryAppCategory(QueryAppCategoryRequest request, QueryAppCategoryResponseHolder response) throws KKException;

    public void queryAppCategory(QueryAppCategoryRequest request, QueryAppCategoryResponseHolder response, Map<String, String> __ctx)
        throws KKException;

    /**
     * Blocking queryAppInfo, which fills a QueryAppInfoResponseHolder.
     */
    public void queryAppInfo(QueryAppInfoRequest request, QueryAppInfoResponseHolder response) throws KKException;

    public void queryAppInfo(QueryAppInfoRequest request, QueryAppInfoResponseHolder response, Map<String, String> __ctx) throws KKException;

    /**
     * Blocking queryAppInfo6, which fills a QueryAppInfoResponse6Holder.
     */
    public void queryAppInfo6(QueryAppInfoRequest6 request, QueryAppInfoResponse6Holder response) throws KKException;

    public void queryAppInfo6(QueryAppInfoRequest6 request, QueryAppInfoResponse6Holder response, Map<String, String> __ctx)
        throws KKException;

    /**
     * Blocking queryAppPackage: after a normal return, the result is in response.value; server
     * errors arrive as KKException.
     */
    public void queryAppPackage(QueryAppPackageRequest request, QueryAppPackageResponseHolder response) throws KKException;

    public void queryAppPackage(QueryAppPackageRequest request, QueryAppPackageResponseHolder response, Map<String, String> __ctx)
        throws KKException;
}
