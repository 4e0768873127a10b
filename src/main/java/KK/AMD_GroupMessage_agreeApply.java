package KK;

/**
 * Reply channel of an asynchronous agreeApply dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_agreeApply extends Ice.AMDCallback
{
    void ice_response(AgreeApplyResponse __ret);
}
