/*
 * The same five asynchronous operations as _VersionManagerOperations but without the Ice Current
 * argument; _VersionManagerDisp implements them as final methods that forward with a null Current.
 */
package KK;

public interface _VersionManagerOperationsNC {

	void checkVersion_async(AMD_VersionManager_checkVersion __cb,
			CheckVersionRequest reqMsg) throws KKException;

	void checkVersionNew_async(AMD_VersionManager_checkVersionNew __cb,
			CheckVersionNewRequest reqMsg) throws KKException;

	void getVersion_async(AMD_VersionManager_getVersion __cb,
			GetVersionRequest reqMsg) throws KKException;

	void downloadPackage_async(AMD_VersionManager_downloadPackage __cb,
			DownloadPackageRequest reqMsg) throws KKException;

	void downloadPackageFinish_async(
			AMD_VersionManager_downloadPackageFinish __cb,
			DownloadPackageFinishRequest reqMsg) throws KKException;

}
