package KK;

/**
 * Operations a SMSMessage servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _SMSMessageOperations
{
    void readSmsMessage_async(AMD_SMSMessage_readSmsMessage __cb, ReadSmsMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void reciveSms_async(AMD_SMSMessage_reciveSms __cb, ReciveSmsRequest reqMsg, Ice.Current __current)
        throws KKException;

    void sendSms_async(AMD_SMSMessage_sendSms __cb, SendSmsRequest reqMsg, Ice.Current __current)
        throws KKException;
}
