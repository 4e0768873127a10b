package KK;

/**
 * Operations a SystemRouter servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _SystemRouterOperations
{
    void getCorpInfo_async(AMD_SystemRouter_getCorpInfo __cb, GetCorpInfoRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew __cb, GetCorpInfoNewRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getCorpUrl_async(AMD_SystemRouter_getCorpUrl __cb, GetCorpUrlRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew __cb, GetCorpUrlRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getSystemConfig_async(AMD_SystemRouter_getSystemConfig __cb, GetSystemConfigRequest reqMsg, Ice.Current __current)
        throws KKException;
}
