/*
 * Collects every setting the entity services are built from: credentials, cloud endpoint, embedded
 * index and database paths, the native library path, per-operation timeouts, retry count and
 * initialization options. Static factories fill the fields suited to cloud, embedded, hybrid or
 * incremental setups and leave the rest null. Setters let callers adjust any field afterwards. The
 * private constructors chain, so each layer adds only its own fields on top of the index path and
 * endpoint. AndroidEntityServiceManager.init hands one instance to all three services.
 */
package com.fenvovel.entity.bindings.android;

import app.speech.source.SourceType;

import com.fenvovel.entity.service.model.common.GeoPoint;

public class EntityServiceConfig {

    /**
     * Suggestion calls get the shorter default, 8000, while every other operation timeout starts
     * at 15000 and the retry count at 1. The setters below replace these values without any range
     * check.
     */
    private static final int DEFAULT_NUMBER_OF_RETRY = 1;
    private static final int DEFAULT_SUGGESTION_TIMEOUT = 8000;
    private static final int DEFAULT_TIMEOUT = 15000;
    private int suggestionTimeout = DEFAULT_SUGGESTION_TIMEOUT;
    private int searchTimeout = DEFAULT_TIMEOUT;
    private int detailTimeout = DEFAULT_TIMEOUT;
    private int rgcTimeout = DEFAULT_TIMEOUT;
    private int dtsTimeout = DEFAULT_TIMEOUT;
    private int dtsFilterTimeout = DEFAULT_TIMEOUT;
    private int exitSearchTimeout = DEFAULT_TIMEOUT;
    private int wordSuggestionTimeout = DEFAULT_TIMEOUT;
    private int discoverTimeout = DEFAULT_TIMEOUT;
    private int numberOfRetry = DEFAULT_NUMBER_OF_RETRY;

    /**
     * Initialization defaults: asynchronous start at normal thread priority, embedded
     * personalization off, no starting location, and Onboard as the search mode.
     */
    private boolean asyncInitialization = true;
    private boolean enableEmbeddedPersonalization = false;
    private GeoPoint initLocation = null;
    private SourceType searchMode = SourceType.Onboard;
    private int ansycInitThreadPriority = Thread.NORM_PRIORITY;

    /**
     * Credential and path fields start null and are filled only by the factories or setters; which
     * ones get set depends on the factory chosen.
     */
    private String apiKey;
    private String apiSecret;
    private String cloudEndPoint;
    private String entitySource;
    private String geoSource;
    private String embeddedIndexPath;
    private String baselineDBPath;
    private String actionLogDBPath;
    private String entitySoFilePath;

    /**
     * Stays false unless setEmbeddedSearchPreferred is called; no factory sets it.
     */
    private boolean isEmbeddedSearchPreferred;

    /**
     * Null unless an incremental factory or setIncrementalConfig supplies one.
     */
    private IncrementalConfig incrementalConfig;

    /**
     * Sets only the index path, the endpoint and the two source strings; credentials, library path
     * and incremental config stay null.
     */
    public static EntityServiceConfig createEntityServiceConfigWithDataSource(String entitySource,
                                                                              String geoSource,
                                                                              String embeddedIndexPath,
                                                                              String cloudEndPoint) {
        EntityServiceConfig config = new EntityServiceConfig(embeddedIndexPath, cloudEndPoint);
        config.setEntitySource(entitySource);
        config.setGeoSource(geoSource);
        return config;
    }

    public static EntityServiceConfig createCloudEntityServiceConfig(String apiKey, String apiSecret, String cloudEndPoint, String entitySoFilePath) {
        // Passes null for the index path, so isEmbeddedDataAvailable reports false for configs
        // made here.
        return new EntityServiceConfig(apiKey, apiSecret, null, cloudEndPoint, entitySoFilePath);
    }

    public static EntityServiceConfig createEmbeddedEntityServiceConfig(String apiKey, String apiSecret, String embeddedIndexPath, String entitySoFilePath) {
        // Passes null for the cloud endpoint, so only the embedded data is configured.
        return new EntityServiceConfig(apiKey, apiSecret, embeddedIndexPath, null, entitySoFilePath);
    }

