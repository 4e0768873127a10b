/*
 * Stand-in of the company's server (test code, not shipped in the app): the data file it loads
 * (stubs/server/data.json: corporation, settings, departments, users with passwords, groups, apps,
 * public services, notices, to-dos, app notices, SMS, version) and the state it keeps while it runs (devices, logins, messages,
 * files, favourites, ...). Times: seconds for what the app shows, milliseconds for version stamps.
 */
package com.lorretec.easymi.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {

    static final class Corp { int id; String code, name, nameEN, auth = "CorpAuth", instance = "Glacier2-SSL"; }
    static final class Dept { int id, parent, order; String name, nameEN, cate = "", address = ""; }
    static final class DeptCat { int order; String id, name; }
    static final class User {
        int id, dept, order; String login, password, name, nameEN, position, email, phone, telephone, sex = "UnKnown", signature = "";
        List<Integer> depts = new ArrayList<>();
    }
    static final class Group { int id, owner, type; String name, bulletin = "", desc = "", config = ""; List<Integer> members = new ArrayList<>(), admins = new ArrayList<>(); }
    static final class AppCat { int id, priority; String name, nameEN; }
    /**
     * An app; use (ForceUse: a default favourite) and areas are KK names; pkgVersion (the package's id, which the
     * app takes as its version) is the app's id unless given.
     */
    static final class App { int id, category, priority; Integer pkgVersion; String code, name, nameEN, type = "Web", desc = "", url = "", logo = "", version = "1.0", pkg, use = "NormalUse"; List<String> areas = List.of("Workspace"); }
    static final class Menu { int id, x, y; String name, type = "Click", value, answer; }
    static final class Service { int id, priority; String code, name, nameEN, desc = "", logo = ""; List<Menu> menus = new ArrayList<>(); List<String> messages = new ArrayList<>(); }
    static final class Notice { int id; String category = "system", cmd = "", content, action = ""; List<Integer> users = new ArrayList<>(); }
    static final class Version { String version = "", visible = "", file, desc = "", force = "0"; }
    static final class Ad { int id; String title, image, url; }
    /** A to-do; app: the code of the app in whose session the user is told of it (none: not told). */
    static final class Todo { int id, user, type = 1, creater; String subject, url, time, model, level, app; }
    /** A message an app pushed (as AppMessageManager.pushAppMessage does), to the users listed (none: all). */
    static final class AppNotice { String app, title, content = ""; List<Integer> users = new ArrayList<>(); }
    /** An SMS the server received for a user (as SMSMessage.reciveSms carries it); sender is a user's id or 0. */
    static final class Sms { int receiver, sender; String senderName = "", senderPhone = "", content; }
    static final class Wifi { String name, mac; }
    static final class Attendance { String category = "1", start = "09:00"; int limit = 200; List<String> locations = new ArrayList<>(); List<Wifi> wifis = new ArrayList<>(); }
    static final class Broadcast { int sender; String content; List<Integer> users = new ArrayList<>(), depts = new ArrayList<>(); }

    static final class Data {
        Corp corp;
        Map<String, String> config = new LinkedHashMap<>();
        List<DeptCat> deptCategories = new ArrayList<>();
        List<Dept> departments = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        List<AppCat> appCategories = new ArrayList<>();
        List<App> apps = new ArrayList<>();
        List<Service> services = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Ad> ads = new ArrayList<>();
        List<Broadcast> broadcasts = new ArrayList<>();
        List<Todo> todos = new ArrayList<>();
        List<AppNotice> appNotices = new ArrayList<>();
        List<Sms> sms = new ArrayList<>();
        Attendance attendance = new Attendance();
        Version version = new Version();
    }

    final Data data;
    final File dir;
    /** Version stamp of everything loaded from the data file. */
    final long loaded = System.currentTimeMillis();
    final AtomicInteger ids = new AtomicInteger(10000);

    Store(File file) throws IOException {
        dir = file.getAbsoluteFile().getParentFile();
        data = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Data.class);
        for (User u : data.users) {
            if (u.depts.isEmpty()) u.depts.add(u.dept);
        }
    }

    /** A file named by the data file (logo, package), relative to its folder. */
    byte[] file(String name) {
        try {
            return name == null || name.isEmpty() ? new byte[0] : Files.readAllBytes(new File(dir, name).toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    User user(int id) {
        for (User u : data.users) if (u.id == id) return u;
        return null;
    }

    User userByLogin(String login) {
        for (User u : data.users) if (u.login.equalsIgnoreCase(login == null ? "" : login.trim())) return u;
        return null;
    }

    Dept dept(int id) {
        for (Dept d : data.departments) if (d.id == id) return d;
        return null;
    }

    Group group(int id) {
        for (Group g : data.groups) if (g.id == id) return g;
        return null;
    }

    App app(int id) {
        for (App a : data.apps) if (a.id == id) return a;
        return null;
    }

    App app(String code) {
        for (App a : data.apps) if (a.code.equals(code)) return a;
        return null;
    }

    Service service(int id) {
        for (Service s : data.services) if (s.id == id) return s;
        return null;
    }

    static long now() { return System.currentTimeMillis() / 1000; }
}
