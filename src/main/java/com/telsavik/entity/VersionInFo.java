/*
 * Plain holder for the newest version the server reports: its name, download address, change notes
 * and the two update flags.
 */
package com.telsavik.entity;

/**
 * Latest app version: forceUpdate and recomUpdate are "1" or "0".
 */
public class VersionInFo {
	/**
	 * Can be compared with the installed version through NetworkUtils.isNewerVersion, which reads
	 * it part by part as numbers.
	 */
	private String versionName;
	private String downloadUrl;
	private String updateLog;
	/**
	 * Text, so compare it with "1" by string equality; null matches neither flag value.
	 */
	private String forceUpdate;
	private String recomUpdate;

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getUpdateLog() {
		return updateLog;
	}

	public void setUpdateLog(String updateLog) {
		this.updateLog = updateLog;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getRecomUpdate() {
		return recomUpdate;
	}

	public void setRecomUpdate(String recomUpdate) {
		this.recomUpdate = recomUpdate;
	}
}
