package KK;

/**
 * Client-side handle for the remote DeviceCallback object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface DeviceCallbackPrx extends Ice.ObjectPrx
{
    public void changeUserState(int userID, EPresence userPresence, boolean bUserSet);

    public void changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, Ice.Callback __cb);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, Callback_DeviceCallback_changeUserState __cb);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, Callback_DeviceCallback_changeUserState __cb);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_changeUserState(Ice.AsyncResult __iresult);

    public void checkState(int checkCode);

    public void checkState(int checkCode, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_checkState(int checkCode);

    public Ice.AsyncResult begin_checkState(int checkCode, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_checkState(int checkCode, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkState(int checkCode, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkState(int checkCode, Callback_DeviceCallback_checkState __cb);

    public Ice.AsyncResult begin_checkState(int checkCode, java.util.Map<String, String> __ctx, Callback_DeviceCallback_checkState __cb);

    public Ice.AsyncResult begin_checkState(int checkCode, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_checkState(int checkCode, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_checkState(int checkCode, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_checkState(int checkCode, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_checkState(Ice.AsyncResult __iresult);

    public void deviceControl(EControlType action);

    public void deviceControl(EControlType action, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceControl(EControlType action);

    public Ice.AsyncResult begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceControl(EControlType action, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType action, Callback_DeviceCallback_deviceControl __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl __cb);

    public Ice.AsyncResult begin_deviceControl(EControlType action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceControl(EControlType action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_deviceControl(Ice.AsyncResult __iresult);

    public void deviceControl6(ControlDevice6Request reqMsg);

    public void deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, Callback_DeviceCallback_deviceControl6 __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl6 __cb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_deviceControl6(Ice.AsyncResult __iresult);

    public void deviceLocate(DeviceLocateResponseHolder respMsg);

    public void deviceLocate(DeviceLocateResponseHolder respMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceLocate();

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_deviceLocate(Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_deviceLocate(Callback_DeviceCallback_deviceLocate __cb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceLocate __cb);

    public Ice.AsyncResult begin_deviceLocate(IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceLocate(IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_deviceLocate(DeviceLocateResponseHolder respMsg, Ice.AsyncResult __iresult);

    public void notifyAppMsg(int appID, AppMessage msg);

    public void notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, Callback_DeviceCallback_notifyAppMsg __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyAppMsg __cb);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyAppMsg(Ice.AsyncResult __iresult);

    public byte[] notifyCommand(String command, byte[] data);

    public byte[] notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, Callback_DeviceCallback_notifyCommand __cb);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyCommand __cb);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public byte[] end_notifyCommand(Ice.AsyncResult __iresult);

    public void notifyEvent(String event, String data);

    public void notifyEvent(String event, String data, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyEvent(String event, String data);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, Callback_DeviceCallback_notifyEvent __cb);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyEvent __cb);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyEvent(Ice.AsyncResult __iresult);

    public void notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID);

    public void notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, Callback_DeviceCallback_notifyMsgState __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyMsgState __cb);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyMsgState(Ice.AsyncResult __iresult);

    public void notifyReadMsg(int userID, int sessionID, int msgIdx);

    public void notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, Callback_DeviceCallback_notifyReadMsg __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyReadMsg __cb);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyReadMsg(Ice.AsyncResult __iresult);

    public void notifyTransResult(ResourceTransferResult reqMsg);

    public void notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, Callback_DeviceCallback_notifyTransResult __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyTransResult __cb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyTransResult(Ice.AsyncResult __iresult);

    public void notifyUserMsg(SessionMessage msg);

    public void notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, Callback_DeviceCallback_notifyUserMsg __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserMsg __cb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyUserMsg(Ice.AsyncResult __iresult);

    public void notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence);

    public void notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, Callback_DeviceCallback_notifyUserState __cb);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserState __cb);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_notifyUserState(Ice.AsyncResult __iresult);
}
