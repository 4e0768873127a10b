package KK;

/**
 * Reply channel of an asynchronous readSmsMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SMSMessage_readSmsMessage extends Ice.AMDCallback
{
    void ice_response(ReadSmsMessageResponse __ret);
}
