-- Schema of the portalcommon database (DBHelper.initDB "portalcommon"), run by AssetDBVersionManager when the database is new.
create table advertise_ment(id integer, page_url text, pic_url text, last_update integer, local_url text);
create table skin_market_info(market_id text, market_uri text, market_path text, market_state integer);
create table newest_client_version(normal_key text, version_code text, package_size integer, inner_version integer, is_force_update integer, digest text, descs text, version_visible text);
create table dialog_flag(normal_key text, version text, install_flag integer, down_flag integer);
create table app_category(cid text, name text, priority integer, name_en text, name_zh_hk text);
create table user_interaction_lasttime(id integer primary key, last_time text);
create table dynamic_table_ver(version integer);
-- contacts
create table contacts_data_version(type integer primary key, timestamp integer default 0);
create table department(did integer primary key, name text, ename text, name_zh_hk text, parent_id integer, sort_id integer, type integer, real_id integer, child_inherit integer, s_last_update integer, m_last_update integer default 0, layer_id text, member_count integer, category_id text, detp_type integer, level integer, path text, address text, parent_org_count integer);
create table department_member2(did integer, member_id integer, sort_id integer, is_default integer, last_time integer, primary key(did, member_id));
create table person(pid integer primary key, name text, ename text, signature text, department_id integer, s_last_update integer, full_spell text, short_spell text, source text, source_id text, email text, phone text, telephone text, sex integer default 0, position text, positionEn text, positionDesc text, short_no text, region text, birthday integer, user_level integer, c_last_update integer default 0, user_state integer default 0, login_name text, job_number text, alias_name text);
create table person_icon(pid integer primary key, s_last_update integer, icon_url text, c_last_update integer default 0);
create table department_category(cate_id text primary key, cate_name text, priority integer);
-- public services
create table public_srv(sid integer primary key, name text, name_en text, name_zh_hk text, descs text, priority integer default 0, s_update_time integer, is_force integer default 0, scode text, app_id text);
create table public_srv_menu(sid integer, level integer, type integer, show_text text, value text);
create table need_public_srv(sid integer, update_time integer);
create table need_public_srv_icon(sid integer, download_url text, update_time integer);
create table app_setting_define(app_id text, setting_key text, name text, setting_type integer, define text, sort_num integer);
-- apps
create table app_info(app_id text primary key, app_name text, app_name_en text, app_name_zh_hk text, app_code text, icon_path text, priority integer default 0, type integer, force_often integer default 0, online_url text, category_id text, c_app_info_version integer default 0, subType text, fetchMode integer, badgeUrl text, fetchUrl text, receiver text, app_desc text, native_app_id text, start_command text, ota_url text, app_version integer default 0, install_version integer default 0, download_version integer default 0, c_app_logo_version integer default 0);
create table pre_install(app_id text, down_version integer, path text);
create table app_logo_task(app_id text, s_app_logo_version integer);
