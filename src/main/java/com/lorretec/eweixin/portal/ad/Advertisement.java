/*
 * Holds one advertisement, parsed from config or read from the table, with public fields set
 * directly by AdvertisementModule and AdvertisementDAO.
 */
package com.lorretec.eweixin.portal.ad;

/**
 * 广告javabean
 *
 */
public class Advertisement {
	//id
	public int id;
	//点击跳转页面url
	public String page_url;
	//广告图片url
	public String pic_url;
	//最后更新时间
	public int last_update;
	//本地缓存图片
	public String local_path;
	@Override
	public String toString() {
		return "Advertisement [id=" + id + ", page_url=" + page_url + ", pic_url=" + pic_url + ", last_update="
				+ last_update + ", local_path=" + local_path + "]";
	}

	
}
