-- Schema of the portalcommon database (DBHelper.initDB "portalcommon") for the tables outside the portal part; a new database runs it first, then 100.sql (the portal part's tables).
-- client update (UpdateDAO)
create table newest_client_version(normal_key text, version_code text, package_size integer, inner_version integer, is_force_update integer, digest text, descs text, version_visible text);
create table dialog_flag(normal_key text, version text, install_flag integer, down_flag integer);
-- app categories (AppCategoryDAO)
create table app_category(cid text, name text, priority integer, name_en text, name_zh_hk text);
-- last user action (TimerDetectedModule): one row with id 1
create table user_interaction_lasttime(id integer primary key, last_time text);
-- version of the per-session tables (DynamicTableUpgrader)
create table dynamic_table_ver(version integer);
-- settings of the apps (SettingDAO)
create table app_setting_define(app_id text, setting_key text, name text, setting_type integer, define text, sort_num integer);
-- apps (AppDAO)
create table app_info(app_id text primary key, app_name text, app_name_en text, app_name_zh_hk text, app_code text, icon_path text, priority integer default 0, type integer, force_often integer default 0, online_url text, category_id text, c_app_info_version integer default 0, subType text, fetchMode integer, badgeUrl text, fetchUrl text, receiver text, app_desc text, native_app_id text, start_command text, ota_url text, app_version integer default 0, install_version integer default 0, download_version integer default 0, c_app_logo_version integer default 0);
create table pre_install(app_id text, down_version integer, path text);
create table app_logo_task(app_id text, s_app_logo_version integer);
