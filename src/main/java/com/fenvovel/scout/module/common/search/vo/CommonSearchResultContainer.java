/*
 * Holds the state of one common search: organic results, sponsor ads, paging counters, an optional
 * top result and per-category gas results. It is parcelable so it can travel in intents. Results
 * enter through fromResults, then addResults, merge and addGasTypeResult; display code reads
 * getMergedResults, which puts sponsor ads at the start of each page, and the page helpers convert
 * page numbers to merged-list positions. Many methods synchronize on the container itself, and
 * mutations that change the merged contents reset mergedResults to null. Page size and sponsors
 * per page are parsed from the common search config on each use.
 */
package com.fenvovel.scout.module.common.search.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.config2.PlaceConfig;
import app.place.category.CategoryUtils;
import app.search.results.SearchResultUtils;

import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.module.common.search.CommonSearchBroadcastHandler;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CommonSearchResultContainer implements Parcelable {

    public enum ResultSource {RGC, other}

    /**
     * Only the parcel constructor and clear assign this, so containers made through Builder keep
     * other.
     */
    public ResultSource source = ResultSource.other;
    /**
     * Starts at -1 and clear restores it; fromResults starts it at 0, and merge and
     * setPageForPosition move it.
     */
    public int pageIndex = -1;
    public int pageCount = 0;
    public ArrayList<CommonSearchResult> results = new ArrayList<>();
    public ArrayList<SearchAdvertisement> sponsorAds = new ArrayList<>();
    public CommonSearchResult topResult = null;
    /**
     * Cache for mapping index numbers to sponsors to maintain
     * consistent mapping across multiple getMergedResults() calls
     */
    public HashMap<Integer, CommonSearchResult> sponsorCache = new HashMap<>();
    /**
     * Null means the interleaved list must be rebuilt; when sponsorAds is null it is set to the
     * results list itself.
     */
    public ArrayList<CommonSearchResult> mergedResults;
    /**
     * Keyed by category id; filled by addGasTypeResult.
     */
    public HashMap<String, GasTypeResult> gasTypeResults = new HashMap<>();
    public String rewrittenQuery = null;
    public int adIndex;
    public boolean hasMore;
    public String query;

    /**
     * Ceiling division, e.g. 23 results with page size 10 give 23 / 10 = 2 plus 1 for the
     * remainder 3, so 3 pages. pageSize must be positive, or the modulo throws
     * ArithmeticException.
     */
    public static int pageCountFor(int resultsSize, int pageSize) {
        int remainder = resultsSize % pageSize;
        int count = resultsSize / pageSize;
        if (remainder != 0) {
            ++count;
        }
        return count;
    }

    /**
     * The container keeps the caller's list itself, so later changes through either reference are
     * shared.
     */
    public static CommonSearchResultContainer fromResults(ArrayList<CommonSearchResult> results) {
        Builder builder = new Builder();
        int resultsSize = results.size();
        builder.totalCount = resultsSize;
        builder.results = results;
        builder.pageIndex = 0;
        builder.adIndex = 0;
        if (resultsSize > 0) {
            // builder.pageCount starts at 0, so this is just the page count of the list; an empty
            // list keeps 0.
            builder.pageCount = builder.pageCount + CommonSearchResultContainer.pageCountFor(resultsSize, Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size")));
        }
        return builder.build();
    }

    public synchronized void addResults(ArrayList<CommonSearchResult> results, CategoryNode requestCategory) {

        // An empty batch also counts as already present, so it changes nothing.
        if (hasSameResults(results)) return;

        int pageSize = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
        // Pages are counted for this batch alone: 15 existing plus 7 new results with page size 10
        // add 1, giving 3 rather than 22 / 10 rounded up to 3 by chance; 5 plus 5 would give 2
        // pages for 10 results.
        int morePages = pageCountFor(results.size(), pageSize);
        pageCount = pageCount + morePages;
        this.results.addAll(results);

        if (this.results != null && this.results.size() > 0) {
            CommonSearchResult gasResult = results.get(0);
            // For gas categories the first result of the whole list, not of this batch, becomes
            // topResult.
            if (CategoryUtils.isGasCategory(requestCategory)) {
                topResult = this.results.get(0);
            }
        }

        // Mark the merged results to recompute next time getMergedResults() is called...
        mergedResults = null;
    }

    /**
     * Keeps sponsor ads, the sponsor cache and the paging counters; clear resets those too.
     */
    public synchronized void clearResults() {
        if (results != null) {
            results.clear();
            mergedResults = null;
            topResult = null;
        }
    }

    /**
     * Check if every entity id of the new result list is already among the existing results
     *
     * @param list the new results
     * @return true if all of them are already present.
     */
    public final boolean hasSameResults(ArrayList<CommonSearchResult> list) {
        // Iterates a copy of results. Every element in both lists must have a non-null getEntity,
        // or this throws NullPointerException. An empty list returns true.
        ArrayList<CommonSearchResult> resultsCopy = new ArrayList<>(results);
        Set<String> resultsIdSet = new HashSet<>();
        Set<String> listIdSet = new HashSet<>();
        for (CommonSearchResult commonSearchResult : resultsCopy) {
            resultsIdSet.add(commonSearchResult.getEntity().entityId);
        }
        for (CommonSearchResult commonSearchResult : list) {
            listIdSet.add(commonSearchResult.getEntity().entityId);
        }
        return resultsIdSet.containsAll(listIdSet);
    }

    public synchronized int getSponsorAdCount() {
        return sponsorAds == null ? 0 : sponsorAds.size();
    }

    public synchronized int getResultCount() {
        return results == null ? 0 : results.size();
    }

    /**
     * Merge single search result list with sponsor ads...
     */
    public synchronized ArrayList<CommonSearchResult> getMergedResults() {
        // Returns the cached list when present, with no check of the current config.
        if (mergedResults != null) return mergedResults;
        if (sponsorAds == null) {
            return mergedResults = results;
        }
        ArrayList<CommonSearchResult> merged = new ArrayList<CommonSearchResult>();
        int nSponsors = sponsorAds.size();
        int nSponsorsPerPage = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.sponsor.ads.per.page"));
        int pageSize = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
        int sp = 0;
        for (int i = 0; i < results.size(); ++i) {
            // Before each page start a run of sponsors is inserted, cycling through the ads. With
            // page size 10, 2 per page, 3 ads and 25 results: i=0 adds ads 0,1; i=10 adds 2,0;
            // i=20 adds 1,2; the list has 31 items. Empty results give an empty list.
            if (i % pageSize == 0 && nSponsors > 0) {
                for (int j = sp; j < sp + nSponsorsPerPage; ++j) {
                    // Keyed by ad index, so each ad maps to the same wrapper object on every call.
                    CommonSearchResult cached = sponsorCache.get(j % nSponsors);
                    if (cached == null) {
                        cached = new CommonSearchResult(CommonSearchResult.CommonSearchResultType.sponsorAds, sponsorAds.get(j % nSponsors));
                        sponsorCache.put(j % nSponsors, cached);
                    }
                    merged.add(cached);
                }
                sp += nSponsorsPerPage;
            }
            merged.add(results.get(i));
        }
        return merged;
    }


    public synchronized ArrayList<CommonSearchResult> getDisplayResults() {
        return getMergedResults();
    }

    public synchronized ArrayList<SearchAdvertisement> getSponsorAds() {
        return sponsorAds;
    }

    /**
     * Calculate the page start based on the merged list
     */
    public synchronized int getPageStart(int pageIndex) {
        // Results before the page plus the offset SearchResultUtils computes for that page index
        // from the sponsor ads.
        int sponsorOffset = SearchResultUtils.computeSponsorOffset(pageIndex, sponsorAds);
        return pageIndex * Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size")) + sponsorOffset;
    }

    /**
     * Calculate the page end based on the merged list
     */
    public final synchronized int getPageEnd(int pageIndex) {
        int sponsorOffset = SearchResultUtils.computeSponsorOffset(pageIndex + 1, sponsorAds);
        return pageIndex * Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size")) + sponsorOffset;
    }

    public synchronized boolean hasSponsorAds() {
        return sponsorAds != null && sponsorAds.size() != 0;
    }

    public synchronized boolean isEmpty() {
        return results.size() == 0;
    }

    /**
     * Unlike clearResults, this also drops sponsors and the cache and resets paging, query and
     * source. adIndex becomes -1, while fromResults starts it at 0.
     */
    public synchronized void clear() {
        results.clear();
        sponsorAds.clear();
        sponsorCache.clear();
        mergedResults = null;
        rewrittenQuery = null;
        pageCount = 0;
        pageIndex = -1;
        source = ResultSource.other;
        topResult = null;
        adIndex = -1;
        query = null;
    }

    public static class Builder {
        public int pageIndex = -1;
        public int pageCount = 0;
        public int totalCount = 0;
        public int adIndex = 0;
        public ArrayList<CommonSearchResult> results = new ArrayList<CommonSearchResult>();
        public ArrayList<SearchAdvertisement> sponsorAds = new ArrayList<>();
        public HashMap<Integer, CommonSearchResult> sponsorCache = new HashMap<>();

        public CommonSearchResultContainer build() {
            // Empties the broadcast handler's static slot, so a container received earlier is no
            // longer handed out once a new one is built.
            CommonSearchBroadcastHandler.clearCurrentCommonSearchResultContainer();
            return new CommonSearchResultContainer(this);
        }
    }

    /**
     * Lists and cache are taken by reference from the builder; source, gasTypeResults, query,
     * hasMore and the rest keep their field defaults.
     */
    private CommonSearchResultContainer(Builder builder) {
        this.results = builder.results;
        this.sponsorAds = builder.sponsorAds;
        this.sponsorCache = builder.sponsorCache;
        this.pageIndex = builder.pageIndex;
        this.pageCount = builder.pageCount;
        this.adIndex = builder.adIndex;
    }

    /**
     * node.categoryId is the key; a first result for a category is stored as is.
     */
    public void addGasTypeResult(CategoryNode node, GasTypeResult gasTypeResult) {

        //no gas type in cache, put it to cache
        if (gasTypeResults.get(node.categoryId) == null) {
            gasTypeResults.put(node.categoryId, gasTypeResult);
        } else {
            //check if new gas type result has different entity result from the cached, if different, update cache.
            ArrayList<SearchResult> newGasResultList = gasTypeResult.results;
            ArrayList<SearchResult> cachedGasResultCopy = new ArrayList<>(gasTypeResults.get(node.categoryId).results);
            Set<String> cachedGasResultSet = new HashSet<>();
            Set<String> newGasResultSet = new HashSet<>();
            for (SearchResult searchResult : cachedGasResultCopy) {
                cachedGasResultSet.add(searchResult.entity.entityId);
            }
            for (SearchResult searchResult : newGasResultList) {
                newGasResultSet.add(searchResult.entity.entityId);
            }
            // Appends only if at least one new entity id is missing, and then adds the whole new
            // list, including ids already cached, and takes its hasMore and nextToken.
            if (!cachedGasResultSet.containsAll(newGasResultSet)) {
                gasTypeResults.get(node.categoryId).results.addAll(gasTypeResult.results);
                gasTypeResults.get(node.categoryId).hasMore = gasTypeResult.hasMore;
                gasTypeResults.get(node.categoryId).nextToken = gasTypeResult.nextToken;
            }
        }

        // Mark the merged results to recompute next time getMergedResults() is called...
        mergedResults = null;
    }

    /**
     * With page size 10 and 2 sponsors per page, position 23 gives 23 / 12 = 1. Without sponsors
     * it gives 23 / 10 = 2.
     */
    public void setPageForPosition(int position) {
        int pageIndex;
        if (hasSponsorAds()) {
            int itemsPerPage = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
            int sponsorsPerPage = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.sponsor.ads.per.page"));
            int itemsAndSponsorsPerPage = itemsPerPage + sponsorsPerPage;
            pageIndex = position / itemsAndSponsorsPerPage;
        } else {
            int itemsPerPage = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.page.size"));
            pageIndex = position / itemsPerPage;
        }
        this.pageIndex = pageIndex;
    }

    public synchronized void merge(CommonSearchResultContainer resultContainer) {
        if (resultContainer == null) return;

        // Sponsor ads and the cache are taken by reference from the other container. The inner
        // synchronized blocks re-enter the lock this method already holds.
        ArrayList<SearchAdvertisement> sponsorAds = resultContainer.sponsorAds;
        synchronized (this) {
            this.sponsorAds = sponsorAds;
            this.mergedResults = null;
        }

        HashMap<Integer, CommonSearchResult> sponsorCache = resultContainer.sponsorCache;
        synchronized (this) {
            this.sponsorCache = sponsorCache;
            this.mergedResults = null;
        }

        ArrayList<CommonSearchResult> resultsCopy = new ArrayList<>(results);
        int newIndex = 0;
        int oldIndex = 0;
        // Walks both lists in step. Equal ids replace the old entry and advance both indexes;
        // otherwise the new result is appended if its id is absent, and only the new index
        // advances. Old [A,B] and new [A,C,B] give [A',B',C].
        while (oldIndex < resultsCopy.size() && newIndex < resultContainer.results.size()) {
            CommonSearchResult oldResult = resultsCopy.get(oldIndex);
            final CommonSearchResult newResult = resultContainer.results.get(newIndex);
            if (oldResult.getEntity().entityId.equals(newResult.getEntity().entityId)) {
                results.set(oldIndex, newResult);
                ++oldIndex;
            } else if (!hasSameResults(new ArrayList<>(Collections.singletonList(newResult)))) {
                results.add(newResult);
            }
            ++newIndex;
        }

        // New results left over after the old list runs out are appended with no duplicate check.
        for (; newIndex < resultContainer.results.size(); newIndex++) {
            CommonSearchResult newResult = resultContainer.results.get(newIndex);
            results.add(newResult);

        }

        // pageIndex only moves forward, while topResult is always taken over, even when it is
        // null.
        if (this.pageIndex < resultContainer.pageIndex) {
            this.pageIndex = resultContainer.pageIndex;
        }
        this.topResult = resultContainer.topResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the exact order the Parcel constructor reads them. Any exception is
     * caught and printed, and writing stops at that point.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeTypedList(results);
            parcel.writeTypedList(sponsorAds);
            parcel.writeInt(sponsorCache.size());
            for (Map.Entry<Integer, CommonSearchResult> entry : sponsorCache.entrySet()) {
                parcel.writeInt(entry.getKey());
                parcel.writeParcelable(entry.getValue(), i);
            }
            parcel.writeInt(pageIndex);
            parcel.writeInt(pageCount);
            // Stored by ordinal, so reordering ResultSource changes how parceled values are read
            // back.
            parcel.writeInt(source.ordinal());
            parcel.writeString(rewrittenQuery);
            parcel.writeParcelable(topResult, i);
            parcel.writeInt(adIndex);
            // Written as text and read back with Boolean.valueOf, which gives true only for
            // "true", ignoring case.
            parcel.writeString(Boolean.toString(hasMore));
            parcel.writeString(query);
            parcel.writeInt(gasTypeResults.size());
            for (Map.Entry<String, GasTypeResult> entry : gasTypeResults.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeParcelable(entry.getValue(), i);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts from the field initializers, so if reading fails partway, the fields not yet read
     * keep their defaults.
     */
    public CommonSearchResultContainer(Parcel parcel) {
        try {
            parcel.readTypedList(results, CommonSearchResult.CREATOR);
            parcel.readTypedList(sponsorAds, SearchAdvertisement.CREATOR);
            int sponsorCacheSize = parcel.readInt();
            for (int i = 0; i < sponsorCacheSize; i++) {
                int key = parcel.readInt();
                CommonSearchResult value = parcel.readParcelable(CommonSearchResult.class.getClassLoader());
                sponsorCache.put(key, value);
            }
            pageIndex = parcel.readInt();
            pageCount = parcel.readInt();
            source = ResultSource.values()[parcel.readInt()];
            rewrittenQuery = parcel.readString();
            topResult = parcel.readParcelable(CommonSearchResult.class.getClassLoader());
            adIndex = parcel.readInt();
            hasMore = Boolean.valueOf(parcel.readString());
            query = parcel.readString();
            int gasSize = parcel.readInt();
            for (int i = 0; i < gasSize; i++) {
                String key = parcel.readString();
                GasTypeResult value = parcel.readParcelable(GasTypeResult.class.getClassLoader());
                gasTypeResults.put(key, value);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static final Creator<CommonSearchResultContainer> CREATOR
            = new Creator<CommonSearchResultContainer>() {
        public CommonSearchResultContainer createFromParcel(Parcel in) {
            return new CommonSearchResultContainer(in);
        }

        public CommonSearchResultContainer[] newArray(int size) {
            return new CommonSearchResultContainer[size];
        }
    };
}
