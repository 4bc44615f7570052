/*
 * Gson-mapped holder for one step's "polyline" object, exposed read-only.
 */
package com.zalranix.taxi.models.datamodels;

import com.google.gson.annotations.SerializedName;

public class StepsItem{

	@SerializedName("polyline")
	private Polyline polyline;

	public Polyline getPolyline(){
		return polyline;
	}
}