    public static EntityServiceConfig createEmbeddedIncrementalEntityServiceConfig(String apiKey, String apiSecret, IncrementalConfig config, String embeddedIndexPath, String entitySoFilePath) {
        // Same as the embedded factory, but also stores the incremental config. The parameter
        // named config here is that IncrementalConfig, not this class.
        return new EntityServiceConfig(config, apiKey, apiSecret, embeddedIndexPath, null, entitySoFilePath);
    }

    public static EntityServiceConfig createHybridEntityServiceConfig(String apiKey, String apiSecret, String embeddedIndexPath, String cloudEndPoint, String entitySoFilePath) {
        // Sets both the index path and the endpoint, so both embedded data and cloud are
        // configured.
        return new EntityServiceConfig(apiKey, apiSecret, embeddedIndexPath, cloudEndPoint, entitySoFilePath);
    }

    public static EntityServiceConfig createHybridIncrementalEntityServiceConfig(String apiKey, String apiSecret, IncrementalConfig config, String embeddedIndexPath, String cloudEndPoint, String entitySoFilePath) {
        // Hybrid setup plus the incremental config, built through the widest constructor.
        return new EntityServiceConfig(config, apiKey, apiSecret, embeddedIndexPath, cloudEndPoint, entitySoFilePath);
    }

    public String getActionLogDBPath() {
        return actionLogDBPath;
    }

    public int getAnsycInitThreadPriority() {
        return ansycInitThreadPriority;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }

    public String getBaselineDBPath() {
        return baselineDBPath;
    }

    public String getCloudEndPoint() {
        return cloudEndPoint;
    }

    public int getDetailTimeout() {
        return detailTimeout;
    }

    public int getDiscoverTimeout() {
        return discoverTimeout;
    }

    public int getDtsFilterTimeout() {
        return dtsFilterTimeout;
    }

    public int getDtsTimeout() {
        return dtsTimeout;
    }

    /**
     * Returns the same field as getActionLogDBPath; there is no separate embedded path.
     */
    public String getEmbeddedActionLogDBPath() {
        return actionLogDBPath;
    }

    public String getEmbeddedIndexPath() {
        return embeddedIndexPath;
    }

    public String getEntitySoFilePath() {
        return entitySoFilePath;
    }

    public String getEntitySource() {
        return entitySource;
    }

    public int getExitSearchTimeout() {
        return exitSearchTimeout;
    }

    public String getGeoSource() {
        return geoSource;
    }

    public IncrementalConfig getIncrementalConfig() {
        return incrementalConfig;
    }

    public GeoPoint getInitLocation() {
        return initLocation;
    }

    public int getNumberOfRetry() {
        return numberOfRetry;
    }

    public int getRgcTimeout() {
        return rgcTimeout;
    }

    public SourceType getSearchMode() {
        return searchMode;
    }

    public int getSearchTimeout() {
        return searchTimeout;
    }

    public int getSuggestionTimeout() {
        return suggestionTimeout;
    }

    public int getWordSuggestionTimeout() {
        return wordSuggestionTimeout;
    }

    public boolean isAsyncInitialization() {
        return asyncInitialization;
    }

    public boolean isEmbeddedDataAvailable() {
        // True only when the index path is neither null nor empty. Any non-empty string counts,
        // whether or not a file exists there.
        return embeddedIndexPath != null && !embeddedIndexPath.isEmpty();
    }

    public boolean isEmbeddedSearchPreferred() {
        return isEmbeddedSearchPreferred;
    }

    public boolean isEnableEmbeddedPersonalization() {
        return enableEmbeddedPersonalization;
    }

    public void setActionLogDBPath(String actionLogDBPath) {
        this.actionLogDBPath = actionLogDBPath;
    }

