-- Schema of the portaluser database (DBHelper.initDB "portaluser"), run by AssetDBVersionManager when the database is new.
-- files
create table group_file(local_id text, path text, name text, url text, mime_type integer, create_time integer, size integer, action_type integer, group_id integer, sender_id integer);
create table download_record(rid text, task_type integer, save_path text, name text, create_time integer, mine_type integer, task_state integer, size integer, finish_part integer);
create table kk_file(path text, url text, available integer, mine_type integer, create_time integer, size integer, from_type integer, from_value integer, sub_from integer, name text, last_modify_time integer, action_type integer);
-- vpn: one row, only ever updated
create table user_vpn(auto_login integer default 0, ip_address text default '', port text default '', vpn_username text default '', vpn_password text default '');
insert into user_vpn(auto_login) values(0);
-- message stack: one row, only ever updated
create table app_message_data_ver(timestamp integer default 0);
insert into app_message_data_ver(timestamp) values(0);
create table workspace_ad_info(id integer primary key, state integer, last integer, picurl text, linkurl text, pic_savepath text, loadState integer);
create table reliable_https_url(url text);
create table user_token(domain text, token_type integer, token text, redirect_url text, valid_seconds integer, gen_time integer, token_style integer, primary key(domain, token_type));
-- chat groups
create table chat_group_data_ver(timestamp integer default 0);
insert into chat_group_data_ver(timestamp) values(0);
create table chat_group(gid integer primary key, name text, creater integer, bulletin text, type integer, descs text, user_limit integer, config text, update_time integer, m_update_time integer default 0, create_name text, p_update_time integer, session_id integer, sub_type integer, biz_type text, biz_type_name text, biz_type_name_en text, biz_id text, biz_url text, biz_card_templace integer, biz_desc text, state integer);
create table chat_group_member(group_id integer, member_id integer, type integer, name text, first_letter text, role integer, update_time integer, name_en text, name_tc text);
create table favorite_chat_group(group_id integer);
create table chat_group_person(group_id integer, person_id integer, name text, name_en text, name_tc text, first_letter text, first_letter_english text, dept_id integer, full_spell text, short_spell text, role integer, last_update integer);
-- emoticons
create table collection_face(uri text, save_path text, save_path_h text, state integer, identify text primary key, timestamp integer, size integer, width integer, height integer, sort_id integer);
create table face_last_update(last_update integer default 0);
insert into face_last_update(last_update) values(0);
create table custom_face(uri text, identify text primary key, save_path text, save_path_h text, state integer, type integer, timestamp integer, size integer, width integer, height integer, sort_id integer);
-- collections
create table collection_msg(id integer, msg_id text primary key, content_type integer, content text, sender integer, sender_name text, source text, last_update_time integer);
create table collection_res(res_id integer, msg_id text, save_path text, mime_type text, res_state integer, file_size integer, server_url text, primary key(msg_id, res_id));
-- contacts (user part)
create table contacts_data_version(type integer primary key, timestamp integer default 0);
insert into contacts_data_version(type, timestamp) values(3, 0);
insert into contacts_data_version(type, timestamp) values(4, 0);
create table department_visible(did integer primary key);
create table favorite_person(pid integer primary key);
create table nick_name(user_id integer primary key, nick_name text, name text, english_name text);
-- public services (user part)
create table public_srv_ver(timestamp integer default 0, type integer primary key);
insert into public_srv_ver(timestamp, type) values(0, 1);
insert into public_srv_ver(timestamp, type) values(0, 2);
create table can_public_srv(sid integer primary key, is_new integer default 0);
create table my_public_srv(sid integer primary key);
-- settings
create table push_control(app_id text primary key, forbid1 integer default 0, forbid2 integer default 0, forbid3 integer default 0, forbid4 integer default 0);
create table app_setting(app_id text, key text, value text, primary key(app_id, key));
create table users_settings(user_sounds integer default 1, user_vibrator integer default 1);
-- apps (user part)
create table user_apps(app_id text primary key, icon_num integer default 0, places text, dl_flag integer default 0, pullBadge integer default 0, pull2Badge integer default 0);
create table user_apps_version(timestamp integer default 0);
insert into user_apps_version(timestamp) values(0);
create table user_app_often(app_id text, places text);
create table app_new_add(app_id text primary key, places text);
-- feature plugins
create table feature_plugin(plugin_code text primary key, display_name text, icon_res_name text, config_activity text, main_activity text, priority integer default 0, default_status integer default 0);
create table feature_plugin_status(plugin_code text primary key, status integer);
-- email
create table email(uid text primary key, from_addr text, priority integer, subject text, summary text, send_time text, content_url text, status integer, important integer, attachment_count integer, rec_list text, cc_list text, recv_time integer);
create table email_attachment(uid text, url text, name text, filename text, size integer, mime_type text, transfered integer default 0);
create table email_task(uid text primary key, task_time integer);
create table email_config(key text primary key, value text);
-- chat sessions (the per-session tables chat_msg_*, msg_res_* and msg_report_* are made by the code)
create table chat_session(local_session_id text primary key, server_session_id integer default 0, session_type integer, type_id integer, max_msg_index numeric default 0, user_read_index numeric default 0, set_session_top_time integer default 0, last_active_time integer default 0, last_msg_content text, last_sender_id integer, last_sender_name text, last_msg_stats integer default 0, user_config text, draft text, need_show integer default 0, notification_flag integer default 0, creater_name text, type_name text, p_msg_notify_off integer default 0, m_msg_notify_off integer default 0, at_state integer default 0, at_msg_id integer default 0, at_msg_index integer default 0, report_flag integer default 0);
create table chat_session_last_time(last_time integer default 0);
insert into chat_session_last_time(last_time) values(0);
create table publicsrv_chat_session_last_time(last_time integer default 0);
insert into publicsrv_chat_session_last_time(last_time) values(0);
create table chat_session_extensional_property(local_session_id text, key text, value text, primary key(local_session_id, key));
create table broadcast_state(msg_id integer primary key, msg_state integer);
create table broadcast_version(msg_id integer primary key, last_update integer);
create table broadcast_report(msg_id integer, user_id integer, user_name text, dept_id integer, mobile_report integer default 0, pc_report integer default 0, short_spell text default '', primary key(msg_id, user_id));
create table broadcast_receiver(msg_id integer, receiver_id integer, receiver_name text, dept_id integer, receiver_type integer, short_spell text default '', primary key(msg_id, receiver_id));
create table broadcast_receiver_state(msg_id integer primary key);
create table search_history(session_id integer, search_key text, search_time integer);
