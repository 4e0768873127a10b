package KK;

/**
 * Reply channel of an asynchronous checkResValid dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_ResourceTransfer_checkResValid extends Ice.AMDCallback
{
    void ice_response(CheckResValidResponse __ret);
}
