package com.torlerel.drama.page_ui.with.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One past withdrawal of the /behaviors/tixxx answer (extract_detail): the tier id, the amount,
 * the channel paid to, its status and the time in epoch seconds.
 */
public class ExtractDetail implements Serializable {

	@SerializedName("id")
	private String id;

	@SerializedName("money")
	private double money;

	@SerializedName("channel")
	private String channel;

	@SerializedName("status")
	private int status;

	@SerializedName("time")
	private long time;

	public String getId() {
		return id;
	}

	public double getMoney() {
		return money;
	}

	public String getChannel() {
		return channel;
	}

	public int getStatus() {
		return status;
	}

	public long getTime() {
		return time;
	}
}
