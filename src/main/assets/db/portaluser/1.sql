-- Schema of the portaluser database (DBHelper.initDB "portaluser") for the tables outside the portal part; a new database runs it first, then 100.sql (the portal part's tables).
-- engine (ConfigDAO, UserDAO)
create table reliable_https_url(url text);
create table user_token(domain text, token_type integer, token text, redirect_url text, valid_seconds integer, gen_time integer, token_style integer, primary key(domain, token_type));
-- settings (SettingDAO)
create table push_control(app_id text primary key, forbid1 integer default 0, forbid2 integer default 0, forbid3 integer default 0, forbid4 integer default 0);
create table app_setting(app_id text, key text, value text, primary key(app_id, key));
create table users_settings(user_sounds integer default 1, user_vibrator integer default 1);
-- apps of the user (AppDAO); user_apps_version is one row, only ever updated
create table user_apps(app_id text primary key, icon_num integer default 0, places text, dl_flag integer default 0, pullBadge integer default 0, pull2Badge integer default 0);
create table user_apps_version(timestamp integer default 0);
insert into user_apps_version(timestamp) values(0);
create table user_app_often(app_id text, places text);
create table app_new_add(app_id text primary key, places text);
