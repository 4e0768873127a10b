package KK;

/**
 * Reply channel of an asynchronous endResDownTask dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_endResDownTask extends Ice.AMDCallback
{
    void ice_response(EndResDownTaskResponse __ret);
}
