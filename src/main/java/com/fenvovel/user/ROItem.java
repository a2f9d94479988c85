package com.fenvovel.user;

import app.cache.db.RecordStatus;

import com.fenvovel.user.vo.Item;

/**
 * Item with extra public name2, address and location fields.
 */
public class ROItem extends Item{
	public String name2;
	public String address;
	public RecordStatus location;
}
