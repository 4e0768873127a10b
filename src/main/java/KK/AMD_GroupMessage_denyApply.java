package KK;

/**
 * Reply channel of an asynchronous denyApply dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_denyApply extends Ice.AMDCallback
{
    void ice_response(DenyApplyResponse __ret);
}