    public void setAnsycInitThreadPriority(int ansycInitThreadPriority) {
        this.ansycInitThreadPriority = ansycInitThreadPriority;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setApiSecret(String apiSecret) {
        this.apiSecret = apiSecret;
    }

    /**
     * Changes only the flag that isAsyncInitialization returns; the thread priority is kept either
     * way.
     */
    public void setAsyncInitialization(boolean asyncInitialization) {
        this.asyncInitialization = asyncInitialization;
    }

    public void setBaselineDBPath(String baselineDBPath) {
        this.baselineDBPath = baselineDBPath;
    }

    /**
     * A config built by an embedded factory has a null endpoint until this is called.
     */
    public void setCloudEndPoint(String cloudEndPoint) {
        this.cloudEndPoint = cloudEndPoint;
    }

    public void setDetailTimeout(int detailTimeout) {
        this.detailTimeout = detailTimeout;
    }

    public void setDiscoverTimeout(int discoverTimeout) {
        this.discoverTimeout = discoverTimeout;
    }

    public void setDtsFilterTimeout(int dtsFilterTimeout) {
        this.dtsFilterTimeout = dtsFilterTimeout;
    }

    public void setDtsTimeout(int dtsTimeout) {
        this.dtsTimeout = dtsTimeout;
    }

    /**
     * Changing the index path after construction also changes what isEmbeddedDataAvailable
     * returns.
     */
    public void setEmbeddedIndexPath(String embeddedIndexPath) {
        this.embeddedIndexPath = embeddedIndexPath;
    }

    public void setEmbeddedSearchPreferred(boolean isEmbeddedSearchPreferred) {
        this.isEmbeddedSearchPreferred = isEmbeddedSearchPreferred;
    }

    public void setEnableEmbeddedPersonalization(boolean enableEmbeddedPersonalization) {
        this.enableEmbeddedPersonalization = enableEmbeddedPersonalization;
    }

    public void setEntitySource(String entitySource) {
        this.entitySource = entitySource;
    }

    public void setExitSearchTimeout(int exitSearchTimeout) {
        this.exitSearchTimeout = exitSearchTimeout;
    }

    public void setGeoSource(String geoSource) {
        this.geoSource = geoSource;
    }

    public void setIncrementalConfig(IncrementalConfig incrementalConfig) {
        this.incrementalConfig = incrementalConfig;
    }

    public void setInitLocation(GeoPoint initLocation) {
        this.initLocation = initLocation;
    }

    public void setNumberOfRetry(int numberOfRetry) {
        this.numberOfRetry = numberOfRetry;
    }

    public void setRgcTimeout(int rgcTimeout) {
        this.rgcTimeout = rgcTimeout;
    }

    public void setSearchMode(SourceType searchMode) {
        this.searchMode = searchMode;
    }

    public void setSearchTimeout(int searchTimeout) {
        this.searchTimeout = searchTimeout;
    }

    public void setSuggestionTimeout(int suggestionTimeout) {
        this.suggestionTimeout = suggestionTimeout;
    }

    public void setWordSuggestionTimeout(int wordSuggestionTimeout) {
        this.wordSuggestionTimeout = wordSuggestionTimeout;
    }

    /**
     * Base constructor that every other one chains to. It sets only the index path and endpoint,
     * leaving everything else at the field defaults.
     */
    private EntityServiceConfig(String embeddedIndexPath, String cloudEndPoint) {
        this.embeddedIndexPath = embeddedIndexPath;
        this.cloudEndPoint = cloudEndPoint;
    }

    private EntityServiceConfig(String apiKey, String apiSecret, String embeddedIndexPath, String cloudEndPoint, String entitySoFilePath) {
        // Reuses the two-argument constructor for the index path and endpoint, then adds the
        // credentials and library path.
        this(embeddedIndexPath, cloudEndPoint);
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.entitySoFilePath = entitySoFilePath;
    }

    private EntityServiceConfig(IncrementalConfig incrementalConfig, String apiKey, String apiSecret, String embeddedDataPath, String cloudEndPoint, String entitySoFilePath) {
        // Chains to the five-argument constructor, so incremental configs get every field the
        // plain factories set, plus incrementalConfig.
        this(apiKey, apiSecret, embeddedDataPath, cloudEndPoint, entitySoFilePath);
        this.incrementalConfig = incrementalConfig;
    }
}
