/*
 * Portal database names, with the database directory as a db/ subfolder of the app root.
 */
package com.lorretec.easymi.portal;

public class Constants {
	public static final String  DBDIR           = com.lorretec.easymi.Constants.ROOTDIR + "db/";
	public static final String  DBNAME_USER     = "portaluser";
	public static final String  DBNAME_COMMON   = "portalcommon";
}
