/*
 * Gson-mapped surge schedule entry for one day: a day number, its DayTime slots and a surge flag,
 * each settable after parsing.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SurgeTime{

	@SerializedName("day")
	private int day;

	@SerializedName("day_time")
	private List<DayTime> dayTime;

	@SerializedName("is_surge")
	private boolean isSurge;

	public int getDay(){
		return day;
	}

	public List<DayTime> getDayTime(){
		return dayTime;
	}

	public boolean isSurge(){
		return isSurge;
	}


	public void setDay(int day) {
		this.day = day;
	}

	public void setDayTime(List<DayTime> dayTime) {
		this.dayTime = dayTime;
	}

	/**
	 * The setter is setSurge to pair with isSurge; Gson fills the field through its annotation.
	 */
	public void setSurge(boolean surge) {
		isSurge = surge;
	}
}
