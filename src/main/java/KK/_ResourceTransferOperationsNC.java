/*
 * Holds the same thirteen handlers without the Ice.Current argument. The dispatcher base
 * implements these two-argument forms as final methods that forward to the three-argument versions
 * with a null Current, so servant code only writes the three-argument forms and must not rely on
 * Current being present.
 */
package KK;

public interface _ResourceTransferOperationsNC
{
    void BeginQuickUpload_async(AMD_ResourceTransfer_BeginQuickUpload cb, BeginQuickUploadRequest reqMsg) throws KKException;

    void EndQuickUpload_async(AMD_ResourceTransfer_EndQuickUpload cb, EndQuickUploadRequest reqMsg) throws KKException;

    void batchCheckResValid_async(AMD_ResourceTransfer_batchCheckResValid cb, BatchCheckResValidRequest reqMsg) throws KKException;

    void checkResValid_async(AMD_ResourceTransfer_checkResValid cb, CheckResValidRequest reqMsg) throws KKException;

    void createResDownTask_async(AMD_ResourceTransfer_createResDownTask cb, CreateResDownTaskRequest reqMsg) throws KKException;

    void createResUpTask_async(AMD_ResourceTransfer_createResUpTask cb, CreateResUpTaskRequest reqMsg) throws KKException;

    void directDownload_async(AMD_ResourceTransfer_directDownload cb, DirectDownloadRequest reqMsg) throws KKException;

    void directUpload_async(AMD_ResourceTransfer_directUpload cb, DirectUploadRequest reqMsg) throws KKException;

    void downRes_async(AMD_ResourceTransfer_downRes cb, DownResRequest reqMsg) throws KKException;

    void endResDownTask_async(AMD_ResourceTransfer_endResDownTask cb, EndResDownTaskRequest reqMsg) throws KKException;

    void endResUpTask_async(AMD_ResourceTransfer_endResUpTask cb, EndResUpTaskRequest reqMsg) throws KKException;

    void getFileServerInfo_async(AMD_ResourceTransfer_getFileServerInfo cb, GetFileServerInfoRequest reqMsg) throws KKException;

    void uploadRes_async(AMD_ResourceTransfer_uploadRes cb, UpResRequest reqMsg) throws KKException;
}
