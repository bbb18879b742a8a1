/*
 * Stands for the app's own backend (the host LSDHttpRequest.host names), which can't be had: a small
 * working replacement on the JDK's HTTP server. It keeps its state in Model (seeded from server/seed.json),
 * checks each request's security value and token, and answers the envelope
 * {code, message, token, status, data} the app parses. Images and other files it names are served
 * under files/. Tests call startShared(); by hand: main [port].
 */
package com.telsavik.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.telsavik.server.Model.Comment;
import com.telsavik.server.Model.Coupon;
import com.telsavik.server.Model.Course;
import com.telsavik.server.Model.Lesson;
import com.telsavik.server.Model.Member;
import com.telsavik.server.Model.Order;
import com.telsavik.server.Model.Student;
import com.telsavik.server.Model.Teacher;
import com.telsavik.server.Model.Version;

public class BackendServer {

	static final String KEY = "NTk5MWNiM2VmNTEyZGI3NWZiYzFlZTgxZWI0NWUxYWY=";
	/** Multipart fields that carry files (the @HttpReq Upload fields). */
	static final List<String> UPLOADS = Arrays.asList("avatar");
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
	static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

	private static BackendServer shared;

	private final HttpServer http;
	private final String base;
	private final SecureRandom random = new SecureRandom();
	/** Files made at run time (uploads, QR images, packages), by path under files/. */
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private Model m;

	/** A handled failure: answered as code 2 with this message. */
	static class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	/** One request: its action, its Get/Post parameters, file parts and the student its token names. */
	static class Req {
		String action, token = "", message = "成功";
		final Map<String, String> params = new HashMap<>();
		final List<String[]> pairs = new ArrayList<>();
		final Map<String, byte[]> files = new HashMap<>();
		Student me;

		void put(String k, String v) {
			params.put(k, v);
			pairs.add(new String[] {k, v});
		}

		String get(String k) {
			String v = params.get(k);
			return v == null ? "" : v.trim();
		}

