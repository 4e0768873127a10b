package com.lorretec.eweixin.portalUI.email;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;

/**
 * One mail ("UID" extra): sender, receivers, time, subject, its text (fetched from the server the
 * first time) and its attachments, which a tap downloads. Reply and forward open the mail writer
 * with this mail; delete removes it.
 */
public class EmailDetailActivity extends TitleManageActivity {
    private Email mail;
    private TextView content;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_email_detail);
        setTitleName(getString(R.string.email_detail_title));
        mail = EmailModule.getInstance().getEmail(getIntent().getStringExtra("UID"));
        if (mail == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.email_subject)).setText(mail.subject);
        ((TextView) findViewById(R.id.email_from)).setText(mail.from);
        ((TextView) findViewById(R.id.email_time)).setText(mail.sendTime);
        ((TextView) findViewById(R.id.email_rec)).setText(TextUtils.join("; ", mail.getRecList()));
        TextView cc = (TextView) findViewById(R.id.email_cc);
        cc.setText(TextUtils.join("; ", mail.getCCList()));
        cc.setVisibility(mail.getCCList().isEmpty() ? View.GONE : View.VISIBLE);
        content = (TextView) findViewById(R.id.email_content);
        content.setText(mail.summary);
        showAttachments();
        loadContent();

        findViewById(R.id.email_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> rec = new ArrayList<String>();
                rec.add(mail.from);
                startActivity(new Intent(EmailDetailActivity.this, EmailWriteActivity.class)
                        .putExtra(EmailWriteActivity.EXTRA_REPLY_UID, mail.uid)
                        .putStringArrayListExtra(EmailWriteActivity.EXTRA_REC_LIST, rec)
                        .putExtra(EmailWriteActivity.EXTRA_SUBJECT, "Re: " + mail.subject));
            }
        });
        findViewById(R.id.email_forward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EmailDetailActivity.this, EmailWriteActivity.class)
                        .putExtra(EmailWriteActivity.EXTRA_FORWARD_UID, mail.uid)
                        .putExtra(EmailWriteActivity.EXTRA_SUBJECT, "Fw: " + mail.subject));
            }
        });
        findViewById(R.id.email_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmailModule.getInstance().deleteEmail(mail.uid);
                finish();
            }
        });
    }

    @Override
    protected void onClickBack() {
        finish();
    }

    /** The mail text is kept in a file; it is downloaded from contentUrl when not there yet. */
    private void loadContent() {
        final String path = EmailModule.getInstance().buildContentFilePath(mail.uid);
        if (FileUtil.exist(path)) {
            showContent(path);
        } else if (!TextUtils.isEmpty(mail.contentUrl)) {
            EmailModule.getInstance().downloadFile(path, mail.contentUrl, new Download() {
                @Override
                public void onFinish(String taskId, String p) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showContent(path);
                        }
                    });
                }
            });
        }
    }

    private void showContent(String path) {
        try {
            content.setText(Html.fromHtml(new String(FileUtil.readFileContent(path), "UTF-8")));
        } catch (Exception e) {
            content.setText(mail.summary);
        }
    }

    private void showAttachments() {
        LinearLayout list = (LinearLayout) findViewById(R.id.email_attachments);
        for (final Attachment att : mail.getAttachmentList()) {
            TextView row = (TextView) View.inflate(this, R.layout.activity_email_detail_attachment, null);
            row.setText(att.name + "  (" + FileUtil.convertFileSize(att.size) + ")");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadAttachment(att);
                }
            });
            list.addView(row);
        }
        list.setVisibility(mail.getAttachmentList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void downloadAttachment(final Attachment att) {
        final String path = EmailModule.getInstance().buildAttachmentPath(mail.uid, att.filename);
        if (att.transfered && FileUtil.exist(path)) {
            CustemToast.showToast(this, getString(R.string.m02_str_chat_file_alread_download));
            return;
        }
        EmailModule.getInstance().downloadFile(path, att.url, new Download() {
            @Override
            public void onFinish(String taskId, String p) {
                EmailModule.getInstance().notifyAttachmentDownloadFinished(mail.uid, att.url);
                att.transfered = true;
                toast(getString(R.string.m02_str_chat_file_download_finish));
            }
        });
    }

    private void toast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustemToast.showToast(EmailDetailActivity.this, text);
            }
        });
    }

    /** A download whose failure is shown; the caller handles the finish. */
    private abstract class Download implements TransferCallBack {
        @Override
        public void onProgress(String taskId, int progress) {
        }

        @Override
        public void onPause(String taskId) {
        }

        @Override
        public void onStop(String taskId) {
        }

        @Override
        public void onFailed(String taskId, int errCode, String errMsg) {
            toast(getString(R.string.m02_str_chat_file_operate_fail));
        }
    }
}
