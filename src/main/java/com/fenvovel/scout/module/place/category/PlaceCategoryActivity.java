/*
 * Shows the children of a category passed in the intent as a filterable list and lets the user
 * drill into it. A child with its own children opens another instance of this activity, and a leaf
 * opens PlaceListActivity with the intent's result container and request id. Each change to the
 * filter text rebuilds a flat list of matching nodes from the whole subtree and swaps it into the
 * adapter; empty text restores the original parent. A RESULT_OK coming back has its search
 * category copied into this screen's own result, and the screen then finishes.
 */
package com.fenvovel.scout.module.place.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.request.BaseActivity;
import app.dialog.request.BasePresenter;
import app.dialog.request.TabCallbacks;
import app.place.category.adapter.CategoryAdapter;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResultContainer;
import com.fenvovel.scout.module.place.list.PlaceListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PlaceCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher {
    
    /**
     * Intent extra keys; each constant's name is used as the key string.
     */
    public static enum ExtraKey {
        parentCategory,
    }
    
    @Override
    public boolean handleUnknownRequest(String requestId) {
        // Every unknown request is reported as handled.
        return true;
    }
    
    @Override
    public void onUnhandledClick(View v) {
        // Emptying the filter box triggers onTextChanged, which hides this button and restores the
        // full list.
        if (v.getId() == R.id.oneboxClearButton) {
            EditText filterBox = (EditText) findViewById(R.id.commonFilterBoxTextView);
            filterBox.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed on; any other result code leaves this screen open and sets no
        // result.
        if (resultCode == RESULT_OK) {
            Intent i = new Intent();
            CategoryNode selectedCategory = data.getParcelableExtra(TabCallbacks.ExtraKey.searchCategory.name());
            i.putExtra(TabCallbacks.ExtraKey.searchCategory.name(), selectedCategory);
            setResult(RESULT_OK, i);
            finish();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_category);

        // The parent category must be in the intent: its label becomes the title and its children
        // fill the list.
        CategoryNode parentCategory = (CategoryNode) getIntent().getParcelableExtra(ExtraKey.parentCategory.name());

        TextView filterBox = (TextView) findViewById(R.id.commonFilterBoxTextView);
        filterBox.setHint(R.string.placeCategoryFilterTip);
        filterBox.addTextChangedListener(this);
        TextView titleTextView = (TextView) findViewById(R.id.commonTitleTextView);
        titleTextView.setText(parentCategory.displayLabel);

        ListView listView = (ListView) findViewById(R.id.placeCategoryListView);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new CategoryAdapter(this, parentCategory));
        // Each child's displayTitle becomes the parent label followed by the child label in
        // parentheses; for example, "Food" and "Pizza" give "Food (Pizza)". With an empty parent
        // label, the titles are left unchanged.
        if (parentCategory.children != null && !parentCategory.children.isEmpty()) {
            for (CategoryNode categoryNode : parentCategory.children) {
                if (!TextUtils.isEmpty(parentCategory.displayLabel)) {
                    categoryNode.displayTitle = parentCategory.displayLabel + " (" + categoryNode.displayLabel + ")";
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's CategoryNode is read from the row view's tag, not looked up by
        // position.
        CategoryNode clickedCategory = (CategoryNode) view.getTag();
        // If the category has children, pop up the category list activity again, otherwise
        // pop up the place list activity
        if (clickedCategory.children != null && !clickedCategory.children.isEmpty()) {
            Intent intent = createIntent(this, PlaceCategoryActivity.class);
            intent.putExtra(ExtraKey.parentCategory.name(), clickedCategory);
            startActivity(intent);
        } else {
            CommonSearchResultContainer resultContainer = (CommonSearchResultContainer) getIntent().getParcelableExtra(TabCallbacks.ExtraKey.searchResultContainer.name());
            String requestId = getIntent().getStringExtra(TabCallbacks.ExtraKey.searchRequestId.name());
            PlaceListActivity.startPlaceListWithContainer(this, clickedCategory, requestId, resultContainer);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void handleFragmentEvent(String messageId) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s != null ? s.toString() : "";
        View clearBtn = findViewById(R.id.oneboxClearButton);
        // The clear button is shown only while the box holds text.
        if (text.length() > 0) {
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
        }

        // The parent is reread from the intent on every change, so filtering always starts from
        // the full tree and never from an earlier filtered result.
        CategoryNode parentNode = (CategoryNode) getIntent().getParcelableExtra(ExtraKey.parentCategory.name());
        // Matches are collected as children of this empty node, and the map keyed by categoryId
        // keeps each category from being added twice.
        CategoryNode matchedNode = new CategoryNode();
        if (s != null && s.length() != 0) {
            Map<String, CategoryNode> matchedNodeMap = new HashMap<String, CategoryNode>();
            // Upper-casing with Locale.US matches the way filterCategories upper-cases labels, so
            // matching ignores case.
            String keyword = s.toString().toUpperCase(Locale.US);
            filterCategories(matchedNode, matchedNodeMap, parentNode, keyword, false);
            parentNode = matchedNode;
        }

        ListView listView = (ListView) findViewById(R.id.placeCategoryListView);
        CategoryAdapter adapter = (CategoryAdapter) listView.getAdapter();
        // The existing adapter is pointed at the new parent and notified, so the list redraws
        // without a new adapter.
        adapter.parentNode = parentNode;
        adapter.notifyDataSetChanged(); 
    }

    /**
     * Walks the children of node depth-first. A child whose upper-cased label contains the keyword
     * is added once per categoryId, and its own children are not searched. A child that does not
     * match is searched recursively when it has children, with include set to true. In those
     * deeper calls, a matching child whose upper-cased label equals the placeCategoryAny string is
     * skipped. For example, keyword "BAR" adds "Bars" directly and "Sports Bar" from a lower
     * level, giving one flat list.
     */
    public final void filterCategories(CategoryNode matchedNode, Map<String, CategoryNode> matchedNodeMap, CategoryNode node, String keyword, boolean include) {
        for (CategoryNode categoryNode : node.children) {
            if (categoryNode.displayLabel.toUpperCase(Locale.US).contains(keyword)) {
                boolean isAny = include && getString(R.string.placeCategoryAny).equals(categoryNode.displayLabel.toUpperCase());
                if (!matchedNodeMap.containsKey(categoryNode.categoryId) && !isAny) {
                    matchedNode.children.add(categoryNode);
                    matchedNodeMap.put(categoryNode.categoryId, categoryNode);
                }                
            } else if (categoryNode.children != null && !categoryNode.children.isEmpty()) {
                filterCategories(matchedNode, matchedNodeMap, categoryNode, keyword, true);
            }
        }
    }
}
