package KK;

/**
 * Reply channel of an asynchronous searchMessageReport dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_searchMessageReport extends Ice.AMDCallback
{
    void ice_response(SearchMessageReportResponse __ret);
}
