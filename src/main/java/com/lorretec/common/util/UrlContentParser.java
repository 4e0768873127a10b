package com.lorretec.common.util;

public class UrlContentParser {
}
