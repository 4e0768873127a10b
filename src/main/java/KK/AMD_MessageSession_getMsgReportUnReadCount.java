package KK;

/**
 * Reply channel of an asynchronous getMsgReportUnReadCount dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getMsgReportUnReadCount extends Ice.AMDCallback
{
    void ice_response(GetMsgReportUnReadCountResponse __ret);
}
