package com.fenvovel.entity.service.model.v4;

import com.fenvovel.entity.service.model.common.NameValue;
import java.util.List;

/**
 * Review of a place by one provider, as named items.
 */
public class Review {

    private String provider;

    private List<NameValue> items;

    public String getProvider() {
        return provider;
    }

    public List<NameValue> getItems() {
        return items;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setItems(List<NameValue> items) {
        this.items = items;
    }
}
