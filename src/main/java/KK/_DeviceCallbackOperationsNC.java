/*
 * The same thirteen operations without the Ice.Current argument, matching the shorter overloads a
 * local caller uses.
 */
package KK;

public interface _DeviceCallbackOperationsNC
{
    void changeUserState(int userID, EPresence userPresence, boolean bUserSet);

    void notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence);

    void deviceControl(EControlType action);

    void deviceControl6(ControlDevice6Request reqMsg);

    /**
     * The implementation fills the holder in place of a return value.
     */
    void deviceLocate(DeviceLocateResponseHolder respMsg);

    void notifyTransResult(ResourceTransferResult reqMsg);

    void notifyUserMsg(SessionMessage msg);

    void notifyAppMsg(int appID, AppMessage msg);

    void notifyReadMsg(int userID, int sessionID, int msgIdx);

    void notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID);

    void checkState(int checkCode);

    void notifyEvent(String event, String data);

    /**
     * The only operation that returns data directly, as a byte array.
     */
    byte[] notifyCommand(String command, byte[] data);
}
