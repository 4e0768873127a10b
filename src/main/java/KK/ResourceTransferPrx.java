package KK;

/**
 * Client-side handle for the remote ResourceTransfer object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface ResourceTransferPrx extends Ice.ObjectPrx
{
    public void BeginQuickUpload(BeginQuickUploadRequest reqMsg, BeginQuickUploadResponseHolder respMsg) throws KK.KKException;

    public void BeginQuickUpload(BeginQuickUploadRequest reqMsg, BeginQuickUploadResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, Callback_ResourceTransfer_BeginQuickUpload __cb);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_BeginQuickUpload __cb);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_BeginQuickUpload(BeginQuickUploadResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void EndQuickUpload(EndQuickUploadRequest reqMsg, EndQuickUploadResponseHolder respMsg) throws KK.KKException;

    public void EndQuickUpload(EndQuickUploadRequest reqMsg, EndQuickUploadResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, Callback_ResourceTransfer_EndQuickUpload __cb);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_EndQuickUpload __cb);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_EndQuickUpload(EndQuickUploadResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void batchCheckResValid(BatchCheckResValidRequest reqMsg, BatchCheckResValidResponseHolder respMsg) throws KK.KKException;

    public void batchCheckResValid(BatchCheckResValidRequest reqMsg, BatchCheckResValidResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, Callback_ResourceTransfer_batchCheckResValid __cb);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_batchCheckResValid __cb);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_batchCheckResValid(BatchCheckResValidResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void checkResValid(CheckResValidRequest reqMsg, CheckResValidResponseHolder respMsg) throws KK.KKException;

    public void checkResValid(CheckResValidRequest reqMsg, CheckResValidResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, Callback_ResourceTransfer_checkResValid __cb);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_checkResValid __cb);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_checkResValid(CheckResValidResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void createResDownTask(CreateResDownTaskRequest reqMsg, CreateResDownTaskResponseHolder respMsg) throws KK.KKException;

    public void createResDownTask(CreateResDownTaskRequest reqMsg, CreateResDownTaskResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, Callback_ResourceTransfer_createResDownTask __cb);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResDownTask __cb);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_createResDownTask(CreateResDownTaskResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void createResUpTask(CreateResUpTaskRequest reqMsg, CreateResUpTaskResponseHolder respMsg) throws KK.KKException;

    public void createResUpTask(CreateResUpTaskRequest reqMsg, CreateResUpTaskResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, Callback_ResourceTransfer_createResUpTask __cb);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResUpTask __cb);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_createResUpTask(CreateResUpTaskResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void directDownload(DirectDownloadRequest reqMsg, DirectDownloadResponseHolder respMsg) throws KK.KKException;

    public void directDownload(DirectDownloadRequest reqMsg, DirectDownloadResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, Callback_ResourceTransfer_directDownload __cb);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_directDownload __cb);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_directDownload(DirectDownloadResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void directUpload(DirectUploadRequest reqMsg, DirectUploadResponseHolder respMsg) throws KK.KKException;

    public void directUpload(DirectUploadRequest reqMsg, DirectUploadResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, Callback_ResourceTransfer_directUpload __cb);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_directUpload __cb);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_directUpload(DirectUploadResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void downRes(DownResRequest reqMsg, DownResResponseHolder respMsg) throws KK.KKException;

    public void downRes(DownResRequest reqMsg, DownResResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, Callback_ResourceTransfer_downRes __cb);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_downRes __cb);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_downRes(DownResResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void endResDownTask(EndResDownTaskRequest reqMsg, EndResDownTaskResponseHolder respMsg) throws KK.KKException;

    public void endResDownTask(EndResDownTaskRequest reqMsg, EndResDownTaskResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, Callback_ResourceTransfer_endResDownTask __cb);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResDownTask __cb);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_endResDownTask(EndResDownTaskResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void endResUpTask(EndResUpTaskRequest reqMsg, EndResUpTaskResponseHolder respMsg) throws KK.KKException;

    public void endResUpTask(EndResUpTaskRequest reqMsg, EndResUpTaskResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, Callback_ResourceTransfer_endResUpTask __cb);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResUpTask __cb);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_endResUpTask(EndResUpTaskResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void getFileServerInfo(GetFileServerInfoRequest reqMsg, GetFileServerInfoResponseHolder respMsg) throws KK.KKException;

    public void getFileServerInfo(GetFileServerInfoRequest reqMsg, GetFileServerInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, Callback_ResourceTransfer_getFileServerInfo __cb);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_getFileServerInfo __cb);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getFileServerInfo(GetFileServerInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void uploadRes(UpResRequest reqMsg, UpResResponseHolder respMsg) throws KK.KKException;

    public void uploadRes(UpResRequest reqMsg, UpResResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, Callback_ResourceTransfer_uploadRes __cb);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_uploadRes __cb);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_uploadRes(UpResResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;
}
