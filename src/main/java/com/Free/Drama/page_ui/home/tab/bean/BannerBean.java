/*
 * Gson maps a banner response onto these classes: a code and a message around a data object whose
 * hot_skit array becomes a list of HotSkitDTO entries. Each entry carries a drama's cover, title,
 * episode total, tv id, flags, counts and unlock lists, with getters and setters and one derived
 * check, isPangleSource. Every class implements Serializable, so a whole response tree can be
 * serialized where Java serialization is used.
 */
package com.Free.Drama.page_ui.home.tab.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {
	@SerializedName("code")
	private Integer code;
	@SerializedName("data")
	private DataDTO data;
	@SerializedName("message")
	private String message;

	public Integer getCode() {
		return code;
	}

	public DataDTO getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setData(DataDTO data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static class DataDTO implements Serializable {
		/**
		 * Null when the response has no hot_skit key, because Gson leaves absent fields unset.
		 */
		@SerializedName("hot_skit")
		private List<HotSkitDTO> hotSkit;

		public List<HotSkitDTO> getHotSkit() {
			return hotSkit;
		}

		public void setHotSkit(List<HotSkitDTO> hotSkit) {
			this.hotSkit = hotSkit;
		}

		public static class HotSkitDTO implements Serializable {
			@SerializedName("cover_image")
			private String coverImage;
			@SerializedName("desc")
			private String desc;
			@SerializedName("is_test")
			private Integer isTest;
			@SerializedName("lang")
			private String lang;
			/**
			 * It has no SerializedName, so under Gson's default naming it matches a JSON key
			 * spelled new_flag. As an int, it reads 0 when the key is absent.
			 */
			private int new_flag;
			@SerializedName("play_count")
			private Integer playCount;
			/**
			 * Same as new_flag: it matches the key popular_flag by field name and defaults to 0.
			 */
			private int popular_flag;
			@SerializedName("red_count")
			private Integer redCount;
			/**
			 * Matched by field name as skit_id; null when absent.
			 */
			private String skit_id;
			@SerializedName("title")
			private String title;
			@SerializedName("total")
			private Integer total;
			/**
			 * A primitive long, so an absent tv_id reads as 0 rather than null.
			 */
			@SerializedName("tv_id")
			private long tvId;
			/**
			 * The element type is unspecified, so Gson fills the list with its generic forms, such
			 * as numbers as Double and objects as maps.
			 */
			@SerializedName("unlock_list")
			private List<?> unlockList;
			@SerializedName("video_level_cash")
			private Integer videoLevelCash;
			@SerializedName("video_unlock_list")
			private List<Integer> videoUnlockList;

			public String getCoverImage() {
				return coverImage;
			}

			public String getDesc() {
				return desc;
			}

			public Integer getIsTest() {
				return isTest;
			}

			public String getLang() {
				return lang;
			}

			public int getNew_flag() {
				return new_flag;
			}

			public Integer getPlayCount() {
				return playCount;
			}

			public int getPopular_flag() {
				return popular_flag;
			}

			public Integer getRedCount() {
				return redCount;
			}

			public String getSkit_id() {
				return skit_id;
			}

			public String getTitle() {
				return title;
			}

			public Integer getTotal() {
				return total;
			}

			public long getTvId() {
				return tvId;
			}

			public List<?> getUnlockList() {
				return unlockList;
			}

			public Integer getVideoLevelCash() {
				return videoLevelCash;
			}

			public List<Integer> getVideoUnlockList() {
				return videoUnlockList;
			}

			public boolean isPangleSource() {
				// True only when is_test is exactly 1; null or any other value gives false. The
				// null check comes first, so the unboxing cannot throw.
				return isTest != null && isTest == 1;
			}

			public void setCoverImage(String coverImage) {
				this.coverImage = coverImage;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public void setIsTest(Integer isTest) {
				this.isTest = isTest;
			}

			public void setLang(String lang) {
				this.lang = lang;
			}

			public void setNew_flag(int new_flag) {
				this.new_flag = new_flag;
			}

			public void setPlayCount(Integer playCount) {
				this.playCount = playCount;
			}

			public void setPopular_flag(int popular_flag) {
				this.popular_flag = popular_flag;
			}

			public void setRedCount(Integer redCount) {
				this.redCount = redCount;
			}

			public void setSkit_id(String skit_id) {
				this.skit_id = skit_id;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setTotal(Integer total) {
				this.total = total;
			}

			public void setTvId(long tvId) {
				this.tvId = tvId;
			}

			public void setUnlockList(List<?> unlockList) {
				this.unlockList = unlockList;
			}

			public void setVideoLevelCash(Integer videoLevelCash) {
				this.videoLevelCash = videoLevelCash;
			}

			public void setVideoUnlockList(List<Integer> videoUnlockList) {
				this.videoUnlockList = videoUnlockList;
			}
		}
	}
}
