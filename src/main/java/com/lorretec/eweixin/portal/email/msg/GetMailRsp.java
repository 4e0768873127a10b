/*
 * Turns the gateway's map for one message into an Email. Scalar fields are cast straight from the
 * map, and the recipient and CC arrays become string lists. Each attachment map becomes an
 * Attachment whose filename and MIME type are derived from its url. Every parsed mail starts with
 * status UNREAD, whatever the reply contains.
 */
package com.lorretec.eweixin.portal.email.msg;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.Email;
import com.lorretec.eweixin.portal.messageStack.Rsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetMailRsp extends Rsp {
	public Email mail;

	@SuppressWarnings({ "unchecked" })
	@Override
	public void parseData(Object data) {
		Map<String, Object> mailMap = (Map<String, Object>) data;
		mail = new Email();
		mail.from = (String) mailMap.get("fromAddress");
		// Priority, and attachment size below, must arrive as Integer objects; any other numeric
		// type makes the cast throw ClassCastException.
		mail.priority = (Integer)mailMap.get("priority");
		mail.subject = (String) mailMap.get("subject");
		mail.summary = (String) mailMap.get("contentRemark");
		mail.sendTime = (String) mailMap.get("sendDate");
		mail.contentUrl = (String) mailMap.get("contentUrl");
		mail.status = Email.Status.UNREAD;

		Object[] toAddress = (Object[]) mailMap.get("toAddress");
		List<String> recList = new ArrayList<String>();
		// setRecList always receives a list, empty when "toAddress" is absent; the CC list below
		// follows the same rule.
		if (toAddress != null) {
			for (Object addr : toAddress) {
				recList.add((String) addr);
			}
		}
		mail.setRecList(recList);

		Object[] ccAddress = (Object[]) mailMap.get("ccAddress");
        List<String> ccList = new ArrayList<String>();
        if (ccAddress != null) {
            for (Object addr : ccAddress) {
                ccList.add((String) addr);
            }
        }
        mail.setCCList(ccList);

		Object[] attachments = (Object[]) mailMap.get("attachments");
		List<Attachment> attachmentList = new ArrayList<Attachment>();
		// The count equals the number of attachment entries, or 0 when the key is absent.
		mail.attachmentCount = 0;
		if (attachments != null) {
			mail.attachmentCount = attachments.length;
			for (Object attachmentObj : attachments) {
				Map<String, Object> attachmentMap = (Map<String, Object>) attachmentObj;
				Log.error("===", "attachmentMap:" + attachmentMap);
				Attachment attachment = new Attachment();
				attachment.name = (String) attachmentMap.get("name");
				attachment.url = (String) attachmentMap.get("url");
				attachment.size = (Integer)attachmentMap.get("size");
				// Example: url "/f/a/report.pdf" gives filename "report.pdf", extension "pdf" and
				// a MIME type looked up through FileUtil. A name without '.' leaves mimeType
				// unset. A url without '/' becomes the filename whole and no lookup happens. A
				// null url makes lastIndexOf throw.
				int p = attachment.url.lastIndexOf("/");
				if(p>-1){
				    attachment.filename = attachment.url.substring(p+1);
				    Log.error("===","filename:"+attachment.filename);
				    p = attachment.filename.lastIndexOf(".");
				    if(p>-1){
				        String ext = attachment.filename.substring(p+1);
				        Log.error("===", "ext:"+ext);
				        attachment.mimeType = FileUtil.getMimeTypeByFileExt(ext);
				        Log.error("mimeType", "mimeType:"+attachment.mimeType);
				    }
				}
				else
				    attachment.filename = attachment.url;
				attachmentList.add(attachment);
			}
		}
		mail.setAttachmentList(attachmentList);
	}

}
