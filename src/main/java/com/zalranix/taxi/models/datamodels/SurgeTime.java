package com.zalranix.taxi.models.datamodels;

import java.util.List;

import ld.c_2;

public class SurgeTime{

	@c_2("day")
	private int day;

	@c_2("day_time")
	private List<DayTime> dayTime;

	@c_2("is_surge")
	private boolean isSurge;

	public int getDay(){
		return day;
	}

	/**
	 * Returns the stored list itself, or null if never set.
	 */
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
	 * Writes isSurge despite the shorter name.
	 */
	public void setSurge(boolean surge) {
		isSurge = surge;
	}
}
