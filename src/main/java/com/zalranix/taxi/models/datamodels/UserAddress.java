/*
 * Gson-mapped record of a user's saved home and work places, each an address string plus a
 * coordinate list, with the record's _id and a token. Every field has a getter and setter, and
 * toString renders them all in one line.
 */
package com.zalranix.taxi.models.datamodels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserAddress{

	@SerializedName("home_address")
	private String homeAddress;

	/**
	 * Taken as a JSON array of numbers; its length and order go unchecked here, and a missing key
	 * leaves the list null.
	 */
	@SerializedName("home_location")
	private List<Double> homeLocation;

	@SerializedName("_id")
	private String id;

	@SerializedName("token")
	private String token;

	@SerializedName("work_address")
	private String workAddress;

	@SerializedName("work_location")
	private List<Double> workLocation;



	public String getHomeAddress(){
		return homeAddress;
	}

	public List<Double> getHomeLocation(){
		return homeLocation;
	}

	public String getId(){
		return id;
	}

	public String getToken(){
		return token;
	}

	public String getWorkAddress(){
		return workAddress;
	}

	public List<Double> getWorkLocation(){
		return workLocation;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public void setHomeLocation(List<Double> homeLocation) {
		this.homeLocation = homeLocation;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public void setWorkLocation(List<Double> workLocation) {
		this.workLocation = workLocation;
	}

	/**
	 * Labels use the JSON key names, not field names; each value is quoted, so null prints as
	 * 'null' and lists in bracketed form, and the token is printed too.
	 */
	@Override
 	public String toString(){
		return 
			"UserAddress{" + 
			"home_address = '" + homeAddress + '\'' + 
			",work_address = '" + workAddress + '\'' + 
			",home_location = '" + homeLocation + '\'' + 
			",_id = '" + id + '\'' + 
			",work_location = '" + workLocation + '\'' +
			",token = '" + token + '\'' +
			"}";
		}
}
