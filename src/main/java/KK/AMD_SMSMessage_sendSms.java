package KK;

/**
 * Reply channel of an asynchronous sendSms dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SMSMessage_sendSms extends Ice.AMDCallback
{
    void ice_response(SendSmsResponse __ret);
}
