package KK;

/**
 * Client-side handle for the remote SMSMessage object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface SMSMessagePrx extends Ice.ObjectPrx
{
    public void readSmsMessage(ReadSmsMessageRequest reqMsg, ReadSmsMessageResponseHolder respMsg) throws KKException;

    public void readSmsMessage(ReadSmsMessageRequest reqMsg, ReadSmsMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, Callback_SMSMessage_readSmsMessage __cb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SMSMessage_readSmsMessage __cb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_readSmsMessage(ReadSmsMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void reciveSms(ReciveSmsRequest reqMsg, ReciveSmsResponseHolder respMsg) throws KKException;

    public void reciveSms(ReciveSmsRequest reqMsg, ReciveSmsResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, Callback_SMSMessage_reciveSms __cb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SMSMessage_reciveSms __cb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_reciveSms(ReciveSmsResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void sendSms(SendSmsRequest reqMsg, SendSmsResponseHolder respMsg) throws KKException;

    public void sendSms(SendSmsRequest reqMsg, SendSmsResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, Callback_SMSMessage_sendSms __cb);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SMSMessage_sendSms __cb);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_sendSms(SendSmsResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
