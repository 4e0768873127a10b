package KK;

/**
 * Reply channel of an asynchronous getCorpInfoNew dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemRouter_getCorpInfoNew extends Ice.AMDCallback
{
    void ice_response(GetCorpInfoNewResponse __ret);
}
