/*
 * Declares the thirteen DeviceCallback operations with the same signatures the dispatch helpers
 * call. Each takes the request's Ice.Current as its last argument, so an implementation can
 * inspect the incoming call. Results come back only through the DeviceLocateResponseHolder out
 * parameter or notifyCommand's byte array.
 */
package KK;

public interface _DeviceCallbackOperations
{
    void changeUserState(int userID, EPresence userPresence, boolean bUserSet, Ice.Current __current);

    void notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, Ice.Current __current);

    void deviceControl(EControlType action, Ice.Current __current);

    void deviceControl6(ControlDevice6Request reqMsg, Ice.Current __current);

    /**
     * respMsg is an out parameter, and its value must be set before returning.
     */
    void deviceLocate(DeviceLocateResponseHolder respMsg, Ice.Current __current);

    void notifyTransResult(ResourceTransferResult reqMsg, Ice.Current __current);

    void notifyUserMsg(SessionMessage msg, Ice.Current __current);

    void notifyAppMsg(int appID, AppMessage msg, Ice.Current __current);

    void notifyReadMsg(int userID, int sessionID, int msgIdx, Ice.Current __current);

    void notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, Ice.Current __current);

    void checkState(int checkCode, Ice.Current __current);

    void notifyEvent(String event, String data, Ice.Current __current);

    byte[] notifyCommand(String command, byte[] data, Ice.Current __current);
}
