/*
 * Opens a local PDF in the viewer activity. It builds an explicit VIEW intent with a file Uri and
 * "demo_" extras that carry the user name, the licence code and viewer options. Some device models
 * get extra options.
 */
package com.lorretec.eweixin.commonUI.PDF;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * PDF 组控制类
 *
 */

public class PDFControler implements ConstantValue
{
    /**
     * 用于开打PDF组件
     * @param act 回调activity
     * @param path 需要打开的pdf文件路径 
     * @param userName 开发注册的用户名
     * @param lic_code 开发获取的授权码
     */
    public static void openPDF(Activity act, String path , String userName,String lic_code)
    {
        File file = new File(path);
        Uri uri   = Uri.fromFile(file);
        
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // An explicit class within the caller's package; NEW_TASK is added as well.
        intent.setClassName(act, "com.lorretec.eweixin.commonUI.PDF.PDFBookShower");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("demo_name"    , userName);
        intent.putExtra("demo_lic"     , lic_code);

        // Devices whose model starts with "EBEN", or whose brand is "ErenEben", get T7 mode and
        // saving vector signatures into the PDF; the rest get vector signing only.
        if(Build.MODEL.startsWith("EBEN") || "ErenEben".equals(Build.BRAND))
        {
            intent.putExtra("demo_T7Mode"  , true);
            intent.putExtra("demo_vectorsign"   , true);
            intent.putExtra("demo_savevectortopdf", true);
        }
        else
        {
            intent.putExtra("demo_T7Mode"  , false);
            intent.putExtra("demo_vectorsign"   , true);
        }

        intent.putExtra("demo_annottype", 1);
        intent.putExtra("demo_loadCache"    , false);
        intent.putExtra("demo_viewMode"     , 101);
        
        // The file name is sent as well as the Uri.
        intent.putExtra("demo_filename", file.getName());
        act.startActivity(intent);
    }
}
