package KK;

/**
 * Reply channel of an asynchronous createOrModifyGroupForConsole dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_createOrModifyGroupForConsole extends Ice.AMDCallback
{
    void ice_response(CreateOrModifyGroupForConsoleResponse __ret);
}
