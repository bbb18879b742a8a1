/*
 * Stands for the backend's database: the state BackendServer keeps in memory, seeded from the plain
 * data file server/seed.json (stubs/server/data). Day offsets in the seed are counted from the day
 * the state is loaded, so dates stay current.
 */
package com.telsavik.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class Model {

	public static class Student {
		public int stu_id;
		public String phone, token, stu_name = "", sex = "0", avatar = "", child_phone = "", school_name = "", grade = "";
	}

	public static class Teacher {
		public int tch_id;
		public String tch_name, tch_phone, tch_avatar, cat_id, is_tch_auth, seniority, brief;
		public JSONArray price_sku, introduction, medias = new JSONArray();
		public Map<String, Integer> tag_cnt = new HashMap<>();
	}

	public static class Member {
		public int stu_id;
		public String stu_name, school_name, grade;
	}

	public static class Lesson {
		public int lesson_id, day, minutes;
		/** Minutes from load time; when set it replaces day/time. */
		public Integer start_min;
		public String time, stu_task = "";
		public Set<Integer> evaluated_by = new HashSet<>();
		public long start, end;
	}

	public static class Course {
		public int course_id, stu_id, tch_id, limit, start_day, end_day;
		public String cat_id, area_id, school_name, grade, condition, place = "", verify_status, start_time, end_time,
				education = "", tch_background = "";
		public double unit_price;
		public JSONArray rooms = new JSONArray();
		public List<Member> members = new ArrayList<>();
		public List<Lesson> lessons = new ArrayList<>();
	}

	public static class Order {
		public int order_id, stu_id, course_id, pay_status, coupon_id, day;
		public boolean evaluated, refunded;
		public double order_amt, discount;
		public long time;
	}

	public static class Coupon {
		public int coupon_id, stu_id, expire_day;
		public double dct_money, min_money;
		public boolean used;
		public LocalDate expire;
	}

	public static class Comment {
		public int tch_id, stu_id, day, lesson_id;
		public String cmt;
		public long time;
	}

	public static class Version {
		public int versionCode;
		public String versionName, updateLog, forceUpdate, recomUpdate, file;
	}

	public int page_size = 10;
	public double default_price;
	public JSONObject pay;
	public JSONArray areas, categories, tags, default_price_sku;
	public List<Version> versions;
	public List<Teacher> teachers;
	public List<Student> students;
	public List<Course> courses;
	public List<Order> orders;
	public List<Coupon> coupons;
	public List<Comment> comments;

	/** Runtime state: last SMS code per phone, third-party bindings, feedback received. */
	public Map<String, String> codes = new HashMap<>();
	public Map<String, Integer> openIds = new HashMap<>();
	public List<Map<String, String>> feedback = new ArrayList<>();

	public static Model load() {
		byte[] seed = resource("seed.json");
		if (seed == null) {
			throw new IllegalStateException("server/seed.json is neither on the class path nor under stubs/server/data");
		}
		Model m = JSON.parseObject(new String(seed, StandardCharsets.UTF_8), Model.class);
		m.init();
		return m;
	}

	/** A file of stubs/server/data: from the class path (server/...), else from the source tree. */
	public static byte[] resource(String rel) {
		try (InputStream in = Model.class.getResourceAsStream("/server/" + rel)) {
			if (in != null) {
				return in.readAllBytes();
			}
			return Files.readAllBytes(Paths.get("stubs/server/data", rel));
		} catch (IOException e) {
			return null;
		}
	}

	private void init() {
		LocalDate today = LocalDate.now();
		long now = System.currentTimeMillis();
		// districts name their city as parent_id
		for (Object p : areas) {
			for (Object c : ((JSONObject) p).getJSONArray("child")) {
				for (Object d : ((JSONObject) c).getJSONArray("child")) {
					((JSONObject) d).put("parent_id", ((JSONObject) c).getString("area_id"));
				}
			}
		}
		for (Course c : courses) {
			if (c.start_time == null) {
				c.start_time = today.plusDays(c.start_day).toString();
				c.end_time = today.plusDays(c.end_day).toString();
			}
			for (Lesson l : c.lessons) {
				l.start = l.start_min != null ? now + l.start_min * 60000L
						: millis(today.plusDays(l.day).atTime(LocalTime.parse(l.time)));
				l.end = l.start + l.minutes * 60000L;
			}
		}
		for (Order o : orders) {
			o.time = now + o.day * 86400000L;
		}
		for (Coupon c : coupons) {
			c.expire = today.plusDays(c.expire_day);
		}
		for (Comment c : comments) {
			c.time = now + c.day * 86400000L;
		}
	}

	static long millis(LocalDateTime t) {
		return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	public Student student(int id) {
		for (Student s : students) {
			if (s.stu_id == id) {
				return s;
			}
		}
		return null;
	}

	public Student studentByPhone(String phone) {
		for (Student s : students) {
			if (s.phone.equals(phone)) {
				return s;
			}
		}
		return null;
	}

	public Student studentByToken(String token) {
		for (Student s : students) {
			if (token != null && !token.isEmpty() && token.equals(s.token)) {
				return s;
			}
		}
		return null;
	}

	public Teacher teacher(int id) {
		for (Teacher t : teachers) {
			if (t.tch_id == id) {
				return t;
			}
		}
		return null;
	}

	public Course course(int id) {
		for (Course c : courses) {
			if (c.course_id == id) {
				return c;
			}
		}
		return null;
	}

	public Course courseOfLesson(int lessonId) {
		for (Course c : courses) {
			for (Lesson l : c.lessons) {
				if (l.lesson_id == lessonId) {
					return c;
				}
			}
		}
		return null;
	}

	public Order order(int id) {
		for (Order o : orders) {
			if (o.order_id == id) {
				return o;
			}
		}
		return null;
	}

	public Coupon coupon(int id) {
		for (Coupon c : coupons) {
			if (c.coupon_id == id) {
				return c;
			}
		}
		return null;
	}

	public Member member(Course c, int stuId) {
		for (Member mb : c.members) {
			if (mb.stu_id == stuId) {
				return mb;
			}
		}
		return null;
	}

	/** The chain of nodes from a root of tree down to the node whose key equals id; empty if none. */
	public static List<JSONObject> path(JSONArray tree, String key, String id) {
		List<JSONObject> out = new ArrayList<>();
		if (tree == null || id == null) {
			return out;
		}
		for (Object o : tree) {
			JSONObject n = (JSONObject) o;
			if (id.equals(n.getString(key))) {
				out.add(n);
				return out;
			}
			List<JSONObject> below = path(n.getJSONArray("child"), key, id);
			if (!below.isEmpty()) {
				out.add(n);
				out.addAll(below);
				return out;
			}
		}
		return out;
	}

	/** Whether node id lies in the subtree of node root (or is root). */
	public static boolean within(JSONArray tree, String key, String root, String id) {
		for (JSONObject n : path(tree, key, id)) {
			if (n.getString(key).equals(root)) {
				return true;
			}
		}
		return false;
	}

	public String catName(String catId) {
		List<JSONObject> p = path(categories, "cat_id", catId);
		return p.isEmpty() ? "" : p.get(p.size() - 1).getString("name");
	}

	/** A new id above every id in list. */
	public static <T> int nextId(List<T> list, ToIntFunction<T> id) {
		int max = 0;
		for (T t : list) {
			max = Math.max(max, id.applyAsInt(t));
		}
		return max + 1;
	}
}
