/*
 * Declares the app queries the engine exposes: the user's app list, info and package lookups by a
 * list of app ids, one app's icon by id, and all app categories, each with its own response type.
 */
package com.lorretec.easymi.engine.interfaceLayer;

import KK.GetAppListResponse6;
import KK.GetAppLogoResponse;
import KK.QueryAppInfoResponse6;
import KK.QueryAppPackageResponse;

import com.lorretec.easymi.engine.interfaceLayer.bean.app.GetAllAppCategoryResp;

import java.util.List;

public interface AppManagerInterface {


    public GetAppListResponse6 queryUserApps();

    public QueryAppInfoResponse6 queryAppInfo(List<Integer> appIdList);

    public QueryAppPackageResponse queryAppPackage(List<Integer> appIdList);


    public GetAppLogoResponse getAppIcon(int appID);

    public GetAllAppCategoryResp getAllAppCategory();
}
