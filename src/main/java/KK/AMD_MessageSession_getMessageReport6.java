package KK;

/**
 * Reply channel of an asynchronous getMessageReport6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getMessageReport6 extends Ice.AMDCallback
{
    void ice_response(GetMessageReportResponse6 __ret);
}
