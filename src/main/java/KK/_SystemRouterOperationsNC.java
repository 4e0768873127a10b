package KK;

/**
 * Operations of SystemRouter without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _SystemRouterOperationsNC
{
    void getCorpInfo_async(AMD_SystemRouter_getCorpInfo __cb, GetCorpInfoRequest reqMsg)
        throws KKException;

    void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew __cb, GetCorpInfoNewRequest reqMsg)
        throws KKException;

    void getCorpUrl_async(AMD_SystemRouter_getCorpUrl __cb, GetCorpUrlRequest reqMsg)
        throws KKException;

    void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew __cb, GetCorpUrlRequest reqMsg)
        throws KKException;

    void getSystemConfig_async(AMD_SystemRouter_getSystemConfig __cb, GetSystemConfigRequest reqMsg)
        throws KKException;
}
