package KK;

/**
 * Reply channel of an asynchronous sendMessageReport dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_sendMessageReport extends Ice.AMDCallback
{
    void ice_response(SendMessageReportResponse __ret);
}
