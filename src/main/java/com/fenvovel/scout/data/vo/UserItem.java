package com.fenvovel.scout.data.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.datastore.UserMarkerManager;

import com.fenvovel.foundation.vo.JsonPacket;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.user.vo.Item;

import org.json.JSONObject;

/**
 * Wraps a user Item and, lazily, the Entity it points to.
 */
public class UserItem implements JsonPacket {
	
	/**
	 * Sort order of user items.
	 */
	public enum SortOrder {
		alphabet, time, distance
	}
	
	
	/**
	 * The main concept user item
	 */
	public Item item;
	
	/**
	 * If the item represent a physical POI
	 */
	public Entity entity;
	
	
	/**
	 * Indicate if identification by item id is disabled; equals and hashCode then
	 * fall back to object identity.
	 */
	public boolean identityDisabled;
	
	/**
	 * Return entity which represented by this entity item.
	 * this method assumes that correlation id is reference to entity which this item
	 * represents.
	 */
	public Entity getEntity() {
		// Loads the entity once through the correlation id and keeps it; item must be non-null
		// when entity is still null.
		if(entity == null) {
			entity = UserMarkerManager.instance.loadEntity(item.correlationId);
		}
		return entity;
	}

	@Override
	public JSONObject toJsonPacket() {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public boolean equals(Object object) {
		// With a non-empty itemId on this side and an item on the other, equality is by itemId
		// alone; otherwise identity.
		if(!identityDisabled) {
			if(item != null && !TextUtils.isEmpty(item.itemId) && object != null && object instanceof UserItem) {
				if(((UserItem) object).item != null)
					return item.itemId.equals(((UserItem) object).item.itemId);
			}
		}
		return super.equals(object);
	}
	
	@Override
	public int hashCode() {
		// Must use the same itemId rule as equals so equal items share a hash.
		if(!identityDisabled && item != null && !TextUtils.isEmpty(item.itemId)) {
			return item.itemId.hashCode();
		} else {
			return super.hashCode();
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order entity, item, flag must match the Parcel constructor.
		dest.writeParcelable(entity, flags);
		dest.writeParcelable(item, flags);
		dest.writeInt(identityDisabled ? 1 : 0);
	}

	
	public UserItem() {
		
	}

	public UserItem(Parcel in) {
		entity = in.readParcelable(Entity.class.getClassLoader());
		item = in.readParcelable(Item.class.getClassLoader());
		// The boolean travels as 1 or 0.
		this.identityDisabled = (in.readInt() > 0);
	}

	public static final Parcelable.Creator<UserItem> CREATOR = new Parcelable.Creator<UserItem>() {

		@Override
		public UserItem createFromParcel(Parcel source) {
			return new UserItem(source);
		}

		@Override
		public UserItem[] newArray(int size) {
			return new UserItem[size];
		}

	};
}
