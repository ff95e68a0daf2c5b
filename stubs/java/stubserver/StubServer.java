// Stands in for the app's back-end server (not available here): a local HTTP server on 127.0.0.1 that answers
// every call of network/ApiService from its own state, loaded at start from stubs/server-data.json, and serves
// the images, article pages and uploads that its answers point to.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    public static class User { public int id; public String username, password, nickname, avatar, group; }
    // kind: news, study or notice; ids are unique over all kinds
    public static class Article {
        public int id, sort_id, is_top, view;
        public String kind, title, publishtime, thumb = "", video = "", text, starttime, endtime, description, user_group;
    }
    public static class Sort { public int id; public String name; }
    public static class Banner { public String banner, type; public int article_id; }
    public static class Msg { public int id, user_id, is_read; public String title, createtime, content; }
    public static class Question { public int id; public String description, selectA, selectB, selectC, selectD, answer; }
    public static class Quiz { public int id; public String title, starttime, endtime; public List<Integer> questions; }
    // type 1 login, 2 reading an article, 3 study time, 4 weekly quiz, 5 special quiz
    public static class Score { public int user_id, type, score, object_id; public String article_type, createtime; }
    // type 4 weekly quiz, 5 special quiz; answers: question id -> letter
    public static class Result {
        public int user_id, type, quiz_id, correct, error, score, is_shangxian;
        public String name, createtime;
        public Map<String, String> answers;
    }
    public static class Feedback { public int user_id; public String content, createtime; }
    public static class Version { public String newversion, downloadurl, packagesize, upgradetext; public int enforce; }
    public static class Data {
        public int page_size = 10, token_minutes = 120;
        public String splash;
        public Version version;
        public Map<String, Integer> caps;
        public List<User> users;
        public List<Sort> sorts;
        public List<Article> articles;
        public List<Banner> banners;
        public List<Msg> messages;
        public List<Question> questions;
        public Quiz weekly;
        public List<Quiz> items;
        public List<Score> scores = new ArrayList<>();
        public List<Result> results = new ArrayList<>();
        public List<Feedback> feedback = new ArrayList<>();
    }

    static class Refuse extends RuntimeException {
        Refuse(String msg) { super(msg); }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String[] KIND = {"", "login", "read", "read_count", "question", "question"};

    public final Data db;
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();  // token -> user id
    public final Map<String, Long> issued = new ConcurrentHashMap<>();     // token -> issue time; live for db.token_minutes
    public final Set<String> reads = ConcurrentHashMap.newKeySet();         // "userId:articleId" read marks
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();     // uploaded path -> bytes
    public final List<String> log = Collections.synchronizedList(new ArrayList<>()); // access log: method and URI
    public final HttpServer http;

    StubServer(int port, String dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), UTF_8)) {
            db = GSON.fromJson(r, Data.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port, String dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        System.out.println("stub server at " + start(port, args.length > 1 ? args[1] : "stubs/server-data.json").baseUrl());
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        log.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            if (path.startsWith("/api/")) api(ex, path.substring(5));
            else serve(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    void api(HttpExchange ex, String api) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if (ct.startsWith("application/x-www-form-urlencoded")) parse(new String(body, UTF_8), p);
        String ht = ex.getRequestHeaders().getFirst("token");
        if (ht != null) p.putIfAbsent("token", ht);
        Map<String, Object> out;
        try {
            Object data = call(api, p, ct, body);
            out = m("code", 1, "msg", "成功", "time", System.currentTimeMillis() / 1000, "data", data);
        } catch (Refuse r) {
            out = m("code", 0, "msg", r.getMessage(), "time", System.currentTimeMillis() / 1000, "data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
    }

    Object call(String api, Map<String, String> p, String ct, byte[] body) {
        switch (api) {
            case "user/login": {
                User u = find(db.users, x -> x.username.equals(p.get("account")) && x.password.equals(p.get("password")));
                if (u == null) throw new Refuse("账号或密码错误");
                return m("userinfo", m("id", u.id, "username", u.username, "nickname", u.nickname, "avatar", url(u.avatar), "token", newToken(u)));
            }
            case "token/check":
                if (user(p) == null) throw new Refuse("token无效");
                return m("token", p.get("token"));
            case "token/refresh": {
                Integer id = tokens.get(p.getOrDefault("token", ""));
                if (id == null) throw new Refuse("token无效");
                User u = find(db.users, x -> x.id == id);
                tokens.remove(p.get("token"));
                return m("token", newToken(u));
            }
            case "index/start":
                return m("app_start", url(db.splash));
            case "common/init": {
                Version v = db.version;
                String sent = p.get("version");
                return m("versiondata", v.newversion.equals(sent) ? null : m("version", sent, "newversion", v.newversion,
                        "downloadurl", url(v.downloadurl), "packagesize", v.packagesize, "upgradetext", v.upgradetext, "enforce", v.enforce));
            }
        }
        User u = user(p);
        if (u == null) throw new Refuse("token无效");
        int pg = n(p, "page");
        switch (api) {
            case "user/changepwd": {
                String np = p.getOrDefault("newpassword", "");
                if (!u.password.equals(p.get("password"))) throw new Refuse("原密码错误");
                if (!np.equals(p.get("confirmpassword"))) throw new Refuse("两次输入的新密码不一致");
                if (np.length() < 6) throw new Refuse("新密码不能少于6位");
                u.password = np;
                return null;
            }
            case "user/profile":
                u.avatar = p.get("avatar");
                return null;
            case "common/upload":
                return m("url", url(upload(ct, body)));
            case "user/logout":
                tokens.remove(p.get("token"));
                return null;
            case "user/userinfo":
                return m("user", m("id", u.id, "avatar", url(u.avatar), "nickname", u.nickname, "username", u.username));
            case "user/index":
                return m("user", m("avatar", url(u.avatar), "nickname", u.nickname, "username", u.username,
                        "score", total(u), "question_score", sum(u.id, "", 4, 5)));
            case "index/getBanner":
                return page(db.banners, pg, b -> m("banner", url(b.banner), "article_id", b.article_id, "type", b.type));
            case "index/getNews":
                return page(kind("news"), pg, a -> row(u, a));
            case "index/getNotice":
                return page(kind("notice"), pg, a -> m("id", a.id, "title", a.title, "starttime", a.starttime, "endtime", a.endtime,
                        "description", a.description, "user_group", a.user_group));
            case "index/getSort":
                return m("list", db.sorts);
            case "index/getTopStudy":
                return m("list", kind("study").stream().filter(a -> a.is_top == 1).map(a -> row(u, a)).toList());
            case "index/getStudy": {
                int sid = n(p, "sort_id");
                return page(filter(kind("study"), a -> a.sort_id == sid && a.is_top == 0), pg, a -> row(u, a));
            }
            case "index/getNewsDetail": {
                // the app sends type "news" for notices too: the id alone names the article
                Article a = find(db.articles, x -> x.id == n(p, "id"));
                if (a == null) throw new Refuse("文章不存在");
                a.view++;
                reads.add(u.id + ":" + a.id);
                return m("info", m("id", a.id, "title", a.title, "view", a.view, "publishtime", a.publishtime, "thumb", url(a.thumb),
                        "video", url(a.video), "content", baseUrl() + "/article/" + a.id, "is_get_read_score", readScored(u, a.id) ? 1 : 0));
            }
            case "common/userUnReadMsg":
                return m("count", filter(msgs(u), x -> x.is_read == 0).size());
            case "user/msg":
                return page(msgs(u), pg, x -> m("id", x.id, "title", x.title, "createtime", x.createtime, "is_read", x.is_read));
            case "user/msgDetail": {
                Msg x = find(msgs(u), y -> y.id == n(p, "id"));
                if (x == null) throw new Refuse("消息不存在");
                x.is_read = 1;
                return m("info", m("id", x.id, "title", x.title, "createtime", x.createtime, "content", x.content));
            }
            case "common/setUserScore": {
                int type = n(p, "type"), oid = n(p, "object_id");
                if (type < 1 || type > 5) throw new Refuse("积分类型错误");
                if (type == 1 && !filter(db.scores, s -> s.user_id == u.id && s.type == 1 && s.createtime.startsWith(today())).isEmpty())
                    throw new Refuse("今日已获得登录积分");
                if (type == 2 && find(db.articles, a -> a.id == oid) == null) throw new Refuse("文章不存在");
                if (type == 2 && readScored(u, oid)) throw new Refuse("该文章已获得阅读积分");
                if (award(u, type, 1, p.get("article_type"), oid) == 0) throw new Refuse("积分已达上限");
                return null;
            }
            case "user/studyScore":
                return m("login_score", sum(u.id, "", 1), "read_score", sum(u.id, "", 2), "study_score", sum(u.id, "", 3),
                        "week_score", sum(u.id, LocalDate.now().with(DayOfWeek.MONDAY).toString(), 1, 2, 3, 4, 5),
                        "question_score", sum(u.id, "", 4, 5), "count", total(u), "option", db.caps);
            case "user/studyScoreDetail": {
                String d = p.getOrDefault("date", today());
                List<Score> l = filter(db.scores, s -> s.user_id == u.id && s.createtime.startsWith(d));
                return m("count", l.stream().mapToInt(s -> s.score).sum(),
                        "list", l.stream().map(s -> m("type", s.type, "createtime", s.createtime, "score", s.score)).toList());
            }
            case "user/rank": {
                List<User> all = db.users.stream().sorted(Comparator.comparingInt(x -> -total(x))).toList();
                List<User> group = filter(all, x -> x.group.equals(u.group));
                return m("user", m("avatar", url(u.avatar), "nickname", u.nickname, "username", u.username, "score", total(u),
                                "all_rank", rank(all, u), "group_rank", rank(group, u), "group_count", group.size()),
                        "list", all.stream().map(x -> m("avatar", url(x.avatar), "nickname", x.nickname, "score", total(x))).toList());
            }
            case "user/feedback": {
                String c = p.getOrDefault("content", "").trim();
                if (c.isEmpty()) throw new Refuse("请填写反馈内容");
                Feedback f = new Feedback();
                f.user_id = u.id;
                f.content = c;
                f.createtime = now();
                db.feedback.add(f);
                return null;
            }
            case "question/index":
                return m("score_count", sum(u.id, "", 4, 5), "times", filter(db.results, r -> r.user_id == u.id).size());
            case "question/setQuestionStart":
                return m("id", db.weekly.id, "list", questions(db.weekly));
            case "question/setQuestionResult":
                if (n(p, "id") != db.weekly.id) throw new Refuse("题目不存在");
                return grade(u, db.weekly, 4, p.get("answer"));
            case "question/setItemStart": {
                Quiz q = open(u, n(p, "id"));
                return m("id", q.id, "list", questions(q));
            }
            case "question/setItemResult":
                return grade(u, open(u, n(p, "id")), 5, p.get("answer"));
            case "question/getItem":
                return page(db.items, pg, q -> {
                    Result r = last(u, q);
                    return m("id", q.id, "title", q.title, "starttime", q.starttime, "endtime", q.endtime, "dati_status", status(u, q),
                            "correct", r == null ? 0 : r.correct, "number", q.questions.size());
                });
            case "question/itemResult": {
                Quiz q = item(n(p, "id"));
                Result r = last(u, q);
                if (r == null) throw new Refuse("尚未完成该专项答题");
                return m("list", questions(q).stream().map(x -> m("id", x.id, "title", x.description, "selectA", x.selectA, "selectB", x.selectB,
                        "selectC", x.selectC, "selectD", x.selectD, "answer", r.answers.getOrDefault(x.id + "", ""), "right", x.answer)).toList());
            }
            case "question/getHistory": {
                Map<String, List<Object>> days = new LinkedHashMap<>();
                List<Result> rs = new ArrayList<>(filter(db.results, r -> r.user_id == u.id));
                Collections.reverse(rs);
                rs.stream().sorted(Comparator.comparing((Result r) -> r.createtime).reversed())
                        .forEach(r -> days.computeIfAbsent(r.createtime.substring(0, 10), k -> new ArrayList<>()).add(m("name", r.name,
                                "score", r.score, "ti", r.correct + "/" + (r.correct + r.error) + "题", "updatetime", r.createtime.substring(11),
                                "week_top", r.is_shangxian)));
                return page(new ArrayList<>(days.entrySet()), pg, e -> m("date", e.getKey(), "dati_list", e.getValue()));
            }
        }
        throw new Refuse("接口不存在");
    }

    // 专项答题 that the user may still take
    Quiz open(User u, int id) {
        Quiz q = item(id);
        int st = status(u, q);
        if (st == 1) throw new Refuse("已完成该专项答题");
        if (st == 2) throw new Refuse("该专项答题已结束");
        return q;
    }

    Quiz item(int id) {
        Quiz q = find(db.items, x -> x.id == id);
        if (q == null) throw new Refuse("答题不存在");
        return q;
    }

    // 0 open, 1 answered, 2 past its end time
    int status(User u, Quiz q) {
        return last(u, q) != null ? 1 : now().compareTo(q.endtime) > 0 ? 2 : 0;
    }

    Result last(User u, Quiz q) {
        Result last = null;
        for (Result r : db.results) if (r.user_id == u.id && r.type == 5 && r.quiz_id == q.id) last = r;
        return last;
    }

    List<Question> questions(Quiz q) {
        return q.questions.stream().map(id -> find(db.questions, x -> x.id == id)).toList();
    }

    // answer is Mzdt_xzActivity's map.toString(), e.g. {'7':'=A', '8':'=C'}; one point per correct answer, within the caps
    Map<String, Object> grade(User u, Quiz q, int type, String answer) {
        Map<String, String> ans = new LinkedHashMap<>();
        Matcher mt = Pattern.compile("(\\d+)[^A-Za-z0-9]*([A-Da-d])").matcher(String.valueOf(answer));
        while (mt.find()) ans.put(mt.group(1), mt.group(2).toUpperCase());
        Result r = new Result();
        for (Question x : questions(q)) if (x.answer.equalsIgnoreCase(ans.get(x.id + ""))) r.correct++;
        r.user_id = u.id;
        r.type = type;
        r.quiz_id = q.id;
        r.name = q.title;
        r.error = q.questions.size() - r.correct;
        r.score = award(u, type, r.correct, "", q.id);
        r.is_shangxian = r.score < r.correct ? 1 : 0;
        r.answers = ans;
        r.createtime = now();
        db.results.add(r);
        return m("correct", r.correct, "score", r.score, "error", r.error, "is_shangxian", r.is_shangxian);
    }

    // records up to n points of a kind, as far as the day's and the week's caps allow; returns the points given
    int award(User u, int type, int n, String articleType, int objectId) {
        int[] ts = type >= 4 ? new int[]{4, 5} : new int[]{type};
        int room = Math.min(db.caps.get(KIND[type] + "_score") - sum(u.id, today(), ts),
                db.caps.get(KIND[type] + "_week_score") - sum(u.id, LocalDate.now().with(DayOfWeek.MONDAY).toString(), ts));
        int k = Math.max(0, Math.min(n, room));
        if (k > 0) {
            Score s = new Score();
            s.user_id = u.id;
            s.type = type;
            s.score = k;
            s.article_type = articleType;
            s.object_id = objectId;
            s.createtime = now();
            db.scores.add(s);
        }
        return k;
    }

    int sum(int uid, String since, int... types) {
        int t = 0;
        for (Score s : db.scores)
            if (s.user_id == uid && s.createtime.compareTo(since) >= 0 && IntStream.of(types).anyMatch(x -> x == s.type)) t += s.score;
        return t;
    }

    int total(User u) {
        return sum(u.id, "", 1, 2, 3, 4, 5);
    }

    int rank(List<User> l, User u) {
        return 1 + filter(l, x -> total(x) > total(u)).size();
    }

    boolean readScored(User u, int id) {
        return find(db.scores, s -> s.user_id == u.id && s.type == 2 && s.object_id == id) != null;
    }

    List<Article> kind(String k) {
        return db.articles.stream().filter(a -> a.kind.equals(k))
                .sorted(Comparator.comparingInt((Article a) -> -a.is_top).thenComparing(a -> a.publishtime, Comparator.reverseOrder())).toList();
    }

    Map<String, Object> row(User u, Article a) {
        return m("id", a.id, "title", a.title, "publishtime", a.publishtime, "is_top", a.is_top,
                "is_read", reads.contains(u.id + ":" + a.id) ? 1 : 0, "thumb", url(a.thumb), "video", url(a.video));
    }

    List<Msg> msgs(User u) {
        return db.messages.stream().filter(x -> x.user_id == u.id).sorted(Comparator.comparing((Msg x) -> x.createtime).reversed()).toList();
    }

    <T> Map<String, Object> page(List<T> all, int pg, Function<T, Object> f) {
        int size = db.page_size, from = Math.min(all.size(), Math.max(0, (pg - 1) * size));
        return m("total_page", (all.size() + size - 1) / size, "this_page", Math.max(pg, 1),
                "list", all.subList(from, Math.min(all.size(), from + size)).stream().map(f).toList());
    }

    // stores the multipart part named "file"; returns its path on this server
    String upload(String ct, byte[] body) {
        int b = ct.indexOf("boundary=");
        if (b >= 0) for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + ct.substring(b + 9).replace("\"", "")))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, h));
            String path = "/uploads/" + (files.size() + 1) + (fn.find() && fn.group(1) != null ? fn.group(1) : "");
            files.put(path, part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
            return path;
        }
        throw new Refuse("没有上传文件");
    }

    void serve(HttpExchange ex, String path) throws IOException {
        byte[] b = files.get(path);
        Article a = path.startsWith("/article/") ? find(db.articles, x -> path.equals("/article/" + x.id)) : null;
        if (b != null) {
            send(ex, 200, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream"), b);
        } else if (a != null) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + esc(a.title) + "</title></head><body><h3>" + esc(a.title) + "</h3><p>" + esc(a.text) + "</p></body></html>").getBytes(UTF_8));
        } else if (path.startsWith("/static/") && path.matches(".*\\.(png|jpg|jpeg|gif)")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, path.hashCode() | 0x404040);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, "png", o);
            send(ex, 200, "image/png", o.toByteArray());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    User user(Map<String, String> p) {
        String t = p.getOrDefault("token", "");
        Integer id = tokens.get(t);
        if (id == null || System.currentTimeMillis() - issued.get(t) > db.token_minutes * 60000L) return null;
        return find(db.users, x -> x.id == id);
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        issued.put(t, System.currentTimeMillis());
        return t;
    }

    String url(String s) {
        return s == null || s.isEmpty() ? "" : s.startsWith("/") ? baseUrl() + s : s;
    }

    static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static int n(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.trim().isEmpty() ? 0 : Integer.parseInt(v.trim());
    }

    static <T> T find(List<T> l, Predicate<T> f) {
        for (T x : l) if (f.test(x)) return x;
        return null;
    }

    static <T> List<T> filter(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).toList();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
