/*
 * Holds one entry parsed from JSON by Gson, whose SerializedName annotations map snake_case keys
 * such as round_count onto the fields, plus a selected flag that has no SerializedName and starts
 * at 0. Plain getters and setters expose every field, and Serializable lets instances go through
 * Java serialization.
 */
package com.torlerel.drama.page_ui.with.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InLimitedTimeInfo implements Serializable {

	@SerializedName("id")
	private String id;

	@SerializedName("mey")
	private double mey;

	@SerializedName("round_count")
	private int roundCount;

	@SerializedName("round_count_limit")
	private int roundCountLimit;

	@SerializedName("status")
	private int status;

	private int selected = 0;

	public String getId() {
		return id;
	}

	public double getMey() {
		return mey;
	}

	public int getRoundCount() {
		return roundCount;
	}

	public int getRoundCountLimit() {
		return roundCountLimit;
	}

	public int getSelected() {
		return selected;
	}

	public int getStatus() {
		return status;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMey(double mey) {
		this.mey = mey;
	}

	public void setRoundCount(int roundCount) {
		this.roundCount = roundCount;
	}

	public void setRoundCountLimit(int roundCountLimit) {
		this.roundCountLimit = roundCountLimit;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
