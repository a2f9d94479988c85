package com.fenvovel.entity.service.model.v4;

import java.util.List;

/**
 * A response whose results are entities.
 */
public interface EntityResponseWithResults {

    void addResult(Entity result);

    List<Entity> getResults();

    void setResults(List<Entity> results);

}
