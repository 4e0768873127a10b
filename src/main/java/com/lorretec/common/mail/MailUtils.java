package com.lorretec.common.mail;

public class MailUtils {
}
