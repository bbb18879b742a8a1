/*
 * Holds an introduction section, a name plus a list of TeacherContentEntity items, that can be
 * passed between Android components as a Parcelable. writeToParcel puts the name and then the list
 * into the Parcel, and the Parcel constructor called by CREATOR reads them back in that same
 * order.
 */
package com.telsavik.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeacherIntroduction implements Parcelable {
	private String intro_name;// 名称
	private ArrayList<TeacherContentEntity> content;// 内容
	public static final Parcelable.Creator<TeacherIntroduction> CREATOR = new Parcelable.Creator<TeacherIntroduction>() {
		public TeacherIntroduction createFromParcel(Parcel in) {
			return new TeacherIntroduction(in);
		}

		public TeacherIntroduction[] newArray(int size) {
			return new TeacherIntroduction[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public TeacherIntroduction() {
	};
	public TeacherIntroduction(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Reads must mirror the order in writeToParcel, string first and then list; swapping them
	 * would misread the parcel.
	 */
	private void readFromParcel(Parcel in) {
		intro_name = in.readString();
		content = in.readArrayList(TeacherContentEntity.class.getClassLoader());
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(intro_name);
		dest.writeList(content);
	}

	public String getIntro_name() {
		return intro_name;
	}

	public void setIntro_name(String intro_name) {
		this.intro_name = intro_name;
	}

	public ArrayList<TeacherContentEntity> getContent() {
		return content;
	}

	public void setContent(ArrayList<TeacherContentEntity> content) {
		this.content = content;
	}

}
