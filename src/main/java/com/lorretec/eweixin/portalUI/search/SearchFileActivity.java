/*
 * Search page for files, built on SearchSingleTypeBaseActivity. getData gets matches by file name
 * from KKFileManager, and SearchFileAdapter shows them with the keyword. A tap either opens the
 * file in ShowFileContentActivity or, when visitType is anything but FILE_BROWSER, hands an
 * existing file to FileChooser. childOnCreate also builds a bottom action sheet whose first item
 * forwards the adapter's currentSelectFile as a chat message.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.search.adapter.SearchFileAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class SearchFileActivity extends SearchSingleTypeBaseActivity<KKFile> {

    /**
     * Built once in childOnCreate. Its click handler reads the selected file from the adapter when
     * a menu item is chosen.
     */
    RoundActionSheet actionSheet;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Decides what a tap does: FILE_BROWSER opens the file, and any other value sends it to
     * FileChooser.
     */
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;// 默认为文件浏览


    @Override
    protected SearchBaseAdapterImpl getNewAdapter(List<KKFile> searchResultList, String keyword) {
        return new SearchFileAdapter(this,searchResultList,keyword);
    }

    @Override
    protected List<KKFile> getData(String keyword, int count) {
        // Only keyWord goes to searchFileByName; count is not passed, so this method does not cap
        // the result size.
        return KKFileManager.getInstance().searchFileByName(keyWord);
    }

    @Override
    protected void OrderData(List<KKFile> list) {

    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        initActionSheet();
    }

    @Override
    protected String getSearchTitleName() {
        return getString(R.string.m07_search_categray_title_file_text);
    }

    @Override
    protected void initChildItemClickAction(AdapterView parent, View view, int position, long id) {
        KKFile kkFile = (KKFile) adaptor.getItem(position);
        // A null item at the tapped position is ignored.
        if (kkFile != null){
            if (visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER) {
                // The path and the KKFile object are both passed, under "kkFile" and "kkFileObj".
                Intent intent = new Intent(context, ShowFileContentActivity.class);
                intent.putExtra("kkFile", kkFile.path);
                intent.putExtra("kkFileObj", kkFile);
                startActivity(intent);
            }else {
                // The file's existence on disk is checked first. A missing file gives a short
                // toast and is not passed to FileChooser.
                if(!FileUtil.exist(kkFile.path)){
                    //文件不存在
                    Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                }else {
                    FileChooser.setChooseFilePath(kkFile);
                }
            }
        }
    }

    /**
     * 初始化bottom actionSheet（menu）
     */
    private void initActionSheet(){
        actionSheet = new RoundActionSheet(this);

        String[] menuStr = new String[]{getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
                getResources().getString(R.string.m07_record_action_sheet_menu_cancel)};
        // Two menu entries, send and cancel, so pos 0 is send and pos 1 is cancel.
        actionSheet.addMenu(menuStr, -1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only pos 0 does anything. It forwards the adapter's currentSelectFile with a
                // null second argument, and does nothing if no file is selected. Cancel (pos 1)
                // leaves everything as it is.
                if (pos == 0){
                    KKFile kkFile = ((SearchFileAdapter)adaptor).currentSelectFile;
                    if (kkFile != null){
                        ChatModule.getInstance().forwardFileMessage(kkFile,null);
                    }
                }
            }
        });

    }
}
