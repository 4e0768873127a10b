-- Tables of the portal part (com.lorretec.eweixin.portal) in the user database; run by DBHelper on a new database (version 100, see EWeixinAdditionInitor.getDBVersion).
-- email (EmailDAO)
create table if not exists email (uid text primary key, from_addr text, priority integer default 0, subject text, summary text, send_time text, content_url text, status integer default 0, important integer default 0, attachment_count integer default 0, rec_list text, cc_list text, recv_time integer default 0);
create table if not exists email_attachment (uid text, url text, name text, filename text, size integer default 0, mime_type text, transfered integer default 0);
create table if not exists email_task (uid text primary key, task_time integer default 0);
create table if not exists email_config (key text primary key, value text);
-- feature plugins (FeaturePluginDAO)
create table if not exists feature_plugin (plugin_code text primary key, display_name text, icon_res_name text, config_activity text, main_activity text, default_status integer default 0, priority integer default 0);
insert or ignore into feature_plugin values ('emailAssit', '邮件助手', 'icon_feature_email_assit', 'com.lorretec.eweixin.portalUI.email.EmailSignatureConfigActivity', 'com.lorretec.eweixin.portalUI.email.EmailListActivity', 0, 1);
create table if not exists feature_plugin_status (plugin_code text primary key, status integer default 0);
-- workspace ads (AdDao)
create table if not exists workspace_ad_info (id integer primary key, state integer default 0, last integer default 0, picurl text, linkurl text, pic_savepath text, loadState integer default 0);
-- chat (ChatDAO); chat_msg_<session>, msg_res_<session> and msg_report_<session> are created by ChatDAO itself
create table if not exists chat_session (local_session_id text primary key, server_session_id integer default 0, session_type integer default 0, type_id integer default 0, max_msg_index integer default 0, user_read_index integer default 0, set_session_top_time integer default 0, last_active_time integer default 0, last_msg_content text default '', last_sender_id integer default 0, last_sender_name text default '', last_msg_stats integer default 0, user_config text default '', draft text default '', need_show integer default 0, notification_flag integer default 0, creater_name text default '', type_name text default '', p_msg_notify_off integer default 0, m_msg_notify_off integer default 0, at_state integer default 0, at_msg_id integer default 0, at_msg_index integer default 0, report_flag integer default 0);
create table if not exists chat_session_extensional_property (local_session_id text, key text, value text);
create table if not exists chat_session_last_time (last_time integer default 0);
insert into chat_session_last_time (last_time) values (0);
create table if not exists publicsrv_chat_session_last_time (last_time integer default 0);
insert into publicsrv_chat_session_last_time (last_time) values (0);
create table if not exists broadcast_state (msg_id integer primary key, msg_state integer default 0);
create table if not exists broadcast_version (msg_id integer primary key, last_update integer default 0);
create table if not exists broadcast_report (msg_id integer, user_id integer, user_name text, dept_id integer default 0, mobile_report integer default 0, pc_report integer default 0, short_spell text default '', primary key (msg_id, user_id));
create table if not exists broadcast_receiver (msg_id integer, receiver_id integer, receiver_name text, dept_id integer default 0, receiver_type integer default 0, short_spell text default '', primary key (msg_id, receiver_id));
create table if not exists broadcast_receiver_state (msg_id integer primary key);
create table if not exists search_history (search_id integer primary key autoincrement, session_id integer, search_key text, search_time integer default 0);
-- app messages (MessageStackDAO)
create table if not exists app_message_data_ver (timestamp integer default 0);
insert into app_message_data_ver (timestamp) values (0);
-- chat groups (ChatGroupDAO, ChatGroupPersonDAO); select * reads these columns by position
create table if not exists chat_group (gid integer primary key, name text, creater integer default 0, bulletin text, type integer default 1, descs text, user_limit integer default 0, config text default '', update_time integer default 0, m_update_time integer default 0, create_name text, p_update_time integer default 0, session_id integer default 0, sub_type integer default 0, biz_type text, biz_type_name text, biz_type_name_en text, biz_id text, biz_url text, biz_card_templace integer default 0, biz_desc text, state integer default 1);
create table if not exists chat_group_member (group_id integer, member_id integer, type integer, name text, first_letter text, role integer default 1, update_time integer default 0, name_en text, name_tc text);
create table if not exists chat_group_person (group_id integer, person_id integer, name text, name_en text, name_tc text, first_letter text, first_letter_english text, dept_id integer default 0, full_spell text, short_spell text, role integer default 0, last_update integer default 0);
create table if not exists favorite_chat_group (group_id integer primary key);
create table if not exists chat_group_data_ver (timestamp integer default 0);
insert into chat_group_data_ver (timestamp) values (0);
-- files (GroupFileDao, KKFileDAO, DownloadRecordDAO); rows are read by position
create table if not exists group_file (local_id text primary key, path text, name text, url text, mime_type integer default 0, create_time integer default 0, size integer default 0, action_type integer default 0, group_id integer default 0, sender_id integer default 0);
create table if not exists kk_file (path text primary key, url text, available integer default 1, mine_type integer default 0, create_time integer default 0, size integer default 0, from_type integer default 0, from_value integer default 0, sub_from integer default 0, name text, last_modify_time integer default 0, action_type integer default 0);
create table if not exists download_record (rid text primary key, task_type integer default 0, save_path text, name text, create_time integer default 0, mine_type integer default 0, task_state integer default 0, size integer default 0, finish_part integer default 0);
-- favourites (CollectDAO)
create table if not exists collection_msg (id integer default 0, msg_id text primary key, content_type integer default 0, content text, sender integer default 0, sender_name text, source text, last_update_time integer default 0);
create table if not exists collection_res (res_id integer default 0, msg_id text, save_path text, mime_type text, res_state integer default 0, file_size integer default 0, server_url text, primary key (msg_id, res_id));
-- emoticons (EmoticonDAO); collection_face is read by position
create table if not exists collection_face (uri text, save_path text, save_path_h text, state integer default 0, identify text primary key, timestamp integer default 0, size integer default 0, width integer default 0, height integer default 0, sort_id integer default 0);
create table if not exists custom_face (uri text, identify text primary key, save_path text, state integer default 0, type integer default 0, timestamp integer default 0, size integer default 0, width integer default 0, height integer default 0);
create table if not exists face_last_update (last_update integer default 0);
insert into face_last_update (last_update) values (0);
-- VPN (VPNDAO): one row, read by position
create table if not exists user_vpn (auto_login integer default 0, ip_address text default '', port text default '', vpn_username text default '', vpn_password text default '');
insert into user_vpn (auto_login) values (0);
-- contacts of the user (ContactDAO): rows 3 (favourites) and 4 (visible departments) are only updated
create table if not exists contacts_data_version (type integer primary key, timestamp integer default 0);
insert into contacts_data_version (type, timestamp) values (3, 0);
insert into contacts_data_version (type, timestamp) values (4, 0);
create table if not exists department_visible (did integer primary key);
create table if not exists favorite_person (pid integer primary key);
create table if not exists nick_name (user_id integer primary key, nick_name text, name text, english_name text);
-- public services of the user (PublicServiceDAO): version rows 1 (can follow) and 2 (followed), timestamp read as column 0
create table if not exists public_srv_ver (timestamp integer default 0, type integer primary key);
insert into public_srv_ver (timestamp, type) values (0, 1);
insert into public_srv_ver (timestamp, type) values (0, 2);
create table if not exists can_public_srv (sid integer primary key, is_new integer default 0);
create table if not exists my_public_srv (sid integer primary key);
