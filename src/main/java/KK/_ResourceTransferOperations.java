/*
 * Declares the thirteen asynchronous handlers a ResourceTransfer servant implements, each taking
 * an AMD callback, the unmarshalled request struct and the Ice.Current of the call. The
 * dispatcher's ___ helpers call these methods and route any KKException or other exception into
 * the same callback, so a handler answers by completing cb, possibly after it has returned.
 */
package KK;

public interface _ResourceTransferOperations
{
    void BeginQuickUpload_async(AMD_ResourceTransfer_BeginQuickUpload cb, BeginQuickUploadRequest reqMsg, Ice.Current __current) throws KKException;

    void EndQuickUpload_async(AMD_ResourceTransfer_EndQuickUpload cb, EndQuickUploadRequest reqMsg, Ice.Current __current) throws KKException;

    void batchCheckResValid_async(AMD_ResourceTransfer_batchCheckResValid cb, BatchCheckResValidRequest reqMsg, Ice.Current __current) throws KKException;

    void checkResValid_async(AMD_ResourceTransfer_checkResValid cb, CheckResValidRequest reqMsg, Ice.Current __current) throws KKException;

    void createResDownTask_async(AMD_ResourceTransfer_createResDownTask cb, CreateResDownTaskRequest reqMsg, Ice.Current __current) throws KKException;

    void createResUpTask_async(AMD_ResourceTransfer_createResUpTask cb, CreateResUpTaskRequest reqMsg, Ice.Current __current) throws KKException;

    void directDownload_async(AMD_ResourceTransfer_directDownload cb, DirectDownloadRequest reqMsg, Ice.Current __current) throws KKException;

    void directUpload_async(AMD_ResourceTransfer_directUpload cb, DirectUploadRequest reqMsg, Ice.Current __current) throws KKException;

    void downRes_async(AMD_ResourceTransfer_downRes cb, DownResRequest reqMsg, Ice.Current __current) throws KKException;

    void endResDownTask_async(AMD_ResourceTransfer_endResDownTask cb, EndResDownTaskRequest reqMsg, Ice.Current __current) throws KKException;

    void endResUpTask_async(AMD_ResourceTransfer_endResUpTask cb, EndResUpTaskRequest reqMsg, Ice.Current __current) throws KKException;

    void getFileServerInfo_async(AMD_ResourceTransfer_getFileServerInfo cb, GetFileServerInfoRequest reqMsg, Ice.Current __current) throws KKException;

    void uploadRes_async(AMD_ResourceTransfer_uploadRes cb, UpResRequest reqMsg, Ice.Current __current) throws KKException;
}
