/*
 * Declares the five asynchronous VersionManager operations a servant implements. Each receives an
 * AMD callback to complete with a result or exception, the unmarshalled request and the Ice
 * Current for the call; _VersionManagerDisp's dispatch helpers invoke them.
 */
package KK;

import Ice.Current;

public interface _VersionManagerOperations {

	void checkVersion_async(AMD_VersionManager_checkVersion __cb,
			CheckVersionRequest reqMsg, Current __current) throws KKException;

	void checkVersionNew_async(AMD_VersionManager_checkVersionNew __cb,
			CheckVersionNewRequest reqMsg, Current __current) throws KKException;

	void getVersion_async(AMD_VersionManager_getVersion __cb,
			GetVersionRequest reqMsg, Current __current) throws KKException;

	void downloadPackage_async(AMD_VersionManager_downloadPackage __cb,
			DownloadPackageRequest reqMsg, Current __current) throws KKException;

	void downloadPackageFinish_async(
			AMD_VersionManager_downloadPackageFinish __cb,
			DownloadPackageFinishRequest reqMsg, Current __current) throws KKException;


}
