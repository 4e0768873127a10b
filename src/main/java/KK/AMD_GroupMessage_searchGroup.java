package KK;

/**
 * Reply channel of an asynchronous searchGroup dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_searchGroup extends Ice.AMDCallback
{
    void ice_response(SearchGroupResponse __ret);
}
