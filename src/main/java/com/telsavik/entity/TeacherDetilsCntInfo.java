/*
 * Three int counters carried as the cnt_info part of TeacherDetilsEntity. This class never
 * increments or totals them; each holds exactly what was set.
 */
package com.telsavik.entity;

public class TeacherDetilsCntInfo {
	/**
	 * Because these counters are ints, an unset counter reads 0, so a caller cannot tell a missing
	 * count from a real zero.
	 */
	private int cnt_students;
	private int cnt_courses;
	private int cnt_hours;

	public int getCnt_students() {
		return cnt_students;
	}

	public void setCnt_students(int cnt_students) {
		this.cnt_students = cnt_students;
	}

	public int getCnt_courses() {
		return cnt_courses;
	}

	public void setCnt_courses(int cnt_courses) {
		this.cnt_courses = cnt_courses;
	}

	public int getCnt_hours() {
		return cnt_hours;
	}

	public void setCnt_hours(int cnt_hours) {
		this.cnt_hours = cnt_hours;
	}

	@Override
	public String toString() {
		return "TeacherDetilsCntInfo [cnt_students=" + cnt_students + ", cnt_courses=" + cnt_courses + ", cnt_hours="
				+ cnt_hours + "]";
	}

}
