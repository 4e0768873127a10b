package KK;

/**
 * Reply channel of an asynchronous reciveSms dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SMSMessage_reciveSms extends Ice.AMDCallback
{
    void ice_response(ReciveSmsResponse __ret);
}
