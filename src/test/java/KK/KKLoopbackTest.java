package KK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Requests and replies of two interfaces travel through a real communicator on loopback: the
 * proxies marshal the requests, servants extending the _XDisp classes read them and answer through
 * the AMD callbacks.
 */
public class KKLoopbackTest
{
    @Test
    public void requestsAndRepliesCrossTheWire() throws Exception
    {
        Ice.Communicator ic = Ice.Util.initialize(new String[0]);
        try
        {
            Ice.ObjectAdapter adapter = ic.createObjectAdapterWithEndpoints("KK", "tcp -h 127.0.0.1 -p 0");
            Ice.ObjectPrx router = adapter.add(new _SystemRouterDisp()
            {
                public void getCorpUrl_async(AMD_SystemRouter_getCorpUrl cb, GetCorpUrlRequest r, Ice.Current c)
                {
                    cb.ice_response(new GetCorpUrlResponse(0, 7L, new CorpUrl[] {
                        new CorpUrl(r.corpID, EServerType.FileServer, 2, EProtocolType.SSL, "inst", "127.0.0.1", 4064, r.routerKey, "u", "p", 9L)}));
                }
                public void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew cb, GetCorpUrlRequest r, Ice.Current c)
                {
                    cb.ice_exception(new KKException(r.corpID, "no corp"));
                }
                public void getCorpInfo_async(AMD_SystemRouter_getCorpInfo cb, GetCorpInfoRequest r, Ice.Current c) { }
                public void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew cb, GetCorpInfoNewRequest r, Ice.Current c) { }
                public void getSystemConfig_async(AMD_SystemRouter_getSystemConfig cb, GetSystemConfigRequest r, Ice.Current c) { }
            }, Ice.Util.stringToIdentity("router"));
            Ice.ObjectPrx version = adapter.add(new _VersionManagerDisp()
            {
                public void checkVersionNew_async(AMD_VersionManager_checkVersionNew cb, CheckVersionNewRequest r, Ice.Current c)
                {
                    cb.ice_response(new CheckVersionResponse(r.userID, new ClientPackageInfo(r.deviceID, r.clientVersion + "+1",
                        "v", "http://x/p.apk", "", 123, "md5", "desc", "1")));
                }
                public void checkVersion_async(AMD_VersionManager_checkVersion cb, CheckVersionRequest r, Ice.Current c) { }
                public void getVersion_async(AMD_VersionManager_getVersion cb, GetVersionRequest r, Ice.Current c) { }
                public void downloadPackage_async(AMD_VersionManager_downloadPackage cb, DownloadPackageRequest r, Ice.Current c) { }
                public void downloadPackageFinish_async(AMD_VersionManager_downloadPackageFinish cb, DownloadPackageFinishRequest r, Ice.Current c) { }
            }, Ice.Util.stringToIdentity("version"));
            adapter.activate();

            SystemRouterPrx routerPrx = SystemRouterPrxHelper.checkedCast(ic.stringToProxy(router.toString()));
            GetCorpUrlResponseHolder urls = new GetCorpUrlResponseHolder();
            routerPrx.getCorpUrl(new GetCorpUrlRequest(42, "key"), urls);
            assertEquals(7L, urls.value.corpUrlVersion);
            CorpUrl u = urls.value.corpUrl[0];
            assertEquals(42, u.serverID);
            assertEquals(EServerType.FileServer, u.serverType);
            assertEquals("key", u.url);
            assertEquals(4064, u.port);
            assertEquals(9L, u.lastUpdate);
            try
            {
                routerPrx.getCorpUrlNew(new GetCorpUrlRequest(5, "key"), urls);
                fail("KKException expected");
            }
            catch(KKException e)
            {
                assertEquals(5, e.error);
                assertEquals("no corp", e.reason);
            }

            VersionManagerPrx versionPrx = VersionManagerPrxHelper.uncheckedCast(ic.stringToProxy(version.toString()));
            CheckVersionResponseHolder check = new CheckVersionResponseHolder();
            versionPrx.checkVersionNew(new CheckVersionNewRequest(1, "2.0", 77, 3), check);
            assertEquals(77, check.value.retCode);
            assertEquals(3, check.value.packageInfo.packageID);
            assertArrayEquals(new String[] {"2.0+1", "http://x/p.apk", "md5"}, new String[] {check.value.packageInfo.packageVersion,
                check.value.packageInfo.packageURL, check.value.packageInfo.packageDigest});
            assertEquals(123, check.value.packageInfo.packageSize);
        }
        finally
        {
            ic.destroy();
        }
    }

    @Test
    public void featurePluginSessionCrossesTheWire() throws Exception
    {
        Ice.Communicator ic = Ice.Util.initialize(new String[0]);
        try
        {
            IceInternal.Instance instance = IceInternal.Util.getInstance(ic);
            SessionInfo2 sent = new SessionInfo2();
            sent.sessionID = 12;
            sent.sessionType = EMessageSessionType.FeaturePlugin;
            sent.createrName = "plugin.todo";
            IceInternal.BasicStream os = new IceInternal.BasicStream(instance, Ice.Util.currentEncoding());
            sent.__write(os);
            IceInternal.BasicStream is = new IceInternal.BasicStream(instance, Ice.Util.currentEncoding());
            is.swap(os);
            is.pos(0);
            SessionInfo2 got = new SessionInfo2();
            got.__read(is);
            assertEquals(EMessageSessionType.FeaturePlugin, got.sessionType);
            assertEquals(12, got.sessionID);
            assertEquals("plugin.todo", got.createrName);
        }
        finally
        {
            ic.destroy();
        }
    }
}