		int num(String k, int def) {
			try {
				return Integer.parseInt(get(k));
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	interface Group {
		Object handle(Req r) throws Exception;
	}

	public static synchronized BackendServer startShared() {
		if (shared == null) {
			shared = new BackendServer(0);
		}
		System.setProperty("telsavik.host", shared.base);
		return shared;
	}

	public static void main(String[] args) {
		BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Backend replacement listening at " + s.baseUrl());
	}

	public BackendServer(int port) {
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		reset();
		route("basic", this::basic);
		route("category", r -> {
			if (!r.action.equals("tree")) {
				throw new Fail("no such api");
			}
			return m.categories;
		});
		route("classes", this::classes);
		route("teacher", this::teacher);
		route("student", this::student);
		route("course", this::course);
		route("order", this::order);
		route("pay", this::pay);
		http.createContext("/files/", this::serveFile);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-replacement");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	// ---- test hooks -------------------------------------------------------------------------

	public String baseUrl() {
		return base;
	}

	/** The last SMS code basic/code made for phone (null if none). */
	public synchronized String codeFor(String phone) {
		return m.codes.get(phone);
	}

	/** Marks an order paid, as the pay provider's notice would; its chosen coupon becomes used. */
	public synchronized void markPaid(String orderId) {
		Order o = m.order(Integer.parseInt(orderId));
		if (o == null) {
			throw new IllegalArgumentException("no order " + orderId);
		}
		o.pay_status = 1;
		Coupon c = m.coupon(o.coupon_id);
		if (c != null) {
			c.used = true;
		}
	}

	/** The token of the student with this phone (made, like a login does, if none). */
	public synchronized String tokenFor(String phone) {
		Student s = findOrCreate(phone);
		if (s.token == null) {
			s.token = UUID.randomUUID().toString().replace("-", "");
		}
		return s.token;
	}

	/** The last feedback received (suggest, contact, stu_id), or null. */
	public synchronized Map<String, String> lastFeedback() {
		return m.feedback.isEmpty() ? null : new HashMap<>(m.feedback.get(m.feedback.size() - 1));
	}

	/** The child names in a group, creator first. */
	public synchronized List<String> members(String courseId) {
		List<String> out = new ArrayList<>();
		for (Member mb : m.course(Integer.parseInt(courseId)).members) {
			out.add(mb.stu_name);
		}
		return out;
	}

	/** Drops all changes and loads the seed data again. */
	public synchronized void reset() {
		m = Model.load();
		files.clear();
		for (Version v : m.versions) {
			files.put("app/" + v.file, placeholderPackage(v));
		}
	}

	public void stop() {
		http.stop(0);
		synchronized (BackendServer.class) {
			if (shared == this) {
				shared = null;
			}
		}
	}

	// ---- transport --------------------------------------------------------------------------

	private void route(String module, Group group) {
		http.createContext("/" + module + "/", ex -> {
			JSONObject env = new JSONObject(true);
			int httpStatus = 200;
			try {
				Req r = parse(ex);
				r.action = ex.getRequestURI().getPath().substring(module.length() + 2);
				Object data;
				synchronized (this) {
					if (!security(r)) {
						throw new Fail("security");
					}
					r.me = m.studentByToken(r.get("token"));
					if (r.me != null) {
						r.token = r.me.token;
					}
					data = group.handle(r);
				}
				env.put("code", 1);
				env.put("message", r.message);
				env.put("token", r.token);
				env.put("status", 0);
				if (data != null) {
					env.put("data", data);
				}
			} catch (Fail f) {
				if (f.getMessage().equals("no such api")) {
					httpStatus = 404;
				}
				env.put("code", 2);
				env.put("message", f.getMessage());
				env.put("token", "");
				env.put("status", 1);
			} catch (Exception e) {
				e.printStackTrace();
				httpStatus = 500;
				env.put("code", 2);
				env.put("message", String.valueOf(e));
				env.put("status", 1);
			}
			send(ex, httpStatus, "application/json; charset=UTF-8", JSON.toJSONString(env).getBytes(StandardCharsets.UTF_8));
		});
	}

	private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private void serveFile(HttpExchange ex) throws IOException {
		String rel = ex.getRequestURI().getPath().substring("/files/".length());
		byte[] body = files.get(rel);
		if (body == null && rel.startsWith("img/") && !rel.contains("..")) {
			body = Model.resource(rel);
		}
		if (body == null) {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = rel.endsWith(".png") ? "image/png" : rel.endsWith(".jpg") ? "image/jpeg"
				: rel.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
		send(ex, 200, type, body);
	}

	private Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		form(r, ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/")) {
			multipart(r, body, type);
		} else if (body.length > 0) {
			form(r, new String(body, StandardCharsets.UTF_8));
		}
		return r;
	}

	private static void form(Req r, String text) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void multipart(Req r, byte[] body, String type) {
		Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (!bm.find()) {
			return;
		}
		byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2;
			int end = indexOf(body, next, start);
			int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (end < 0 || head < 0 || head > end) {
				break;
			}
			String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, head + 4, end);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			if (name.find()) {
				if (headers.contains("filename=") || UPLOADS.contains(name.group(1))) {
					r.files.put(name.group(1), content);
				} else {
					r.put(name.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = end + 2;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** md5 of the sorted "name=value" pairs (all but security) + "&" + KEY, as the app computes it. */
	static boolean security(Req r) {
		List<String[]> pairs = new ArrayList<>();
		for (String[] p : r.pairs) {
			if (!p[0].equals("security")) {
				pairs.add(p);
			}
		}
		pairs.sort(Comparator.<String[], String>comparing(p -> p[0]).thenComparing(p -> p[1]));
		StringBuilder s = new StringBuilder();
		for (String[] p : pairs) {
			s.append(s.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
		}
		return md5(s + "&" + KEY).equals(r.params.get("security"));
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- shared helpers ---------------------------------------------------------------------

	private Student me(Req r) {
		if (r.me == null) {
			throw new Fail("请先登录");
		}
		return r.me;
	}

	private String url(String rel) {
		return rel == null || rel.isEmpty() || rel.startsWith("http") ? (rel == null ? "" : rel) : base + "files/" + rel;
	}

	static String money(double d) {
		return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String time(long millis, DateTimeFormatter f) {
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(f);
	}

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	/** One page of items as {lists, next_page}; next_page is 1 while more pages follow. */
	private JSONObject page(List<?> all, Req r) {
		int page = Math.max(1, r.num("page", 1));
		int from = Math.min(all.size(), (page - 1) * m.page_size);
		int to = Math.min(all.size(), from + m.page_size);
		return obj("lists", new ArrayList<>(all.subList(from, to)), "next_page", to < all.size() ? 1 : 0);
	}

	private Course courseOf(Req r) {
		Course c = m.course(r.num("course_id", -1));
		if (c == null) {
			throw new Fail("组班不存在");
		}
		return c;
	}

	private Order myOrder(Req r) {
		Order o = m.order(r.num("order_id", -1));
		if (o == null || o.stu_id != me(r).stu_id) {
			throw new Fail("订单不存在");
		}
		return o;
	}

	private Student findOrCreate(String phone) {
		Student s = m.studentByPhone(phone);
		if (s == null) {
			s = new Student();
			s.stu_id = Model.nextId(m.students, x -> x.stu_id);
			s.phone = phone;
			m.students.add(s);
		}
		return s;
	}

	private String title(Course c) {
		return m.catName(c.cat_id) + "·" + c.school_name + c.grade + "组班";
	}

	private boolean ended(Course c) {
		return LocalDate.parse(c.end_time, DateTimeFormatter.ofPattern("yyyy-M-d")).isBefore(LocalDate.now());
	}

	private int left(Course c) {
		return c.limit - c.members.size();
	}

	private boolean usable(Coupon c) {
		return !c.used && !c.expire.isBefore(LocalDate.now());
	}

	private JSONObject teacherBrief(Teacher t) {
		return obj("tch_id", String.valueOf(t.tch_id), "tch_name", t.tch_name, "tch_avatar", url(t.tch_avatar),
				"tch_cat", m.catName(t.cat_id), "seniority", t.seniority, "brief", t.brief);
	}

	private JSONArray priceSku(Teacher t) {
		return t.price_sku != null ? t.price_sku : m.default_price_sku;
	}

	private List<Comment> comments(int tchId) {
		List<Comment> out = new ArrayList<>();
		for (Comment c : m.comments) {
			if (c.tch_id == tchId) {
				out.add(c);
			}
		}
		out.sort(Comparator.comparingLong((Comment c) -> c.time).reversed());
		return out;
	}

	private String maskedPhone(Student s) {
		return s == null || s.phone.length() < 11 ? "" : s.phone.substring(0, 3) + "****" + s.phone.substring(7);
	}

	// ---- basic/*, category/tree ---------------------------------------------------------------

	private Object basic(Req r) {
		switch (r.action) {
		case "code": {
			String phone = r.get("phone");
			if (!phone.matches("1\\d{10}")) {
				throw new Fail("手机号格式不正确");
			}
			String code = String.format("%06d", random.nextInt(1000000));
			m.codes.put(phone, code);
			// No SMS goes out, though the answer says the code was sent; the code is only printed
			// and kept in m.codes for codeFor and the login checks.
			System.out.println("[backend] SMS code for " + phone + ": " + code);
			r.message = "验证码已发送";
			return null;
		}
		case "commonLogin": {
			String phone = r.get("phone");
			String code = m.codes.get(phone);
			if (code == null || !code.equals(r.get("code"))) {
				throw new Fail("验证码错误");
			}
			m.codes.remove(phone);
			Student s = findOrCreate(phone);
			if (!r.get("open_id").isEmpty()) {
				m.openIds.put(r.get("open_type") + ":" + r.get("open_id"), s.stu_id);
			}
			s.token = UUID.randomUUID().toString().replace("-", "");
			r.token = s.token;
			r.message = "登录成功";
			return obj("stu_id", String.valueOf(s.stu_id), "phone", s.phone, "stu_name", s.stu_name, "avatar", url(s.avatar));
		}
		case "thirdLogin": {
			Integer id = m.openIds.get(r.get("open_type") + ":" + r.get("open_id"));
			if (id == null) {
				return obj("unbind", 1);
			}
			Student s = m.student(id);
			s.token = UUID.randomUUID().toString().replace("-", "");
			r.token = s.token;
			return obj("unbind", 0);
		}
		case "upgrade": {
			Version v = m.versions.stream().max(Comparator.comparingInt((Version x) -> x.versionCode)).get();
			return obj("versionName", v.versionName, "downloadUrl", base + "files/app/" + v.file, "updateLog", v.updateLog,
					"forceUpdate", v.forceUpdate, "recomUpdate", v.recomUpdate);
		}
		case "feedback": {
			if (r.get("suggest").isEmpty()) {
				throw new Fail("请填写反馈内容");
			}
			Map<String, String> f = new LinkedHashMap<>();
			f.put("suggest", r.get("suggest"));
			f.put("contact", r.get("contact"));
			f.put("stu_id", r.me == null ? "" : String.valueOf(r.me.stu_id));
			m.feedback.add(f);
			r.message = "感谢您的反馈";
			return null;
		}
		case "city": {
			String id = r.get("area_id");
			if (id.isEmpty()) {
				return m.areas;
			}
			List<JSONObject> p = Model.path(m.areas, "area_id", id);
			if (p.isEmpty()) {
				throw new Fail("地区不存在");
			}
			return new JSONArray(List.of(p.get(p.size() - 1)));
		}
		default:
			throw new Fail("no such api");
		}
	}

	// ---- classes/* --------------------------------------------------------------------------

	private JSONObject group(Course c, Req r) {
		Student creator = m.student(c.stu_id);
		List<JSONObject> area = Model.path(m.areas, "area_id", c.area_id);
		StringBuilder catInfo = new StringBuilder();
		for (JSONObject n : Model.path(m.categories, "cat_id", c.cat_id)) {
			catInfo.append(catInfo.length() == 0 ? "" : "/").append(n.getString("name"));
		}
		String status = "1".equals(c.verify_status) ? "审核中" : "3".equals(c.verify_status) ? "未通过"
				: ended(c) ? "已结束" : left(c) <= 0 ? "已满员" : "组班中";
		JSONObject o = obj("course_id", String.valueOf(c.course_id), "cat_id", c.cat_id, "stu_name", c.members.get(0).stu_name,
				"cat_name", m.catName(c.cat_id), "limit_qty", String.valueOf(c.limit), "school_name", c.school_name,
				"start_time", c.start_time, "verify_status", c.verify_status, "condition", c.condition, "text_status", status,
				"stu_qty", String.valueOf(c.members.size()), "left_stu_qty", String.valueOf(Math.max(0, left(c))),
				"tch_qty", c.tch_id > 0 ? "1" : "0", "full_title", title(c), "avatar", url(creator == null ? "" : creator.avatar));
		o.put("area_id", c.area_id);
		o.put("cat_info", catInfo.toString());
		o.put("expect_price", money(c.unit_price));
		o.put("place", c.place);
		o.put("area", area.size() < 3 ? "" : area.get(1).getString("name") + area.get(2).getString("name"));
		o.put("distance", distance(c, area, r));
		return o;
	}

	/** Distance from the lat/lng sent to the group's district, as text; "" without a position. */
	private String distance(Course c, List<JSONObject> area, Req r) {
		double lat, lng;
		try {
			lat = Double.parseDouble(r.get("lat"));
			lng = Double.parseDouble(r.get("lng"));
		} catch (NumberFormatException e) {
			return "";
		}
		if ((lat == 0 && lng == 0) || area.isEmpty() || !area.get(area.size() - 1).containsKey("lat")) {
			return "";
		}
		JSONObject d = area.get(area.size() - 1);
		double p1 = Math.toRadians(lat), p2 = Math.toRadians(d.getDoubleValue("lat"));
		double dp = p2 - p1, dl = Math.toRadians(d.getDoubleValue("lng") - lng);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		double km = 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
		return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
	}

	private List<Course> newestFirst(Predicate<Course> keep) {
		List<Course> out = new ArrayList<>();
		for (Course c : m.courses) {
			if (keep.test(c)) {
				out.add(c);
			}
		}
		out.sort(Comparator.comparingInt((Course c) -> c.course_id).reversed());
		return out;
	}

	private JSONObject groups(List<Course> list, Req r) {
		List<JSONObject> out = new ArrayList<>();
		for (Course c : list) {
			out.add(group(c, r));
		}
		return page(out, r);
	}

	/** The viewer's action on a group: 3 manage (creator), 1 joined, 0 closed/full, 4 join directly, 2 join form. */
	private int viewerStatus(Course c, Student me) {
		if (me != null && c.stu_id == me.stu_id) {
			return 3;
		}
		if (me != null && m.member(c, me.stu_id) != null) {
			return 1;
		}
		if (!"2".equals(c.verify_status) || ended(c) || left(c) <= 0) {
			return 0;
		}
		return me != null && !me.stu_name.isEmpty() && !me.school_name.isEmpty() ? 4 : 2;
	}

	private Object classes(Req r) {
		switch (r.action) {
		case "index": {
			String cat = r.get("cat_id"), area = r.get("area_id");
			return groups(newestFirst(c -> (cat.isEmpty() || cat.equals("0") || Model.within(m.categories, "cat_id", cat, c.cat_id))
					&& (area.isEmpty() || Model.within(m.areas, "area_id", area, c.area_id))), r);
		}
		case "search": {
			String k = r.get("keyword");
			return groups(newestFirst(c -> (title(c) + m.catName(c.cat_id) + c.school_name + c.condition
					+ c.members.get(0).stu_name).contains(k)), r);
		}
		case "create": {
			Student me = me(r);
			int limit;
			try {
				limit = Integer.parseInt(r.get("limit_qty").replaceAll("[^0-9]", ""));
			} catch (NumberFormatException e) {
				throw new Fail("请填写组班人数");
			}
			List<JSONObject> area = Model.path(m.areas, "area_id", r.get("area_id"));
			if (r.get("cat_id").equals("0") || Model.path(m.categories, "cat_id", r.get("cat_id")).isEmpty()) {
				throw new Fail("请选择课程类别");
			}
			if (area.size() != 3) {
				throw new Fail("请选择上课区域");
			}
			if (limit < 1) {
				throw new Fail("请填写组班人数");
			}
			if (r.get("stu_name").isEmpty() || r.get("school_name").isEmpty() || r.get("grade").isEmpty()) {
				throw new Fail("必填项必须填写完整");
			}
			LocalDate start, end;
			try {
				start = LocalDate.parse(r.get("start_time"), DateTimeFormatter.ofPattern("yyyy-M-d"));
				end = LocalDate.parse(r.get("end_time"), DateTimeFormatter.ofPattern("yyyy-M-d"));
			} catch (Exception e) {
				throw new Fail("请选择开课时间");
			}
			if (end.isBefore(start)) {
				throw new Fail("结束时间不能早于开始时间");
			}
			Course c = new Course();
			c.course_id = Model.nextId(m.courses, x -> x.course_id);
			c.stu_id = me.stu_id;
			c.cat_id = r.get("cat_id");
			c.area_id = r.get("area_id");
			c.limit = limit;
			c.school_name = r.get("school_name");
			c.grade = r.get("grade");
			c.condition = r.get("condition");
			c.start_time = r.get("start_time");
			c.end_time = r.get("end_time");
			c.place = area.get(1).getString("name") + area.get(2).getString("name");
			c.education = r.get("education");
			c.tch_background = r.get("tch_background");
			c.verify_status = "1";
			Teacher t = m.teacher(r.num("confirm_tch_id", 0));
			c.tch_id = t == null ? 0 : t.tch_id;
			c.unit_price = m.default_price;
			if (t != null) {
				for (Object o : priceSku(t)) {
					JSONObject sku = (JSONObject) o;
					if (sku.getIntValue("stu_cnt") <= limit) {
						c.unit_price = sku.getDoubleValue("total_price");
					}
				}
			}
			Member mb = new Member();
			mb.stu_id = me.stu_id;
			mb.stu_name = r.get("stu_name");
			mb.school_name = c.school_name;
			mb.grade = c.grade;
			c.members.add(mb);
			m.courses.add(c);
			remember(me, mb);
			r.message = "发布组班成功";
			return obj("course_id", String.valueOf(c.course_id));
		}
		case "info": {
			Course c = courseOf(r);
			Student creator = m.student(c.stu_id);
			int status = viewerStatus(c, r.me);
			String[] texts = {"已满员", "已加入", "我要加入", "管理成员", "立即加入"};
			JSONObject base = obj("can_join_class", status == 2 || status == 4 ? "1" : "0",
					"can_quit_class", status == 1 ? "1" : "0", "course_id", String.valueOf(c.course_id),
					"stu_id", String.valueOf(c.stu_id), "cat_id", c.cat_id, "stu_name", c.members.get(0).stu_name,
					"school_name", c.school_name, "limit_qty", String.valueOf(c.limit), "area_id", c.area_id,
					"start_time", c.start_time, "end_time", c.end_time);
			base.put("confirm_tch_id", c.tch_id > 0 ? String.valueOf(c.tch_id) : "");
			base.put("condition", c.condition);
			base.put("title", title(c));
			base.put("course_place", c.place);
			base.put("course_cat", m.catName(c.cat_id));
			base.put("stu_avatar", url(creator == null ? "" : creator.avatar));
			base.put("status", String.valueOf(status));
			base.put("text_status", status == 0 && !"2".equals(c.verify_status) ? "审核中"
					: status == 0 && ended(c) ? "已结束" : texts[status]);
			base.put("has_join", r.me != null && m.member(c, r.me.stu_id) != null ? "1" : "0");
			base.put("left_join", String.valueOf(left(c)));
			base.put("role", "stu");
			JSONArray rooms = new JSONArray();
			for (Object o : c.rooms) {
				JSONObject room = (JSONObject) o;
				rooms.add(obj("image_thumb", url(room.getString("image_thumb")), "address", room.getString("address")));
			}
			JSONObject data = obj("base_info", base, "joined_stu", members(c), "room_info", rooms);
			Teacher t = m.teacher(c.tch_id);
			if (t != null) {
				data.put("joined_tch", obj("tch_id", String.valueOf(t.tch_id), "tch_avatar", url(t.tch_avatar),
						"tch_name", t.tch_name, "brief", t.brief, "seniority", t.seniority, "is_tch_auth", t.is_tch_auth,
						"price_sku", priceSku(t)));
			}
			return data;
		}
		case "join": {
			Student me = me(r);
			Course c = courseOf(r);
			int status = viewerStatus(c, me);
			if (status == 1 || status == 3) {
				throw new Fail("您已加入该组班");
			}
			if (status == 0) {
				throw new Fail(left(c) <= 0 ? "该组班已满员" : "该组班暂不能加入");
			}
			Member mb = new Member();
			mb.stu_id = me.stu_id;
			mb.stu_name = r.get("stu_name").isEmpty() ? me.stu_name : r.get("stu_name");
			mb.school_name = r.get("school_name").isEmpty() ? me.school_name : r.get("school_name");
			mb.grade = r.get("grade").isEmpty() ? me.grade : r.get("grade");
			if (mb.stu_name.isEmpty() || mb.school_name.isEmpty()) {
				throw new Fail("请填写学生姓名和学校");
			}
			c.members.add(mb);
			remember(me, mb);
			Order o = new Order();
			o.order_id = Model.nextId(m.orders, x -> x.order_id);
			o.stu_id = me.stu_id;
			o.course_id = c.course_id;
			o.order_amt = c.unit_price;
			o.time = System.currentTimeMillis();
			m.orders.add(o);
			r.message = "加入成功";
			return obj("order_id", String.valueOf(o.order_id));
		}
		case "quit": {
			Student me = me(r);
			Course c = courseOf(r);
			Member mb = m.member(c, me.stu_id);
			if (mb == null || c.stu_id == me.stu_id) {
				throw new Fail(mb == null ? "您未加入该组班" : "发起人不能退出组班");
			}
			for (Order o : m.orders) {
				if (o.course_id == c.course_id && o.stu_id == me.stu_id && o.pay_status == 1) {
					throw new Fail("已付款，请先申请退课");
				}
			}
			leave(c, me.stu_id);
			return null;
		}
		case "students": {
			Course c = courseOf(r);
			if (c.stu_id != me(r).stu_id) {
				throw new Fail("只有发起人可以管理成员");
			}
			JSONArray list = members(c);
			list.remove(0);
			return list;
		}
		case "remove": {
			Course c = courseOf(r);
			if (c.stu_id != me(r).stu_id) {
				throw new Fail("只有发起人可以管理成员");
			}
			int removed = 0;
			for (String id : r.get("stu_ids").split(",")) {
				try {
					int sid = Integer.parseInt(id.trim());
					if (sid != c.stu_id && m.member(c, sid) != null) {
						leave(c, sid);
						removed++;
					}
				} catch (NumberFormatException e) {
					// not an id
				}
			}
			if (removed == 0) {
				throw new Fail("请选择要移除的成员");
			}
			r.message = "已移除" + removed + "人";
			return null;
		}
		case "mycreate": {
			Student me = me(r);
			return groups(newestFirst(c -> c.stu_id == me.stu_id), r);
		}
		case "myjoin": {
			Student me = me(r);
			return groups(newestFirst(c -> c.stu_id != me.stu_id && m.member(c, me.stu_id) != null), r);
		}
		default:
			throw new Fail("no such api");
		}
	}

	private JSONArray members(Course c) {
		JSONArray out = new JSONArray();
		for (Member mb : c.members) {
			Student s = m.student(mb.stu_id);
			out.add(obj("stu_id", String.valueOf(mb.stu_id), "stu_name", mb.stu_name, "stu_avatar", url(s == null ? "" : s.avatar)));
		}
		return out;
	}

	/** Keeps the child's details on the student, for joining directly next time. */
	private static void remember(Student s, Member mb) {
		if (s.stu_name.isEmpty()) {
			s.stu_name = mb.stu_name;
		}
		if (s.school_name.isEmpty()) {
			s.school_name = mb.school_name;
			s.grade = mb.grade;
		}
	}

	/** Takes a student out of a group; their order for it is cancelled (refunded if paid). */
	private void leave(Course c, int stuId) {
		c.members.remove(m.member(c, stuId));
		for (Order o : m.orders) {
			if (o.course_id == c.course_id && o.stu_id == stuId && o.pay_status != 2) {
				o.refunded = o.pay_status == 1;
				o.pay_status = 2;
			}
		}
	}

	// ---- teacher/* --------------------------------------------------------------------------

	private Teacher teacherOf(Req r) {
		Teacher t = m.teacher(r.num("tch_id", -1));
		if (t == null) {
			throw new Fail("老师不存在");
		}
		return t;
	}

	private JSONArray medias(Teacher t) {
		JSONArray out = new JSONArray();
		for (Object o : t.medias) {
			JSONObject md = (JSONObject) o;
			out.add(obj("type", md.getString("type"), "url", url(md.getString("url")), "video_id", Objects.toString(md.getString("video_id"), ""),
					"video_default_img", url(md.getString("video_default_img")), "title", md.getString("title")));
		}
		return out;
	}

	private JSONObject teacherCourse(Course c) {
		String status = ended(c) ? "3" : left(c) <= 0 ? "2" : "1";
		return obj("course_id", String.valueOf(c.course_id), "tch_id", String.valueOf(c.tch_id), "school_name", c.school_name,
				"stu_name", c.members.get(0).stu_name, "limit_qty", String.valueOf(c.limit), "cat_id", c.cat_id,
				"start_time", c.start_time, "title", title(c), "status", status,
				"text_status", status.equals("1") ? "立即加入" : status.equals("2") ? "已满员" : "已结束");
	}

	private Object teacher(Req r) {
		switch (r.action) {
		case "lists":
		case "search": {
			String cat = r.get("cat_id"), k = r.get("keyword");
			List<Teacher> list = new ArrayList<>();
			for (Teacher t : m.teachers) {
				if ((cat.isEmpty() || cat.equals("0") || Model.within(m.categories, "cat_id", cat, t.cat_id))
						&& (t.tch_name + m.catName(t.cat_id) + t.brief).contains(k)) {
					list.add(t);
				}
			}
			list.sort(Comparator.comparingInt((Teacher t) -> -comments(t.tch_id).size()).thenComparingInt(t -> t.tch_id));
			List<JSONObject> out = new ArrayList<>();
			for (Teacher t : list) {
				out.add(teacherBrief(t));
			}
			return page(out, r);
		}
		case "info": {
			Teacher t = teacherOf(r);
			List<Course> courses = newestFirst(c -> c.tch_id == t.tch_id && "2".equals(c.verify_status));
			Set<Integer> students = new HashSet<>();
			long minutes = 0;
			JSONArray tchCourse = new JSONArray();
			for (Course c : courses) {
				for (Member mb : c.members) {
					students.add(mb.stu_id);
				}
				for (Lesson l : c.lessons) {
					minutes += l.minutes;
				}
				tchCourse.add(teacherCourse(c));
			}
			JSONArray cmts = new JSONArray();
			for (Comment c : comments(t.tch_id)) {
				if (cmts.size() < 3) {
					Student s = m.student(c.stu_id);
					cmts.add(obj("stu_id", c.stu_id, "tch_id", c.tch_id, "stu_phone", maskedPhone(s), "cmt", c.cmt,
							"create_time", time(c.time, MINUTE), "stu_avatar", url(s == null ? "" : s.avatar)));
				}
			}
			JSONArray tags = new JSONArray();
			for (Object o : m.tags) {
				JSONObject tag = (JSONObject) o;
				Integer cnt = t.tag_cnt.get(tag.getString("tag_id"));
				if (cnt != null && cnt > 0) {
					tags.add(obj("tag_name", tag.getString("tag_name"), "cnt", cnt));
				}
			}
			tags.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("cnt")));
			JSONObject info = obj("tch_id", String.valueOf(t.tch_id), "tch_phone", t.tch_phone, "tch_name", t.tch_name,
					"tch_avatar", url(t.tch_avatar), "is_tch_auth", t.is_tch_auth, "brief", t.brief, "seniority", t.seniority,
					"price_sku", priceSku(t), "introduction", t.introduction);
			return obj("cnt_info", obj("cnt_students", students.size(), "cnt_courses", courses.size(), "cnt_hours", (int) (minutes / 60)),
					"tch_info", info, "tch_course", tchCourse, "tch_photo_video", medias(t), "tch_comment", cmts, "tch_tags", tags);
		}
		case "courseList": {
			Teacher t = teacherOf(r);
			List<JSONObject> out = new ArrayList<>();
			for (Course c : newestFirst(c -> c.tch_id == t.tch_id && "2".equals(c.verify_status))) {
				out.add(teacherCourse(c));
			}
			return page(out, r);
		}
		case "cmt": {
			List<JSONObject> out = new ArrayList<>();
			for (Comment c : comments(teacherOf(r).tch_id)) {
				Student s = m.student(c.stu_id);
				out.add(obj("tch_id", String.valueOf(c.tch_id), "stu_id", String.valueOf(c.stu_id), "stu_phone", maskedPhone(s),
						"stu_avatar", url(s == null ? "" : s.avatar), "cmt", c.cmt, "create_time", time(c.time, MINUTE)));
			}
			return page(out, r);
		}
		case "medias":
			return medias(teacherOf(r));
		case "tags":
			return m.tags;
		default:
			throw new Fail("no such api");
		}
	}

	// ---- student/* --------------------------------------------------------------------------

	private Object student(Req r) throws IOException {
		Student me = me(r);
		switch (r.action) {
		case "info":
			return obj("stu_name", me.stu_name, "avatar", url(me.avatar), "sex", me.sex, "child_phone", me.child_phone,
					"phone", me.phone);
		case "modify": {
			String phone = r.get("child_phone");
			if (!phone.isEmpty()) {
				String code = m.codes.get(phone);
				if (code == null || !code.equals(r.get("code"))) {
					throw new Fail("验证码错误");
				}
				m.codes.remove(phone);
				me.child_phone = phone;
			}
			if (!r.get("name").isEmpty()) {
				me.stu_name = r.get("name");
			}
			if (r.get("sex").equals("1") || r.get("sex").equals("2")) {
				me.sex = r.get("sex");
			}
			r.message = "修改成功";
			return null;
		}
		case "avatar": {
			byte[] img = r.files.get("avatar");
			boolean png = img != null && img.length > 4 && (img[0] & 0xff) == 0x89 && img[1] == 'P';
			boolean jpg = img != null && img.length > 2 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
			if (!png && !jpg) {
				throw new Fail("请上传图片");
			}
			String rel = "upload/avatar-" + me.stu_id + "-" + System.nanoTime() + (png ? ".png" : ".jpg");
			files.put(rel, img);
			me.avatar = rel;
			r.message = "上传成功";
			return obj("avatar", url(rel));
		}
		case "addCmt": {
			Lesson l = lesson(r.num("lesson_id", -1));
			Course c = m.courseOfLesson(l.lesson_id);
			if (!r.get("course_id").isEmpty() && r.num("course_id", -1) != c.course_id || m.member(c, me.stu_id) == null) {
				throw new Fail("课程不存在");
			}
			if (System.currentTimeMillis() < l.end) {
				throw new Fail("课程结束后才能评价");
			}
			if (l.evaluated_by.contains(me.stu_id)) {
				throw new Fail("已评价过本节课");
			}
			if (r.get("cmt").isEmpty()) {
				throw new Fail("请输入评论内容");
			}
			Teacher t = m.teacher(c.tch_id);
			List<String> tagIds = new ArrayList<>();
			for (String id : r.get("tag_ids").split(",")) {
				if (id.trim().isEmpty()) {
					continue;
				}
				if (Model.path(m.tags, "tag_id", id.trim()).isEmpty()) {
					throw new Fail("标签不存在");
				}
				tagIds.add(id.trim());
			}
			for (String id : tagIds) {
				t.tag_cnt.merge(id, 1, Integer::sum);
			}
			Comment cm = new Comment();
			cm.tch_id = t.tch_id;
			cm.stu_id = me.stu_id;
			cm.lesson_id = l.lesson_id;
			cm.cmt = r.get("cmt");
			cm.time = System.currentTimeMillis();
			m.comments.add(cm);
			l.evaluated_by.add(me.stu_id);
			for (Order o : m.orders) {
				if (o.course_id == c.course_id && o.stu_id == me.stu_id && o.pay_status == 1) {
					o.evaluated = true;
				}
			}
			r.message = "评价成功";
			return null;
		}
		case "schedule": {
			Course c = courseOf(r);
			if (m.member(c, me.stu_id) == null) {
				throw new Fail("您未加入该课程");
			}
			Teacher t = m.teacher(c.tch_id);
			TreeMap<LocalDate, JSONObject> days = new TreeMap<>();
			List<Lesson> lessons = new ArrayList<>(c.lessons);
			lessons.sort(Comparator.comparingLong(l -> l.start));
			String lastTask = "";
			for (Lesson l : lessons) {
				LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(l.start), ZoneId.systemDefault());
				JSONObject day = days.computeIfAbsent(start.toLocalDate(), d -> obj(
						"is_today", d.equals(LocalDate.now()) ? "1" : "0",
						"weak", d.format(DateTimeFormatter.ofPattern("MM-dd")) + " " + WEEK[d.getDayOfWeek().getValue() - 1]));
				String period = start.getHour() < 12 ? "forenoon" : start.getHour() < 18 ? "noon" : "afternoon";
				if (!day.containsKey(period)) {
					day.put(period, new JSONArray());
				}
				int status = lessonStatus(l, me);
				String[] texts = {"", "未开始", "缺课", "去评价", "已评价", "签到", "签退"};
				JSONObject s = obj("lesson_id", String.valueOf(l.lesson_id), "course_name", title(c),
						"start_time", time(l.start, MINUTE), "end_time", time(l.end, MINUTE),
						"format_time", time(l.start, CLOCK) + "-" + time(l.end, CLOCK), "address", c.place, "stu_task", l.stu_task,
						"clock_begin_time", time(l.start - 15 * 60000L, CLOCK), "clock_end_time", time(l.end + 15 * 60000L, CLOCK),
						"stu_cmt", l.evaluated_by.contains(me.stu_id) ? "1" : "0");
				s.put("tch_id", t == null ? "" : String.valueOf(t.tch_id));
				s.put("tch_name", t == null ? "" : t.tch_name);
				s.put("tch_avatar", url(t == null ? "" : t.tch_avatar));
				s.put("sign_status", "0");
				s.put("course_status", String.valueOf(status));
				s.put("text_status", texts[status]);
				s.put("last_time", lastTask);
				day.getJSONArray(period).add(s);
				if (!l.stu_task.isEmpty()) {
					lastTask = l.stu_task;
				}
			}
			return new JSONArray(new ArrayList<>(days.values()));
		}
		case "courselist": {
			List<JSONObject> out = new ArrayList<>();
			for (Course c : newestFirst(c -> m.member(c, me.stu_id) != null)) {
				out.add(obj("course_id", String.valueOf(c.course_id), "course_name", title(c)));
			}
			return page(out, r);
		}
		default:
			throw new Fail("no such api");
		}
	}

	private Lesson lesson(int id) {
		Course c = m.courseOfLesson(id);
		if (c != null) {
			for (Lesson l : c.lessons) {
				if (l.lesson_id == id) {
					return l;
				}
			}
		}
		throw new Fail("课程不存在");
	}

	/** 1 not started, 5 sign in (today, before start), 6 sign out (running), 3 to evaluate, 4 evaluated. */
	private static int lessonStatus(Lesson l, Student me) {
		long now = System.currentTimeMillis();
		if (now >= l.end) {
			return l.evaluated_by.contains(me.stu_id) ? 4 : 3;
		}
		if (now >= l.start) {
			return 6;
		}
		return time(l.start, DAY).equals(LocalDate.now().format(DAY)) ? 5 : 1;
	}

	// ---- course/* ---------------------------------------------------------------------------

	private Object course(Req r) throws WriterException, IOException {
		Student me = me(r);
		switch (r.action) {
		case "task": {
			List<Object[]> tasks = new ArrayList<>();
			for (Course c : m.courses) {
				if (m.member(c, me.stu_id) == null) {
					continue;
				}
				List<Lesson> lessons = new ArrayList<>(c.lessons);
				lessons.sort(Comparator.comparingLong(l -> l.start));
				for (int i = 0; i < lessons.size(); i++) {
					Lesson l = lessons.get(i);
					if (!l.stu_task.isEmpty() && l.start <= System.currentTimeMillis()) {
						Teacher t = m.teacher(c.tch_id);
						tasks.add(new Object[] {l.start, obj("course_name", title(c), "course_step", "第" + (i + 1) + "课",
								"stu_task", l.stu_task, "tch_name", t == null ? "" : t.tch_name,
								"tch_avatar", url(t == null ? "" : t.tch_avatar), "start_time", time(l.start, MINUTE))});
					}
				}
			}
			tasks.sort(Comparator.comparingLong((Object[] a) -> (Long) a[0]).reversed());
			List<Object> out = new ArrayList<>();
			for (Object[] a : tasks) {
				out.add(a[1]);
			}
			return page(out, r);
		}
		case "cards": {
			Lesson l = lesson(r.num("lesson_id", -1));
			Course c = m.courseOfLesson(l.lesson_id);
			if (m.member(c, me.stu_id) == null) {
				throw new Fail("您未加入该课程");
			}
			String action = r.get("action");
			int status = lessonStatus(l, me);
			if (!action.equals("start") && !action.equals("end")) {
				throw new Fail("请选择签到或签退");
			}
			if (status != 5 && status != 6 || action.equals("end") && status != 6) {
				throw new Fail(status == 3 || status == 4 ? "本节课已结束" : action.equals("end") ? "课程未开始，不能签退" : "未到签到时间");
			}
			String content = "telsavik://sign?action=" + action + "&lesson_id=" + l.lesson_id + "&stu_id=" + me.stu_id
					+ "&t=" + System.currentTimeMillis() / 1000;
			BitMatrix bits = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
			BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
			for (int x = 0; x < bits.getWidth(); x++) {
				for (int y = 0; y < bits.getHeight(); y++) {
					img.setRGB(x, y, bits.get(x, y) ? 0xff000000 : 0xffffffff);
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(img, "png", png);
			String rel = "qr/" + l.lesson_id + "-" + action + "-" + me.stu_id + ".png";
			files.put(rel, png.toByteArray());
			return obj("path", url(rel));
		}
		case "check": {
			Course c = courseOf(r);
			int paid = 0, coupons = 0;
			Order mine = null;
			for (Order o : m.orders) {
				if (o.course_id == c.course_id && o.pay_status == 1) {
					paid++;
				}
				if (o.course_id == c.course_id && o.stu_id == me.stu_id) {
					mine = o;
				}
			}
			for (Coupon cp : m.coupons) {
				if (cp.stu_id == me.stu_id && usable(cp) && cp.min_money <= c.unit_price) {
					coupons++;
				}
			}
			return obj("course_info", obj("unit_price", money(c.unit_price), "left_qty", String.valueOf(Math.max(0, left(c))),
					"payed_qty", String.valueOf(paid), "limit_qty", String.valueOf(c.limit), "coupon_qty", String.valueOf(coupons)),
					"order_info", mine == null ? null : obj("order_id", String.valueOf(mine.order_id),
							"pay_status", String.valueOf(mine.pay_status), "order_amt", money(mine.order_amt)));
		}
		default:
			throw new Fail("no such api");
		}
	}

	// ---- order/*, pay/* ---------------------------------------------------------------------

	private JSONObject orderItem(Order o) {
		Course c = m.course(o.course_id);
		Teacher t = m.teacher(c.tch_id);
		return obj("order_id", String.valueOf(o.order_id), "order_amt", money(o.order_amt), "course_id", String.valueOf(c.course_id),
				"stu_id", String.valueOf(o.stu_id), "pay_status", String.valueOf(o.pay_status),
				"tch_id", t == null ? "" : String.valueOf(t.tch_id), "tch_avatar", url(t == null ? "" : t.tch_avatar),
				"tch_name", t == null ? "" : t.tch_name, "is_tch_auth", t == null ? "0" : t.is_tch_auth, "title", title(c),
				"text_pay_status", o.pay_status == 0 ? "待付款" : o.pay_status == 1 ? "已付款" : o.refunded ? "已退款" : "已取消");
	}

	private Object order(Req r) {
		Student me = me(r);
		switch (r.action) {
		case "lists": {
			int type = r.num("type", 0);
			List<JSONObject> out = new ArrayList<>();
			List<Order> mine = new ArrayList<>(m.orders);
			mine.sort(Comparator.comparingInt((Order o) -> o.order_id).reversed());
			for (Order o : mine) {
				if (o.stu_id == me.stu_id && (type == 0 || type == 1 && o.pay_status == 0
						|| type == 2 && o.pay_status == 1 && !o.evaluated || type == 3 && o.pay_status == 1)) {
					out.add(orderItem(o));
				}
			}
			return page(out, r);
		}
		case "detail": {
			Order o = myOrder(r);
			Course c = m.course(o.course_id);
			JSONObject d = orderItem(o);
			d.put("order_no", "TS" + time(o.time, DateTimeFormatter.ofPattern("yyyyMMdd")) + o.order_id);
			d.put("order_time", time(o.time, MINUTE));
			d.put("limit_qty", String.valueOf(c.limit));
			d.put("coupon_id", String.valueOf(o.coupon_id));
			d.put("discount_money", o.coupon_id == 0 ? "" : money(o.discount));
			d.put("real_pay", money(o.order_amt - o.discount));
			d.put("cat_id", c.cat_id);
			d.put("stu_course_id", String.valueOf(c.course_id));
			return d;
		}
		case "cancel": {
			Order o = myOrder(r);
			if (o.pay_status == 2) {
				throw new Fail("订单已取消");
			}
			o.refunded = o.pay_status == 1;
			o.pay_status = 2;
			Course c = m.course(o.course_id);
			if (c.stu_id != me.stu_id) {
				c.members.remove(m.member(c, me.stu_id));
			}
			r.message = o.refunded ? "退课成功，款项将原路退回" : "订单已取消";
			return null;
		}
		case "check":
			return obj("pay_status", String.valueOf(myOrder(r).pay_status));
		default:
			throw new Fail("no such api");
		}
	}

	private Object pay(Req r) {
		Student me = me(r);
		switch (r.action) {
		case "coupon": {
			List<Coupon> list = new ArrayList<>();
			for (Coupon c : m.coupons) {
				if (c.stu_id == me.stu_id && usable(c)) {
					list.add(c);
				}
			}
			list.sort(Comparator.comparing((Coupon c) -> c.expire));
			List<JSONObject> out = new ArrayList<>();
			for (Coupon c : list) {
				out.add(obj("coupon_id", String.valueOf(c.coupon_id), "dct_money", money(c.dct_money),
						"min_money", money(c.min_money), "expire_time", c.expire.format(DAY)));
			}
			return page(out, r);
		}
		case "gopay": {
			Order o = myOrder(r);
			if (o.pay_status != 0) {
				throw new Fail(o.pay_status == 1 ? "订单已支付" : "订单已取消");
			}
			String cid = r.get("coupon_id");
			Coupon c = null;
			if (!cid.isEmpty() && !cid.equals("0")) {
				c = m.coupon(r.num("coupon_id", -1));
				if (c == null || c.stu_id != me.stu_id || c.used) {
					throw new Fail("优惠券不可用");
				}
				if (c.expire.isBefore(LocalDate.now())) {
					throw new Fail("优惠券已过期");
				}
				if (o.order_amt < c.min_money) {
					throw new Fail("未满足优惠券使用条件");
				}
			}
			o.coupon_id = c == null ? 0 : c.coupon_id;
			o.discount = c == null ? 0 : Math.min(c.dct_money, o.order_amt);
			String realPay = money(o.order_amt - o.discount);
			String ref = "PAY" + o.order_id + System.currentTimeMillis() % 100000;
			Course course = m.course(o.course_id);
			long ts = System.currentTimeMillis() / 1000;
			JSONObject biz = obj("out_trade_no", ref, "total_amount", realPay, "subject", title(course), "product_code", "QUICK_MSECURITY_PAY");
			String aliBody = "app_id=" + m.pay.getString("ali_app_id") + "&biz_content=" + biz.toJSONString()
					+ "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
					+ time(ts * 1000, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "&version=1.0";
			// Alipay wants the sign to be an RSA2 signature, as sign_type says, with the values
			// URL-encoded. Here it is an md5 of the raw string with KEY, so only the order
			// string's shape matches and Alipay would not take it.
			String ali = aliBody + "&sign=" + md5(aliBody + KEY);
			String nonce = md5(ref + ts).substring(0, 16);
			// The prepayid is built from ref instead of coming from WeChat's unified order call,
			// so WeChat would not start a payment with it.
			JSONObject wx = obj("appid", m.pay.getString("wx_appid"), "partnerid", m.pay.getString("wx_partnerid"),
					"prepayid", "wx" + ref, "noncestr", nonce, "timestamp", String.valueOf(ts), "package", "Sign=WXPay");
			wx.put("sign", md5("appid=" + wx.getString("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
					+ wx.getString("partnerid") + "&prepayid=" + wx.getString("prepayid") + "&timestamp=" + ts + "&key=" + KEY).toUpperCase());
			return obj("order_id", String.valueOf(o.order_id), "order_amt", money(o.order_amt), "dct_money", money(o.discount),
					"coupon_id", String.valueOf(o.coupon_id), "pay_type", r.get("pay_type"), "ref", ref, "real_pay", realPay,
					"pay_info", obj("wx", wx.toJSONString(), "ali", ali));
		}
		default:
			throw new Fail("no such api");
		}
	}

	/** A placeholder package for a version entry: a zip naming the version (no installable app). */
	private static byte[] placeholderPackage(Version v) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(out)) {
				zip.putNextEntry(new ZipEntry("VERSION.txt"));
				zip.write((v.versionName + " (" + v.versionCode + ")\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
