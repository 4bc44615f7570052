package com.zalranix.taxi.models.datamodels;

import ld.c_2;

public class StepsItem{

	@c_2("polyline")
	private Polyline polyline;

	/**
	 * Nothing here assigns polyline, so this may return null.
	 */
	public Polyline getPolyline(){
		return polyline;
	}
}
