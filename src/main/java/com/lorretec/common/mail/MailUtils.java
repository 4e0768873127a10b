package com.lorretec.common.mail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过系统邮件应用发送邮件
 */
public class MailUtils {

    /**
     * Hands subject, text and the files that exist to the user's mail app, which asks for the
     * recipient and sends.
     */
    public void sendEmail(String title, String content, List<String> files, Context context) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        if (files != null) {
            for (String path : files) {
                File f = new File(path);
                if (f.isFile()) uris.add(Uri.fromFile(f));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
