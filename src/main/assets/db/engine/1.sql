-- Schema of the engine database (DBHelper.initDB "engine"), run on a new database. The transfer tasks (TransferDAO) make their own tables.
-- users who logged in on this device (UserDAO)
create table user(user_id integer primary key, user_name text, password text, login_type integer, auto_login integer, save_password integer, lasttime_login text, xingming text, staff_no text, email text, phone text, server_status text, reg_date text, remember_user integer, password2 text, last_onlinelogin_time text, login_name_for_show text);
-- traffic per day on Wi-Fi and mobile (TranferDataDao)
create table w_data(_id integer primary key autoincrement, day_index text, time integer, size integer);
create table m_data(_id integer primary key autoincrement, day_index text, time integer, size integer);
