/*
 * Groups context strings and transaction tags for three data kinds, poi, address and knowledge.
 * EntityServiceConfig receives it through the incremental factories or setIncrementalConfig.
 */
package com.fenvovel.entity.bindings.android;

public class IncrementalConfig {
    /**
     * The fields are public and also reachable through the getters and setters, so both paths read
     * and write the same value; all start null.
     */
    public String poiContext;
    /**
     * Each kind has a context and a transaction tag, set independently of each other and of the
     * other kinds.
     */
    public String poiTransactionTag;
    public String addressContext;
    public String addressTransactionTag;
    public String knowledgeContext;
    public String knowledgeTransactionTag;

    public String getAddressContext() {
        return addressContext;
    }

    public String getAddressTransactionTag() {
        return addressTransactionTag;
    }

    public String getKnowledgeContext() {
        return knowledgeContext;
    }

    public String getKnowledgeTransactionTag() {
        return knowledgeTransactionTag;
    }

    public String getPoiContext() {
        return poiContext;
    }

    public String getPoiTransactionTag() {
        return poiTransactionTag;
    }

    public void setAddressContext(String addressContext) {
        this.addressContext = addressContext;
    }

    public void setAddressTransactionTag(String addressTransactionTag) {
        this.addressTransactionTag = addressTransactionTag;
    }

    public void setKnowledgeContext(String knowledgeContext) {
        this.knowledgeContext = knowledgeContext;
    }

    public void setKnowledgeTransactionTag(String knowledgeTransactionTag) {
        this.knowledgeTransactionTag = knowledgeTransactionTag;
    }

    public void setPoiContext(String poiContext) {
        this.poiContext = poiContext;
    }

    public void setPoiTransactionTag(String poiTransactionTag) {
        this.poiTransactionTag = poiTransactionTag;
    }
}
