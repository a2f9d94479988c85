package com.fenvovel.user;

import app.cache.db.RecordStatus;

import com.fenvovel.user.vo.Item;

/**
 * Item with extra public syncId, checksum and status fields.
 */
public class ROItem extends Item{
	public String syncId;
	public String checksum;
	public RecordStatus status;
}
