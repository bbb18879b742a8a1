/*
 * Holds one schedule item as seventeen String fields, each with a getter and setter, plus a
 * toString for logging. No field is derived from another; every value is simply whatever was last
 * set.
 */
package com.telsavik.entity;

public class ScheduleEntity {
//    “text_status”: "waiting_stuSign/waiting_tchClock/confirmed_course/canceled_course/incompleted/infoUncomplete/extra_meeting", (页面上显示文字)
	private String course_name;
	/**
	 * text_status is an unchecked String, so a value outside the listed set is stored unchanged.
	 * Compare it with equals and allow for null, which is what an unset field returns.
	 */
	private String text_status;
	private String lesson_id;
    /**
     * start_time, end_time, clock_begin_time, clock_end_time and last_time are raw text. This
     * class does no parsing or ordering, and it never checks that an end time follows its start
     * time.
     */
    private String start_time;
    private String end_time;
    private String address;
    private String stu_task;
    private String clock_begin_time;
    private String clock_end_time;
    private String stu_cmt;
    private String tch_id;
    private String tch_avatar;
    /**
     * sign_status, course_status and text_status are three independent strings. Nothing here keeps
     * them consistent with each other, so a caller reading one cannot infer the others.
     */
    private String sign_status;
    private String course_status;
    private String last_time;
    private String tch_name;
    
    
	public String getLast_time() {
		return last_time;
	}
	public void setLast_time(String last_time) {
		this.last_time = last_time;
	}
	public String getCourse_name() {
		return course_name;
	}
	public String getTch_name() {
		return tch_name;
	}
	public void setTch_name(String tch_name) {
		this.tch_name = tch_name;
	}
	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}
	public String getText_status() {
		return text_status;
	}
	public void setText_status(String text_status) {
		this.text_status = text_status;
	}
	
	/**
	 * format_time is held separately from start_time and end_time, and nothing here derives it
	 * from them. Its content is whatever the code calling setFormat_time supplies.
	 */
	public String getFormat_time() {
		return format_time;
	}
	public void setFormat_time(String format_time) {
		this.format_time = format_time;
	}
	private String format_time;
	public String getLesson_id() {
		return lesson_id;
	}
	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getStu_task() {
		return stu_task;
	}
	public void setStu_task(String stu_task) {
		this.stu_task = stu_task;
	}
	public String getClock_begin_time() {
		return clock_begin_time;
	}
	public void setClock_begin_time(String clock_begin_time) {
		this.clock_begin_time = clock_begin_time;
	}
	public String getClock_end_time() {
		return clock_end_time;
	}
	public void setClock_end_time(String clock_end_time) {
		this.clock_end_time = clock_end_time;
	}
	public String getStu_cmt() {
		return stu_cmt;
	}
	public void setStu_cmt(String stu_cmt) {
		this.stu_cmt = stu_cmt;
	}
	public String getTch_id() {
		return tch_id;
	}
	public void setTch_id(String tch_id) {
		this.tch_id = tch_id;
	}
	public String getTch_avatar() {
		return tch_avatar;
	}
	public void setTch_avatar(String tch_avatar) {
		this.tch_avatar = tch_avatar;
	}

	public String getSign_status() {
		return sign_status;
	}
	public void setSign_status(String sign_status) {
		this.sign_status = sign_status;
	}
	public String getCourse_status() {
		return course_status;
	}
	public void setCourse_status(String course_status) {
		this.course_status = course_status;
	}
	/**
	 * The string lists lesson_id through course_status. It leaves out course_name, text_status,
	 * last_time, tch_name and format_time, so log output will not show those five values.
	 */
	@Override
	public String toString() {
		return "ScheduleEntity [lesson_id=" + lesson_id + ", start_time=" + start_time + ", end_time=" + end_time
				+ ", address=" + address + ", stu_task=" + stu_task + ", clock_begin_time=" + clock_begin_time
				+ ", clock_end_time=" + clock_end_time + ", stu_cmt=" + stu_cmt + ", tch_id=" + tch_id
				+ ", tch_avatar=" + tch_avatar + ", sign_status=" + sign_status + ", course_status=" + course_status
				+ "]";
	}
	
	
    

}
