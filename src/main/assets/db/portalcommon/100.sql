-- Tables of the portal part (com.lorretec.eweixin.portal) in the common database; run by DBHelper on a new database (version 100, see EWeixinAdditionInitor.getDBVersion).
-- skin market (SkinDAO): one row, read by position
create table if not exists skin_market_info (market_id text primary key, market_uri text, market_path text, market_state integer default 0);
-- login advertisement (AdvertisementDAO)
create table if not exists advertise_ment (id integer primary key, page_url text, pic_url text, last_update integer default 0, local_url text);
-- contacts (ContactDAO, ContactSyncHelper)
create table if not exists department (did integer primary key, name text, ename text, name_zh_hk text, parent_id integer default 0, sort_id integer default 0, type integer default 0, real_id integer default 0, child_inherit integer default 0, s_last_update integer default 0, m_last_update integer default 0, layer_id text, member_count integer default 0, category_id text, detp_type integer default 0, level integer default 0, path text, parent_org_count integer default 0, address text);
create table if not exists department_member2 (did integer, member_id integer, sort_id integer default 0, is_default integer default 2, last_time integer default 0, primary key (did, member_id));
create table if not exists person (pid integer primary key, login_name text, name text, ename text, signature text, department_id integer default 0, s_last_update integer default 0, c_last_update integer default 0, full_spell text default '', short_spell text default '', source text, source_id text, email text, phone text, telephone text, sex integer default 0, position text, positionEn text, positionDesc text, short_no text, region text, birthday integer default 0, user_level integer default 0, user_state integer default 0, job_number text, alias_name text);
create table if not exists person_icon (pid integer primary key, s_last_update integer default 0, icon_url text, c_last_update integer default 0);
create table if not exists department_category (cate_id text primary key, cate_name text, priority integer default 0);
create table if not exists contacts_data_version (type integer primary key, timestamp integer default 0);
-- public services (PublicServiceDAO)
create table if not exists public_srv (sid integer primary key, name text, name_en text, name_zh_hk text, descs text, priority integer default 0, s_update_time integer default 0, is_force integer default 0, scode text, app_id text);
create table if not exists public_srv_menu (sid integer, level integer default 0, type integer default 0, show_text text, value text);
create table if not exists need_public_srv (sid integer primary key, update_time integer default 0);
create table if not exists need_public_srv_icon (sid integer primary key, download_url text, update_time integer default 0, priority integer default 0);
