/*
 * Models a category tree whose nodes hold labels, an optional icon and search query, and child
 * nodes. fromJson and toJsonPacket map the same JSON keys recursively through child_nodes, and the
 * parcel methods also carry autosuggestIid. Static helpers search trees depth first by categoryId,
 * and findCachedNode keeps its hits in a static map shared by all lookups.
 */
package com.fenvovel.scout.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.foundation.vo.JsonPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryNode implements JsonPacket {

	public static Map<String, CategoryNode> nodeCache = new HashMap<String, CategoryNode>();

	public String categoryId;
	public String displayLabel;
	public String icon;
	public String searchQuery;
	public String displayTitle;
	public String autosuggestIid;
	public ArrayList<CategoryNode> children = new ArrayList<CategoryNode>();
	
	/**
	 * Preorder depth-first search: checks this node, then each child subtree in list order, and
	 * returns the first match or null. Every visited node needs a non-null categoryId, since
	 * equals is called on it.
	 */
	public static CategoryNode findNode(CategoryNode root, String catId) {
		if(root.categoryId.equals(catId)) {
			return root;
		}
		CategoryNode node = null;
		for(CategoryNode sub : root.children) {
			node = findNode(sub, catId);
			if(node != null) {
				break;
			}
		}
		return node;
	}
	
	public static CategoryNode findCachedNode(List<CategoryNode> categoryTree, String catId) {
		// A cache hit returns at once without checking that the node lies in categoryTree, so an
		// id found earlier in another tree is returned from that tree.
		CategoryNode node = nodeCache.get(catId);
		if(node != null) {
			return node;
		}
		for(CategoryNode root : categoryTree) {
			node = findNode(root, catId);
			if(node != null) {
				break;
			}
		}
		// Misses are not cached, so each repeated miss walks every tree again.
		if(node != null) {
			nodeCache.put(catId, node);
		}
		return node;
	}
	
	public static CategoryNode findNodeInList(List<CategoryNode> categoryTree, String catId) {
		CategoryNode node = null;
		for(CategoryNode root : categoryTree) {
			node = findNode(root, catId);
			if(node != null) {
				break;
			}
		}
		return node;
	}

	// -------------------------------------------------------------------------
	// external methods
	// -------------------------------------------------------------------------
	public void fromJson(JSONObject json) throws JSONException {
		// category_id and display_label are required: getString throws JSONException when either
		// is missing.
		categoryId = json.getString("category_id");
		displayLabel = json.getString("display_label");
		if (json.has("icon")) {
			this.icon = json.getString("icon");
		}
		if (json.has("search_query")) {
			this.searchQuery = json.getString("search_query");
		}
		if (json.has("display_title")) {
			this.displayTitle = json.optString("display_title");
		}

		// Falls back to the label when display_title is absent or empty, e.g. label "Food" with no
		// title gives the title "Food".
		if (displayTitle == null ||displayTitle.length() == 0) {
			displayTitle = displayLabel;
		}

		if(json.has("child_nodes")) {
			JSONArray childNodesJson = json.getJSONArray("child_nodes");
			for(int i=0; i < childNodesJson.length(); i++) {
				JSONObject childJson = childNodesJson.getJSONObject(i);
				CategoryNode child = new CategoryNode();
				child.fromJson(childJson);
				// Children are appended, so parsing into a node that already has children keeps
				// the old ones first.
				children.add(child);
			}
		}
	}

	@Override
	public JSONObject toJsonPacket() throws JSONException {
		JSONObject json = new JSONObject();
		// putOpt skips null values, so unset optional fields produce no key rather than a JSON
		// null.
		json.putOpt("icon", icon);
		json.putOpt("category_id", categoryId);
		json.putOpt("display_label", displayLabel);
		json.putOpt("search_query", searchQuery);
		json.putOpt("display_title", displayTitle);
		// Leaf nodes get no child_nodes key; the array is attached first and then filled in place.
		if(!children.isEmpty()) {
			JSONArray childJson = new JSONArray();
			json.putOpt("child_nodes", childJson);
			for(CategoryNode child : children) {
				childJson.put(child.toJsonPacket());
			}
		}
		return json;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor; autosuggestIid goes last, after the child list.
		dest.writeString(this.categoryId);
		dest.writeString(this.displayLabel);
		dest.writeString(this.icon);
		dest.writeString(this.searchQuery);
		dest.writeString(this.displayTitle);
		dest.writeTypedList(children);
		dest.writeString(autosuggestIid);
	}

	public CategoryNode() {

	}

	private CategoryNode(Parcel in) {
		this.categoryId = in.readString();
		this.displayLabel = in.readString();
		this.icon = in.readString();
		this.searchQuery = in.readString();
		this.displayTitle = in.readString();     
		// Rebuilds each child through CREATOR, recursing into this constructor for every subtree.
		in.readTypedList(children, CREATOR);
		autosuggestIid = in.readString();
	}

	public static final Parcelable.Creator<CategoryNode> CREATOR = new Parcelable.Creator<CategoryNode>() {

		@Override
		public CategoryNode createFromParcel(Parcel source) {
			return new CategoryNode(source);
		}

		@Override
		public CategoryNode[] newArray(int size) {
			return new CategoryNode[size];
		}

	};

}
