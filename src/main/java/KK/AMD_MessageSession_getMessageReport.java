package KK;

/**
 * Reply channel of an asynchronous getMessageReport dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getMessageReport extends Ice.AMDCallback
{
    void ice_response(GetMessageReportResponse __ret);
}
