package KK;

/**
 * Reply channel of an asynchronous createResDownTask dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_createResDownTask extends Ice.AMDCallback
{
    void ice_response(CreateResDownTaskResponse __ret);
}
