package KK;

/**
 * Reply channel of an asynchronous createResUpTask dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_createResUpTask extends Ice.AMDCallback
{
    void ice_response(CreateResUpTaskResponse __ret);
}
