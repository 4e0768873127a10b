package KK;

/**
 * Reply channel of an asynchronous endResUpTask dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_endResUpTask extends Ice.AMDCallback
{
    void ice_response(EndResUpTaskResponse __ret);
}
