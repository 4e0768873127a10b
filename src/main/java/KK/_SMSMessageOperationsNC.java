package KK;

/**
 * Operations of SMSMessage without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _SMSMessageOperationsNC
{
    void readSmsMessage_async(AMD_SMSMessage_readSmsMessage __cb, ReadSmsMessageRequest reqMsg)
        throws KKException;

    void reciveSms_async(AMD_SMSMessage_reciveSms __cb, ReciveSmsRequest reqMsg)
        throws KKException;

    void sendSms_async(AMD_SMSMessage_sendSms __cb, SendSmsRequest reqMsg)
        throws KKException;
}
