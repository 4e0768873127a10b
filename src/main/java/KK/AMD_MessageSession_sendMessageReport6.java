package KK;

/**
 * Reply channel of an asynchronous sendMessageReport6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_sendMessageReport6 extends Ice.AMDCallback
{
    void ice_response(SendMessageReportResponse6 __ret);
}
