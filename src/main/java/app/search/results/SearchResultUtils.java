/*
 * Builds the CommonSearchResult lists that result screens show and computes where sponsor ads
 * begin for a page. Each plain result is wrapped as an entity-with-organic-ads item holding no
 * ads.
 */
package app.search.results;

import app.config2.PlaceConfig;

import com.fenvovel.ad.vo.SearchAdvertisement;
import com.fenvovel.scout.module.common.search.vo.CommonSearchResult;
import com.fenvovel.scout.module.common.search.vo.EntityResultWithOrganicAds;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.SearchResult;

import java.util.ArrayList;

public class SearchResultUtils {

    /**
     * The offset is the ads-per-page count from the common search config times the page number, or
     * 0 when there are no ads; for example 3 per page on page 2 gives 6. A non-numeric config
     * value makes parseInt throw NumberFormatException.
     */
    public static int computeSponsorOffset(int currentPage, ArrayList<SearchAdvertisement> sponsorAds) {
        int sponsorItemsPerPage = Integer.parseInt(PlaceConfig.instance.getCommonSearch().getProperty("common.search.sponsor.ads.per.page"));

        int sponsorAdSize = (sponsorAds == null) ? 0 : sponsorAds.size();
        int offset = 0;
        if (sponsorAdSize > 0) {
            offset = sponsorItemsPerPage * currentPage;
        }
        return offset;
    }

    public static void addOrganicAds(ArrayList<CommonSearchResult> searchResults, ArrayList<SearchResult> newSearchResults) {
        // Positions restart at 0 on every call, so they are indexes within this batch, not across
        // pages.
        int i = 0;
        for (SearchResult searchResult : newSearchResults) {
            EntityResultWithOrganicAds entityResultWithOrganicAds = new EntityResultWithOrganicAds(searchResult, null, i++);
            CommonSearchResult commonSearchResult = new CommonSearchResult(CommonSearchResult.CommonSearchResultType.entityResultWithOrganicAds,
                    entityResultWithOrganicAds);
            searchResults.add(commonSearchResult);
        }
    }

    public static ArrayList<CommonSearchResult> wrapEntity(Entity entity) {
        ArrayList<CommonSearchResult> list = new ArrayList<>();
        if (entity != null) {
            // Wraps the entity in an otherwise empty SearchResult; a null entity yields an empty
            // list.
            SearchResult temp = new SearchResult();
            temp.entity = entity;
            return wrapSearchResult(temp);
        }
        return list;
    }

    public static ArrayList<CommonSearchResult> wrapSearchResult(SearchResult entity) {
        ArrayList<CommonSearchResult> list = new ArrayList<>();
        if (entity != null) {
            EntityResultWithOrganicAds entityResultWithOrganicAds = new EntityResultWithOrganicAds(entity, null, 0);
            CommonSearchResult commonSearchResult =
                    new CommonSearchResult(CommonSearchResult.CommonSearchResultType.entityResultWithOrganicAds,
                            entityResultWithOrganicAds);
            // The id joins the entity id and the current time in milliseconds, so wrapping the
            // same entity twice normally gives different ids; it is empty when there is no inner
            // entity.
            commonSearchResult.iid = entity.entity == null ? "" : (entity.entity.entityId + "" + System.currentTimeMillis());
            list.add(commonSearchResult);
        }
        return list;
    }

}
