/*
 * Groups ScheduleEntity lists into three slots, forenoon, noon and afternoon, alongside two String
 * fields, is_today and weak. Every field has a plain getter and setter, and any of the lists may
 * be null.
 */
package com.telsavik.entity;

import java.util.ArrayList;

public class TotalScheduleEntity {
	private String is_today;
	private String weak;
	private ArrayList<ScheduleEntity> forenoon;// 上午
	private ArrayList<ScheduleEntity> noon;// 中午
	private ArrayList<ScheduleEntity> afternoon;// 下午

	public String getIs_today() {
		return is_today;
	}

	public void setIs_today(String is_today) {
		this.is_today = is_today;
	}

	public String getWeak() {
		return weak;
	}

	public void setWeak(String weak) {
		this.weak = weak;
	}

	public ArrayList<ScheduleEntity> getForenoon() {
		return forenoon;
	}

	public void setForenoon(ArrayList<ScheduleEntity> forenoon) {
		this.forenoon = forenoon;
	}

	public ArrayList<ScheduleEntity> getNoon() {
		return noon;
	}

	public void setNoon(ArrayList<ScheduleEntity> noon) {
		this.noon = noon;
	}

	public ArrayList<ScheduleEntity> getAfternoon() {
		return afternoon;
	}

	public void setAfternoon(ArrayList<ScheduleEntity> afternoon) {
		this.afternoon = afternoon;
	}

	/**
	 * is_today is left out of this text, so two objects that differ only in that field print the
	 * same.
	 */
	@Override
	public String toString() {
		return "TotalScheduleEntity [weak=" + weak + ", forenoon=" + forenoon
				+ ", noon=" + noon + ", afternoon=" + afternoon + "]";
	}

}
