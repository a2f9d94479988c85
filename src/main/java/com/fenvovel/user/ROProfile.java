package com.fenvovel.user;

import app.cache.db.RecordStatus;

import com.fenvovel.user.vo.Profile;

/**
 * Profile with extra public nickname, avatarUrl and location fields.
 */
public class ROProfile extends Profile{
	public String nickname;
	public String avatarUrl;
	public RecordStatus location;
}
