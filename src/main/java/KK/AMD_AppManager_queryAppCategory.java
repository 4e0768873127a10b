package KK;

/**
 * Reply channel of an asynchronous queryAppCategory dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_queryAppCategory extends Ice.AMDCallback
{
    void ice_response(QueryAppCategoryResponse __ret);
}
