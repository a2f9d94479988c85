package com.fenvovel.app.android.jni;

/**
 * This class contains all the data structures and type definitions associated
 * with the TnMapGLEngine library
 */

public class GLEngineJNI
{
	// JNI library
	static {
		// If loading fails, the Throwable is only printed. The class still initializes, and the
		// first native call then throws UnsatisfiedLinkError instead of failing here.
		try {
			System.loadLibrary("GLEngineJNI");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	// Engine native interface ids
	private long engineId;
	/**
	 * Nothing in Java reads these handles. They are set only by the private constructor, which no
	 * Java code calls, and the only factory shown is the native CreateMapEngine. Renaming or
	 * retyping these fields or the constructor parameters changes the names and signatures JNI
	 * code has to resolve.
	 */
	private long renderInterfaceId;
	private long clientSupportId;
	private long proxyFactoryId;
	
	// Constructor
	private GLEngineJNI(long engineId, long renderInterfaceId, long clientSupportId, long proxyFactoryId)
	{
		this.engineId = engineId;
		this.renderInterfaceId = renderInterfaceId;
		this.clientSupportId = clientSupportId;
		this.proxyFactoryId = proxyFactoryId;
	}
	
	/**
	 * Calculates region.
	 * 
	 * @param viewportId
	 *            id of the viewport.
	 * @param minLatDegrees
	 *            minimum latitude.
	 * @param minLonDegrees
	 *            minimum longitude.
	 * @param maxLatDegrees
	 *            maximum latitude.
	 * @param maxLonDegrees
	 *            maximum longitude.
	 * @param left
	 *            left border (pixels).
	 * @param top
	 *            top border (pixels).
	 * @param right
	 *            right border (pixels).
	 * @param bottom
	 *            bottom border (pixels).
	 * @param transform
	 *            calculated transform matrix.
	 * @param outMinLatLon
	 *            calculated top-left latlon.
	 * @param outMaxLatLon
	 *            calculated bottom-right latlon.
	 * @return true on success.
	 */
	public boolean CalcRegion(long viewportId,
							  double minLatDegrees,
							  double minLonDegrees,
							  double maxLatDegrees,
							  double maxLonDegrees,
							  int left,
							  int top,
							  int right,
							  int bottom,
							  float transform[],
							  double outMinLatLon[],
							  double outMaxLatLon[])
	{
		// Passes quickPrescan as false, so this overload always requests the accurate, slower
		// calculation. Results come back through transform, outMinLatLon and outMaxLatLon, which
		// the caller allocates.
		return CalcRegion(viewportId, minLatDegrees, minLonDegrees, maxLatDegrees, maxLonDegrees, left, top, right, bottom, transform, outMinLatLon, outMaxLatLon, false);
	}
	
	/**
	 * Factory for building annotations.
	 * 
	 * @param viewportId
	 *            The id of the viewport for which this annotation is to be
	 *            displayed.
	 * @param params
	 *            Custom object containing parameters.
	 */
	public long CreateAnnotation(long viewportId, TnMapAnnotationParams params) {
		// Passes 0 for both the optional collision group id and the optional pickable id.
		return CreateAnnotation(viewportId, params, 0, 0);
	}
	
	/**
	 * Factory for creating billboards.
	 * 
	 * @param viewportId
	 *            The id of the viewport for which this annotation is to be
	 *            displayed.
	 * @param params
	 *            Object containing parameters.
	 */
	public long CreateBillboard(long viewportId, TnMapBillboardParams params) {
		// Passes 0 for the optional collision group id.
		return CreateBillboard(viewportId, params, 0);
	}
	
	/**
	 * Gets the default annotation parameters for the default type of
	 * annotation.
	 * 
	 * @param viewportId
	 *            The id of the viewport for which this annotation is to be
	 *            displayed.
	 * @param color
	 *            Color for the default parameters.
	 * @return Struct of default annotation parameters.
	 */
	public TnMapAnnotationParams GetDefaultAnnotationParams(long viewportId, String color) {
		// Type 0 is ANNOTATION_FIXED, so these are the defaults for fixed annotations.
		return GetDefaultAnnotationParams(viewportId, color, 0);
	}
	
	/**
	 * Highlights a route on the map.
	 * 
	 * @param viewportId
	 *            Id of viewport in which to highlight route.
	 * @param routeName
	 *            Name of the route to highlight.
	 * @return true on success.
	 */
	public boolean HighlightRoute(long viewportId, String routeName) {
		// Method 0 is eHighlightMethod_Desaturate, which leaves the background saturated.
		return HighlightRoute(viewportId, routeName, 0);
	}
	
	/**
	 * Sets the location of the annotation.
	 * 
	 * @param annotationId
	 *            The id of the annotation to update.
	 */
	public void SetAnnotationLocation(long annotationId, double latitudeDegrees, double longitudeDegrees) {
		// Zero pixel offsets place an on-screen annotation exactly at the given coordinate.
		SetAnnotationLocation(annotationId, latitudeDegrees, longitudeDegrees, 0.0, 0.0);
	}
	
	/**
	 * Creates the engine interface and necessary services.
	 * 
	 * @param config
	 *            Engine config.
	 * @param pathResourceConfig
	 *            Path to resource directory.
	 * @param pathData
	 *            Path to data directory.
	 * @return Interface to the map engine which manages the current scene.
	 */
	public static native GLEngineJNI CreateMapEngine(long config, String pathResourceConfig, String pathData);
	
	/**
	 * Destroys the engine interface and necessary services.
	 * 
	 * @param mapEngine
	 *            Engine interface to destroy.
	 */
	public static native void DestroyMapEngine(GLEngineJNI mapEngine);
	
	/**
	 * Gets the version number.
	 * 
	 * @return Version number of the binary.
	 */
	public static String GetVersionNumber() {
		// This is a Java literal, not queried from the loaded library. It reports this value
		// whichever GLEngineJNI binary was actually loaded.
		return "2.5.1";
	}
	
	/**
	 * Gets the default engine config.
	 * 
	 * @return Default config.
	 */
	public static native long GetDefaultEngineConfig();
	
	/**
	 * Add the specified config.
	 * 
	 * @param config
	 *            Config to modify.
	 * @param pathDataConfig
	 *            Path to config file.
	 * @return true on success.
	 */
	public static native boolean AddEngineConfig(long config, String pathDataConfig);
	
	/**
	 * Add the specified config.
	 * 
	 * @param config
	 *            Config to modify.
	 * @param data
	 *            Config file data.
	 * @return true on success.
	 */
	public static native boolean AddEngineConfig(long config, byte[] data);
	
	// Log notification levels
	public static final int TnLogDisabled = 0;
	/**
	 * Levels rise with verbosity, from TnLogDisabled at 0 to TnVerbose at 4. These are values for
	 * SetTopicLevel and SetAllTopicLevels.
	 */
	public static final int TnLogError = 1;
	public static final int TnLogWarning = 2;
	public static final int TnInfo = 3;
	public static final int TnVerbose = 4;
	
	/**
	 * Gets the list of available log topics.
	 * 
	 * @return Available log topics.
	 */
	public static native String[] GetLogTopics();
	
	/**
	 * Set specific log topic notification level.
	 * 
	 * @param topic
	 *            Topic to set the notification level.
	 * @param notificationLevel
	 *            Notification level.
	 */
	public static native void SetTopicLevel(String topic, int notificationLevel);
	
	/**
	 * Set notification level of all topics to specific level.
	 * 
	 * @param notificationLevel
	 *            Notification level.
	 */
	public static native void SetAllTopicLevels(int notificationLevel);
	
	/**
	 * Sets the resource configuration path.
	 */
	public static native void SetResourceConfigPath(String path);
	
	/**
	 * Allows any platform to determine if any custom data should be used.
	 * 
	 * @param flags
	 *            Custom data flags.
	 */
	public static native void SetDataCustomFlag(int flags);
	
	/**
	 * Add the specified config.
	 * 
	 * @param pathDataConfig
	 *            Path to config file.
	 * @return true on success.
	 */
	public native boolean AddConfig(long config, String pathDataConfig);
	
	/**
	 * Add the specified config.
	 * 
	 * @param data
	 *            Config file data.
	 * @return true on success.
	 */
	public native boolean AddConfig(long config, byte[] data);
	
	/**
	 * Gets the default config.
	 * 
	 * @return Default config.
	 */
	public native long GetDefaultConfig();
	
	/**
	 * Gets the base tile size.
	 * 
	 * @return Base tile size.
	 */
	public native int GetBaseTileSize();
	
	// Terrain grid resolutions
	public static final int eTerrainGridResolution_32 = 0;
	/**
	 * The value is an index, not the grid size: the size is 32 << value. For example,
	 * eTerrainGridResolution_256 is 3, and 32 << 3 = 256. Passing 256 itself matches no constant.
	 */
	public static final int eTerrainGridResolution_64 = 1;
	public static final int eTerrainGridResolution_128 = 2;
	public static final int eTerrainGridResolution_256 = 3;
	
	/**
	 * Sets the terrain grid resolution.
	 * 
	 * @param resolution
	 *            Grid resolution for vehicle terrain positioning.
	 */
	public native void SetTerrainGridResolution(int resolution);
	
	// Raster types
	public final static int eRasterEnable_Aerial = 0;					// Aerial metaphase
	/**
	 * These are values for EnableRasterType. Each call replaces the previously enabled type, and
	 * eRasterEnable_NONE turns rasters off.
	 */
	public final static int eRasterEnable_AerialWithLabels = 1;			// Aerial with labels metaphase
	public final static int eRasterEnable_Road = 2;						// Road metaphase
	public final static int eRasterEnable_TerrainAerial = 3;			// Terrain based aerial
	public final static int eRasterEnable_TerrainAerialWithLabels = 4;	// Terrain based aerial with labels
	public final static int eRasterEnable_TerrainRoad = 5;				// Terrain based road
	public final static int eRasterEnable_HeightmapAsRaster = 6;		// Heightmap as a raster
	public final static int eRasterEnable_NONE = 7;						// No rasters
	
	/**
	 * Enable specific raster type for display.
	 * 
	 * Only one raster type can be enabled at any one time.  This will override any previously enabled raster type.
	 * 
	 * @param rasterType Raster type.
	 */
	public native void EnableRasterType(long viewportId, int rasterType);
	
	/**
	 * Create a new Viewport.
	 * 
	 * @param fieldOfView Field of view.
	 * @param left Left pixel boundary.
	 * @param top Top pixel boundary.
	 * @param width Width.
	 * @param height Height.
	 * @param nearDistance Near plane distance.
	 * @param farDistance Far plane distance.
	 * @param latitudeDegrees Initial latitude position.
	 * @param longitudeDegrees Initial longitude position.
	 * 
	 * @return Handle/identifier of viewport.
	 */
	public native long CreateView(long configId, float fieldOfView, int left, int top, int width, int height, float nearDistance, float farDistance, double latitudeDegrees, double longitudeDegrees);
	
	/**
	 * Create a new Viewport.
	 * 
	 * @param left Left pixel boundary.
	 * @param top Top pixel boundary.
	 * @param width Width.
	 * @param height Height.
	 * @param nearDistance Near plane distance.
	 * @param farDistance Far plane distance.
	 * @param latitudeDegrees Initial latitude position.
	 * @param longitudeDegrees Initial longitude position.
	 * 
	 * @return Handle/identifier of viewport.
	 */
	public native long CreateView(long configId, int left, int top, int width, int height, float nearDistance, float farDistance, double latitudeDegrees, double longitudeDegrees);
	
	/**
	 * Resizes the viewport.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param left Left pixel boundary.
	 * @param top Top pixel boundary.
	 * @param width Width.
	 * @param height Height.
	 * 
	 * @return True on success.
	 */
	public native boolean ResizeView(long viewportId, int left, int top, int width, int height);
	
	/**
	 * Resizes the viewport.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param left Left pixel boundary.
	 * @param top Top pixel boundary.
	 * @param width Width.
	 * @param height Height.
	 * @param nearDistance Near plane distance.
	 * @param farDistance Far plane distance.
	 * 
	 * @return True on success.
	 */
	public native boolean ResizeView(long viewportId, int left, int top, int width, int height, float nearDistance, float farDistance);
	
	/**
	 * Deletes the viewport and all of its associated data and resources.
	 * 
	 * True if item deleted.
	 * 
	 * @param viewportId Identifier of viewport.
	 */
	public native boolean DeleteView(long viewportId);
	
	/**
	 * Disables the viewport.  Disabled viewports are ignored on update and render.
	 * 
	 * True if item disabled.
	 * 
	 * @param viewportId Identifier of viewport.
	 */
	public native boolean DisableView(long viewportId);
	
	/**
	 * Enables the viewport.  Enabled viewports are updated and rendered.
	 * 
	 * True if item enabled.
	 * 
	 * @param viewportId Identifier of viewport.
	 */
	public native boolean EnableView(long viewportId);
	
	/**
	 * Handles an activity related event by reloading resources, flushing caches, etc... as needed.
	 * 
	 * @param event Event type.
	 */
	public native void Notify(long viewportId, int event);
	
	// Graphic color formats
	public static final int eColorFormat_Alpha = 0;
	/**
	 * These are values for the format argument of AddAnnotationGraphic and AddCategoryGraphic. The
	 * S3TC and PVRTC entries are block-compressed texture formats, so for those the byte array
	 * holds compressed blocks, not one entry per pixel.
	 */
	public static final int eColorFormat_Alpha16 = 1;
	public static final int eColorFormat_LuminanceAlpha = 2;
	public static final int eColorFormat_RGB = 3;
	public static final int eColorFormat_RGBA = 4;
	public static final int eColorFormat_RGB_S3TC_DXT1 = 5;
	public static final int eColorFormat_RGBA_S3TC_DXT1 = 6;
	public static final int eColorFormat_RGBA_S3TC_DXT3 = 7;
	public static final int eColorFormat_RGBA_S3TC_DXT5 = 8;
	public static final int eColorFormat_RGB_PVRTC_4BPPV1 = 9;
	public static final int eColorFormat_RGB_PVRTC_2BPPV1 = 10;
	public static final int eColorFormat_RGBA_PVRTC_4BPPV1 = 11;
	public static final int eColorFormat_RGBA_PVRTC_2BPPV1 = 12;
	
	/**
	 * Adds an annotation graphic to the engine interface and returns it's unique graphic id.
	 * 
	 * Multiple calls to add the same graphic by filename will not generate additional textures.
	 * The unique id from the original request will be returned.
	 * 
	 * If the same texture is to be added by filename and data, there is no guarantee as to which
	 * request will succeed.
	 * 
	 * @param filenameGraphic File name of graphic to add.
	 * 
	 * @return Unique annotation graphic texture id.  0 = Error.
	 */
	public native long AddAnnotationGraphic(String filenameGraphic);
	
	/**
	 * Adds an annotation graphic to the engine interface and returns it's unique graphic id.
	 * 
	 * Multiple calls to add the same graphic by filename will not generate additional textures.
	 * The unique id from the original request will be returned.
	 * 
	 * If the same texture is to be added by filename and data, there is no guarantee as to which
	 * request will succeed.
	 * 
	 * @param graphic Graphic data.
	 * @param width Width (in pixels) of graphic (image).
	 * @param height Height (in pixels) of graphic.
	 * 
	 * @return Unique annotation graphic texture id.  0 = Error.
	 */
	public native long AddAnnotationGraphic(byte[] graphic, int width, int height);
	
	/**
	 * Adds an annotation graphic to the engine interface and returns it's unique graphic id.
	 * 
	 * Multiple calls to add the same graphic by filename will not generate additional textures.
	 * The unique id from the original request will be returned.
	 * 
	 * If the same texture is to be added by filename and data, there is no guarantee as to which
	 * request will succeed.
	 * 
	 * @param graphic Graphic data.
	 * @param width Width (in pixels) of graphic (image).
	 * @param height Height (in pixels) of graphic.
	 * @param format Image format.
	 * 
	 * @return Unique annotation graphic texture id.  0 = Error.
	 */
	public native long AddAnnotationGraphic(byte[] graphic, int width, int height, int format);
	
	/**
	 * Removes an existing annotation graphic.
	 * 
	 * @param graphicId Unique annotation graphic texture id.
	 * 
	 * @return True on success.
	 */
	public native boolean RemoveAnnotationGraphic(long graphicId);
	
	/**
	 * Adds default category icons for the specified category id.
	 */
	public native void AddCategoryWithoutGraphic(int category);
	
	/**
	 * Adds user defined category icon for the specified category id.
	 */
	public native void AddCategoryGraphic(int categoryId, String filenameIcon);
	
	/**
	 * Adds user defined category icon for the specified category id.
	 */
	public native void AddCategoryGraphic(int categoryId, byte[] iconData, int iconWidth, int iconHeight);
	
	/**
	 * Adds user defined category icon for the specified category id.
	 */
	public native void AddCategoryGraphic(int categoryId, byte[] iconData, int iconWidth, int iconHeight, int format);
	
	/**
	 * Returns the annotation layer of the specified category id.
	 * 
	 * @return Annotation layer of the category if found.  Otherwise, eTnMapLayer_NoLayer is returned.
	 */
	public native int GetCategoryLayer(int categoryId);
	
	/**
	 * Adds a new model.
	 * 
	 * @return Negative value on failure.  Otherwise, the id of the new model is returned.
	 */
	public native long AddModel(String modelFile);
	
	/**
	 * Adds a new model.
	 * 
	 * @return Negative value on failure.  Otherwise, the id of the new model is returned.
	 */
	public native long AddModel(byte[] modelData, int modelDataSize);
	
	/**
	 * Adds a new model instance to the specified viewport.
	 * 
	 * @return Negative value on failure.  Otherwise, the id of the new model instance is returned.
	 */
	public native long AddModelInstance(long modelId, long viewportId);
	
	/**
	 * Removes an existing model.
	 * 
	 * @return True on success.
	 */
	public native boolean RemoveModel(long modelId);
	
	/**
	 * Removes an existing model instance.
	 * 
	 * @return True on success.
	 */
	public native boolean RemoveModelInstance(long modelId, long modelInstanceId);
	
	/**
	 * Sets the color scaling on a model.  Use this to change the opacity level.
	 * 
	 * @param modelId Identifier of model.
	 * @param colorAlpha Color/transparency level.  Valid values are 0 to 255.
	 */
	public native boolean SetModelAlphaValue(long modelId, int colorAlpha);
	
	/**
	 * Scene annotation Id.
	 */
	public static final int ANNOTATION_FIXED = 0;
	/**
	 * These are values for annotationType in AddModelAnnotation, GetDefaultAnnotationParams and
	 * TnMapAnnotationParams. The two-argument GetDefaultAnnotationParams uses 0.
	 */
	public static final int ANNOTATION_BILLBOARD = 1;
	public static final int ANNOTATION_SPRITE = 2;
	public static final int ANNOTATION_SPLATTED = 3;
	public static final int ANNOTATION_2D = 4;
	public static final int ANNOTATION_SCREEN = 5;
	public static final int ANNOTATION_SCREEN_BLOOM = 6;
	public static final int ANNOTATION_SCREEN_BILLBOARD_LABEL = 7;
	public static final int ANNOTATION_SCREEN_BILLBOARD_ICON = 8;
	
	/**
	 * Factory for building annotations.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param annotationType Type of annotation to create.
	 * @param latitudeDegrees Latitude (degrees).
	 * @param longitudeDegrees Longitude (degrees).
	 * @param meterHeight Height (meters).
	 * 
	 * @return If greater than 0, then the id of created annotation.  Otherwise, an error occurred.
	 */
	public native long AddModelAnnotation(long viewportId, int annotationType, long modelId, double latitudeDegrees, double longitudeDegrees, double meterHeight);
	
	/**
	 * Factory for building annotations.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param annotationType Type of annotation to create.
	 * @param latitudeDegrees Latitude (degrees).
	 * @param longitudeDegrees Longitude (degrees).
	 * @param meterHeight Height (meters).
	 * 
	 * @return If greater than 0, then the id of created annotation.  Otherwise, an error occurred.
	 */
	public native long AddModelAnnotation(long viewportId, int annotationType, long modelId, double latitudeDegrees, double longitudeDegrees, double meterHeight, long categoryId);
	
	/**
	 * Factory for building annotations.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param params Annotation parameters.
	 * @param groupId Identifier of annotation group for collision detection (Optional).
	 * @param pickableId Identifier of pickable (Optional).
	 * 
	 * @return If greater than 0, then the id of created annotation.  Otherwise, an error occurred.
	 */
	public native long CreateAnnotation(long viewportId, TnMapAnnotationParams params, long groupId, long pickableId);
	
	/**
	 * Factory for creating billboards.
	 * 
	 * @param viewportId An identifier of viewport.
	 * @param params Annotation parameters to include billboard information.
	 * @param groupId Identifier of annotation group for collision detection (Optional).
	 * 
	 * @return If greater than 0, then the id of created billboard.  Otherwise, an error occurred.
	 */
	public native long CreateBillboard(long viewportId, TnMapBillboardParams params, long groupId);
	
	/**
	 * Gets the default annotation parameters for a particular type of annotation.
	 * 
	 * @param viewportId An identifier of viewport.
	 * @param annotationColorHex Color for the default parameters.
	 * @param annotationType Type of annotation to get parameters.
	 * 
	 * @return If not null, then annotation parameters.
	 */
	public native TnMapAnnotationParams GetDefaultAnnotationParams(long viewportId, String annotationColorHex, int annotationType);
	
	/**
	 * Gets default arrow parameters for route turn arrows.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param color Color to apply to any empty data members.
	 * 
	 * @return If not null, then default arrow parameters.
	 */
	public native TnMapArrowParams GetDefaultArrowParams(long viewportId, String color);
	
	/**
	 * Gets default billboard parameters.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param color Color to apply to any empty data members.
	 * 
	 * @return If not null, then default billboard parameters.
	 */
	public native TnMapBillboardParams GetDefaultBillboardParams(long viewportId, String color);
	
	/**
	 * Updates a screen based (2D) annotation.  This is used for repositioning.
	 * 
	 * @param annotationId Id of annotation to update.
	 * @param x X coordinate of top left on screen.
	 * @param y Y coordinate of top left on screen.
	 * @param width Width of annotation.
	 * @param height Height of annotation.
	 * 
	 * @return true on success, false on failure.
	 */
	public native boolean Reposition2DAnnotation(long annotationId, int x, int y, int width, int height);
	
	/**
	 * Updates an annotation entry in the engine.
	 * 
	 * If the change requires a reset (usually attached to positional changes 
	 * (lat, lon, height) the annotation will hid and shown with the updated
	 * parameters.
	 * 
	 * @param viewportId ID of viewport to update.
	 * @param annotationParams Parameter data for all annotations to be updated keyed by ID.
	 * 
	 * @return true on success.
	 */
	public native boolean UpdateAnnotation(long viewportId, PickableParamPair[] annotationParams);
	
	/**
	 * Returns a screen space location for a given world position.
	 * 
	 * @param viewportId Identifier of viewport
	 * @param latLonHeight The center point of the region in world space: degreeLatitude, degreeLongitude, meterHeight
	 * @param result The resulting screen x and y of the world position.
	 * 
	 * @result True if the calculation was success and false if it was unable to complete.
	 */
	public native boolean WorldToViewport(long viewportId, LatLonHeight latLonHeight, Point2f result);
	
	/**
	 * Returns a world position for a given screen space location.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param xPixel Screen space pixel x value of point.
	 * @param yPixel Screen space pixel y value of point.
	 * @param result The resulting ground intersection in world space: degreeLatitude, degreeLongitude, meterHeight.
	 * 
	 * @result True if the calculation was success and false if it was unable to complete.
	 */
	public native boolean GetLatLon(long viewportId, int xPixel, int yPixel, LatLonHeight result);
	
	/**
	 * Updates the location of an existing annotation.
	 * 
	 * @param annotationId Identifier of annotation to update.
	 * @param latitudeDegrees Latitude (degrees).
	 * @param longitudeDegrees Longitude (degrees).
	 * @param pixelOffsetX Pixel offset in the X direction if on screen.
	 * @param pixelOffsetY Pixel Offset in the Y direction if on screen.
	 */
	public native void SetAnnotationLocation(long annotationId, double latitudeDegrees, double longitudeDegrees, double pixelOffsetX, double pixelOffsetY);
	
	/**
	 * Hides an existing annotation.
	 * 
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if hidden.
	 */
	public native boolean HideAnnotation(long annotationId);
	
	/**
	 * Hides an existing annotation.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if hidden.
	 */
	public native boolean HideAnnotation(long viewportId, long annotationId);
	
	/*
	 * Unhides an existing annotation.
	 * 
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if unhidden.
	 */
	public native boolean UnhideAnnotation(long annotationId);
	
	/*
	 * Unhides an existing annotation.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if unhidden.
	 */
	public native boolean UnhideAnnotation(long viewportId, long annotationId);
	
	/**
	 * Disables an existing annotation.
	 * This supports both billboards as well as fixed orientations.
	 * 
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if disabled.
	 */
	public native boolean DisableAnnotation(long annotationId);
	
	/**
	 * Disables an existing annotation.
	 * This supports both billboards as well as fixed orientations.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if disabled.
	 */
	public native boolean DisableAnnotation(long viewportId, long annotationId);
	
	/**
	 * Enables an existing annotation.
	 * This supports both billboards as well as fixed orientations.
	 * 
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if enabled.
	 */
	public native boolean EnableAnnotation(long annotationId);
	
	/**
	 * Enables an existing annotation.
	 * This supports both billboards as well as fixed orientations.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if enabled.
	 */
	public native boolean EnableAnnotation(long viewportId, long annotationId);
	
	/**
	 * Enables an existing annotation group.  This will enable all annotations
	 * that are a part of the group.
	 * 
	 * @param groupName Name of group.
	 */
	public native boolean EnableAnnotationByGroup(long viewportId, String groupName);

	/**
	 * Disables an existing annotation group.  This will disable all annotations
	 * that are a part of the group.
	 * 
	 * @param groupName Name of group.
	 */
	public native boolean DisableAnnotationByGroup(long viewportId, String groupName);
	
	// Scene annotation animation ids.
	public static final int eAnnotationAnimation_None = 0;		// Disables any previously enabled animation (e.g. Fade)
	/**
	 * These are values for animationMode in SetScreenAnnotationAnimation.
	 */
	public static final int eAnnotationAnimation_Fading = 1;	// Fading in and out for screen based annotations
	
	/**
	 * Sets animations for all associated screen-based (2D) annotations.
	 * 
	 * These include annotations attached to screen, bloomed and billboarded
	 * icon and labels.

	 * @param viewportId Identifier of viewport.
	 * @param animationMode Animation to apply
	 * @param reverse true = reverse the animation, false = apply the animation.
	 */
	public native void SetScreenAnnotationAnimation(long viewportId, int animationMode, boolean reverse);
	
	/**
	 * Removes an existing annotation.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param annotationId Unique identifier of annotation.
	 * 
	 * @return True if removed.
	 */
	public native boolean RemoveAnnotation(long viewportId, long annotationId);
	
	/**
	 * Clears an entire layer.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param layerId Identifer of layer to clear.
	 */
	public native void ClearAnnotationLayer(long viewportId, long layerId);
	
	/**
	 * Disables an annotation layer for rendering.  This is an optimization to reduce the
	 * rendering load on the pipeline.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param layerId Identifier of layer to disable.
	 * 
	 * @return True on success.
	 */
	public native boolean DisableAnnotationLayer(long viewportId, int layerId);
	
	/**
	 * Enables an annotation layer for rendering.  This is an optimization to reduce the
	 * rendering load on the pipeline.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param layerId Identifier of layer to enable.
	 * 
	 * @return True on success.
	 */
	public native boolean EnableAnnotationLayer(long viewportId, int layerId);
	
	/**
	 * Enables/disables annotation proxy layers for rendering.  This is an optimization to reduce the
	 * rendering load on the pipeline.
	 * @param viewportId Identifier of viewport.
	 * @param layerId Identifier of proxy layer to enable.
	 * @param value true = Enables the layer.
	 */
	public native void EnableAnnotationProxyLayer(long viewportId, int layerId, boolean value);
	
	/**
	 * Requests tile annotations be made available for display.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param layerMask Layer/category mask.  Each bit identifies a layer/category id.
	 * 
	 * @return True on success.
	 */
	public native boolean RequestTileAnnotations(long viewportId, int layerMask);

	/**
	 * Enables a collection of POI markers/annotations for a specific layer.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param annotationIds Array of Ids for a layer of annotations.
	 * @param radiusPixels Radius (pixels) around the viewport center to bloom annotations.
	 * 
	 * @return True on success.
	 */
	public native boolean Bloom(long viewportId, long[] annotationIds, float radiusPixels);
	
	/**
	 * Hides/shrivels annotations which are currently bloomed.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param annotationIds Array of Ids for a layer of annotations.
	 * 
	 * @return True on success, false = No annotations blooming.
	 */
	public native boolean Shrivel(long viewportId, long annotationIds[]);
	
	// Multitouch modes
	public static final int eMultiTouchMode_Invalid = -1;			// Invalid mode
	/**
	 * These are bit flags for SetMultiTouchMode and can be OR-ed. PanAndZoom is 1 | 2 = 3,
	 * PanAndZoomAndRotate is 1 | 2 | 4 = 7, and PanAndZoomAndTilt is 1 | 2 | 8 = 11. Auto is 0
	 * with no bits set. Invalid is -1 with all bits set, so compare for it by equality before
	 * testing bits.
	 */
	public static final int eMultiTouchMode_Auto = 0;				// Automatically detects the gestures.  All interactions are limited by the current interaction mode.
	public static final int eMultiTouchMode_Zoom = 1 << 0;			// Enables zoom only.
	public static final int eMultiTouchMode_Pan = 1 << 1;			// Enables pan only.
	public static final int eMultiTouchMode_Rotate = 1 << 2;		// Enables rotation only.
	public static final int eMultiTouchMode_Tilt = 1 << 3;			// Enables tilt only.
	public static final int eMultiTouchMode_PanAndZoom = eMultiTouchMode_Zoom | eMultiTouchMode_Pan;
	public static final int eMultiTouchMode_PanAndZoomAndRotate = eMultiTouchMode_Zoom | eMultiTouchMode_Pan | eMultiTouchMode_Rotate;
	public static final int eMultiTouchMode_PanAndZoomAndTilt = eMultiTouchMode_Zoom | eMultiTouchMode_Pan | eMultiTouchMode_Tilt;
	
	/**
	 * Handles a multi-touch event.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param id Identifier of touch to update.
	 * @param touchEvent Type of touch event.
	 * @param pointPrimary Primary touch point.
	 * @param pointSecondary Secondary touch point.
	 * 
	 * @return True on success.
	 */
	public native boolean HandleMultiTouchEvent(long viewportId, long id, int touchEvent, Point2f pointPrimary, Point2f pointSecondary);
	
	/**
	 * Handles a single touch event.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param id Identifier of touch to update.
	 * @param touchEvent Type of touch event.
	 * @param x Touch coordinate.
	 * @param y Touch coordinate.
	 * @param pressure Touch pressure.
	 * 
	 * @return True on success.
	 */
	public native boolean HandleTouchEvent(long viewportId, long id, int touchEvent, int x, int y, float pressure);
	
	// Touch events
	public static final int eTouchEvent_Invalid = -1;
	/**
	 * These are values for touchEvent in HandleTouchEvent and HandleMultiTouchEvent. Only 0 to 2
	 * describe an actual touch phase.
	 */
	public static final int eTouchEvent_Begin = 0;
	public static final int eTouchEvent_Move = 1;
	public static final int eTouchEvent_End = 2;
	
	// Interaction modes
	public static final int eInteractionMode_Invalid = -1;					// Invalidate mode.
	public static final int eInteractionMode_None = 0;						// No camera interaction to camera
	/**
	 * Despite the 1 << 0 and 1 << 1 spelling, these are exclusive values, not flags.
	 * RotateAroundPoint is 3, the same as PanAndZoom | FollowVehicle, so OR-ing two modes gives a
	 * third mode. Pass exactly one value to SetInteractionMode.
	 */
	public static final int eInteractionMode_PanAndZoom = 1 << 0;			// Pan/zoom
	public static final int eInteractionMode_FollowVehicle = 1 << 1;		// Follows GPS location/Direction
	public static final int eInteractionMode_RotateAroundPoint = 3;			// On-rail animation
	public static final int eInteractionMode_FreeLook = 4;					// Allows pitch/roll/yaw to be adjusted by user

	/**
	 * Gets the interaction mode.
	 * 
	 * @param viewportId Identifer of viewport.
	 * 
	 * @return Interaction mode.
	 */
	public native int GetInteractionMode(long viewportId);
	
	/**
	 * Gets the active multi-touch modes.
	 * 
	 * @param viewportId Identifer of viewport.
	 * 
	 * @return Active multi-touch modes.
	 */
	public native int GetMultiTouchMode(long viewportId);

	/**
	 * Sets the interaction mode.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param interactionMode Interaction mode to enable.
	 * 
	 * @return True on success.
	 */
	public native boolean SetInteractionMode(long viewportId, int interactionMode);
	
	/**
	 * Sets the active multi-touch modes.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param interactionMode Active multi-touch modes.
	 * 
	 * @return True on success.
	 */
	public native boolean SetMultiTouchMode(long viewportId, int interactionMode);

	// Rendering Modes
	public static final int eRenderingMode_Invalid = -1;		// Invalid rendering mode
	/**
	 * These are exclusive values for SetRenderingMode. Values 0 to 2 are 3D and 3 to 5 are 2D,
	 * each group ordered unoriented, north up, heading up.
	 */
	public static final int eRenderingMode_3D = 0;				// 3D, no orientation
	public static final int eRenderingMode_3DNorthUp = 1;		// 3D, north up orientation
	public static final int eRenderingMode_3DHeadingUp = 2;		// 3D, heading up orientation
	public static final int eRenderingMode_2D = 3;				// 2D only, with text
	public static final int eRenderingMode_2DNorthUp = 4;		// 2D, north up orientation
	public static final int eRenderingMode_2DHeadingUp = 5;		// 2D, heading up orientation
	
	/**
	 * Gets the rendering mode.
	 * 
	 * @param viewportId Identifier of viewport.
	 * 
	 * @return Vehicle rendering mode.
	 */
	public native int GetRenderingMode(long viewportId);
	
	/**
	 * Sets the rendering mode.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param renderMode Vehicle rendering mode.
	 * 
	 * @return True on success.
	 */
	public native boolean SetRenderingMode(long viewportId, int renderMode);

	// Screen orientations
	public static final int eOrientation_PortraitBottom = 0;
	/**
	 * These are values for SetOrientation. Invalid is -1 and is listed last, so the valid values
	 * are 0 to 3.
	 */
	public static final int eOrientation_PortraitTop = 1;
	public static final int eOrientation_LandscapeLeft = 2;
	public static final int eOrientation_LandscapeRight = 3;
	public static final int eOrientation_Invalid = -1;
	
	/**
	 * Gets the current orientation.
	 * 
	 * @param viewportId Identifer of viewport, or NULL is applied to all.
	 * 
	 * @return Current orientation.
	 */
	public native int GetOrientation(long viewportId);

	/**
	 * Sets the current orientation.
	 * 
	 * @param viewportId Identifier of viewport, or NULL is applied to all.
	 * @param orientation Screen orientation.
	 */
	public native void SetOrientation(long viewportId, int orientation);

	/**
	 * Creates a new frame buffer object and associated data.  The result will be
	 * success or failure of the method.
	 * 
	 * @return New Frame buffer object.
	 */
	public native long CreateRenderBufferObject(int width, int height);
	
	/**
	 * Deletes an existing frame buffer object and all associated data.
	 * 
	 * @param bufferId Identifier of buffer to delete.
	 * 
	 * @return True on success.
	 */
	public native boolean DeleteRenderBufferObject(long bufferId);
	
	// Render buffer objects
	public static final int eRBOStatus_eUnCreate = 0;		// Render buffer object has either not been created, or has been freed
	/**
	 * These are values returned by GetRenderBufferObjectStatus, listed in lifecycle order from
	 * creation through binding to unbinding.
	 */
	public static final int eRBOStatus_eCreating = 1;		// Creating the render buffer object and associated data
	public static final int eRBOStatus_eCreated = 2;		// Render buffer object and associated data have been created
	public static final int eRBOStatus_eBinding = 3;		// Currently binding
	public static final int eRBOStatus_eBinded = 4;			// Currently binded
	public static final int eRBOStatus_eUnBinding = 5;		// Currently frame buffer object is unbinding
	
	/**
	 * Get the current status of the render buffer object.
	 * 
	 * @param bufferId Id/handle of the buffer.
	 * 
	 * @return Current status of the render buffer object.
	 */
	public native int GetRenderBufferObjectStatus(long bufferId);
	
	/**
	 * Binds the frame buffer object for use as the current render target
	 * 
	 * @param bufferId Identifier of buffer to bind.
	 * 
	 * @return True on success.
	 */
	public native boolean BindRenderBufferObject(long bufferId);
	
	/**
	 * Unbinds the frame buffer object for use as the current render target.
	 * 
	 * @param bufferId Identifier of buffer to unbind.
	 * 
	 * @return True on success.
	 */
	public native boolean UnBindRenderBufferObject(long bufferId);
	
	/**
	 * Pan along the route in 3D mode.
	 */
	public native void PanAlongRoute(long viewportId, String name);
	
	/**
	 * These are values for the event argument of Notify.
	 */
	public static final int eEvent_NewRoute = 0;					// Occurs when the route has changed
	public static final int eEvent_NewTraffic = 1;					// Occurs when the traffic has changed
	public static final int eEvent_NewWeather = 2;					// Occurs when the weather has changed
	public static final int eEvent_FlushEngineData_DO_NOT_USE = 3;	// PLEASE DO NOT USE, NEED TO EVALUATE 
	public static final int eEvent_ClearCaches_DO_NOT_USE = 4;		// PLEASE DO NOT USE, NEED TO EVALUATE! 
	public static final int eEvent_ShowCarModel_DO_NOT_USE = 5;		// Occurs when the vehicle should be shown in 3D
	public static final int eEvent_ShowPedestrianModel_DO_NOT_USE = 6;	// Occurs when the pedestrian should be shown in 3D
	public static final int eEvent_ShowDotModel_DO_NOT_USE = 7;		// Occurs when the vehicle should be shown as a "Dot"
	public static final int eEvent_NewTileAnnotations = 8;			// Occurs when new tile annotations have arrived
	public static final int eEvent_ClearBreadcrumbs = 9;			// Clear breadcrumbs
	public static final int eEvent_DumpGlyphs = 10;					// Map engine dumps glphys to file
	public static final int eEvent_EngineBackgrounded = 11;			// Map engine will send memory warning to all viewports
	public static final int eEvent_FreeMemory = 12;					// Map engine will flush ALL caches and reset itself
	public static final int eEvent_NewConfig = 13;					// Map engine will load new configuration
	
	/**
	 * Rebuilds the entire engine.  This occurs when the interface is first created.
	 */
	public native void Build(long viewportId);

	/**
	 * Rebuilds the entire engine.
	 */
	public native void Build();

	/**
	 * Calculates region.
	 * 
	 * @param viewportId
	 *            id of the viewport.
	 * @param minLatDegrees
	 *            minimum latitude.
	 * @param minLonDegrees
	 *            minimum longitude.
	 * @param maxLatDegrees
	 *            maximum latitude.
	 * @param maxLonDegrees
	 *            maximum longitude.
	 * @param left
	 *            left border (pixels).
	 * @param top
	 *            top border (pixels).
	 * @param right
	 *            right border (pixels).
	 * @param bottom
	 *            bottom border (pixels).
	 * @param transform
	 *            calculated transform matrix.
	 * @param outMinLatLon
	 *            calculated top-left latlon.
	 * @param outMaxLatLon
	 *            calculated bottom-right latlon.
	 * @param quickPrescan
	 *            If true, it will be faster, but the region will not be
	 *            calculated accurately.
	 * @return true on success.
	 */
	public native boolean CalcRegion(long viewportId,
									 double minLatDegrees,
									 double minLonDegrees,
									 double maxLatDegrees,
									 double maxLonDegrees,
									 int left,
									 int top,
									 int right,
									 int bottom,
									 float transform[],
									 double outMinLatLon[],
									 double outMaxLatLon[],
									 boolean quickPrescan);
	
	/**
	 * Gets the TnMapClientSupport instance use by the interface
	 * 
	 * @returns Client support interface.
	 */
	public native TnMapClientSupportJNI GetClientSupport();
	
	/**
	 * Sets GPS Accuracy.
	 * 
	 * @param ena
	 *            toggle for animation.
	 * @param accuracy
	 *            radius of accuracy.
	 */
	public native void SetGPSAccuracyAnimation(boolean ena, double accuracy);
	
	/**
	 * Finds the nearest searchable item based on the search criterion.
	 * @param viewportId Identifier of viewport.
	 * @param screenX X value on screen of search point.
	 * @param screenY Y value on screen of search point.
	 * @param radius Optional radius to search for pickables (Measured in pixels).
	 * @return List of near items; usually only one.
	 */
	public native AnnotationSearchResult[] GetNearest(long viewportId, int screenX, int screenY, float radius);
	
	/**
	 * Retrieves route label placements from the engine.
	 * @param viewportId Identifier of viewport.
	 * @return List of label placements and their text.
	 */
	public native RouteLabelPlacement[] GetRouteLabelPlacements(long viewportId);
	
	// Parameter key
	public static final int eParameterString_NoDraw = 0x0000;
	
	/**
	 * This is a key for SetBinary and GetBinary. GetBinary takes byte[][] so the callee can hand
	 * back a new array through an element of the outer array.
	 */
	public static final int eParameterBinary_Breadcrumbs = 0x0000;

	/**
	 * Each parameter type has its own key space starting at 0, so a key only means something with
	 * its matching accessor. For example, 0 is ShowCar for SetBool/GetBool, CarScale for
	 * SetDouble/GetDouble, Breadcrumbs for SetBinary/GetBinary and NoDraw for string keys. The
	 * getters return the value through an array argument because Java passes primitives by value.
	 */
	public static final int eParameterBool_ShowCar = 0x0000;
	public static final int eParameterBool_ShowADI = 0x0001;
	public static final int eParameterBool_ShowRoute = 0x0002;
	public static final int eParameterBool_ShowMapScale = 0x0003;
	public static final int eParameterBool_EnglishUnits = 0x0004;
	public static final int eParameterBool_ShowRegions = 0x0005;
	public static final int eParameterBool_ShowRoads = 0x0006;
	public static final int eParameterBool_ShowAnnotations2D = 0x0007;
	public static final int eParameterBool_ShowAnnotations3D = 0x0008;
	public static final int eParameterBool_ShowAnnotationsModel = 0x0009;
	public static final int eParameterBool_ShowText2D = 0x000A;
	public static final int eParameterBool_ShowDebugGrid = 0x000B;
	public static final int eParameterBool_ShowTrafficHighlight = 0x000C;
	public static final int eParameterBool_ShowTrafficIncidents = 0x000D;
	public static final int eParameterBool_ShowBreadcrumbs = 0x000E;
	public static final int eParameterBool_ShowText3D = 0x000F;
	public static final int eParameterBool_ShowLandmarks = 0x0010;
	public static final int eParameterBool_RecordBreadcrumbs = 0x0011;
	public static final int eParameterBool_ShowSky = 0x0012;
	public static final int eParameterBool_ShowAnnotationsScreen = 0x0013;
	public static final int eParameterBool_DisableVehicleSmoothing = 0x0014;
	public static final int eParameterBool_ShowDebugInfo = 0x0015;
	public static final int eParameterBool_EnableDangerCone = 0x0016;
	public static final int eParameterBool_ShowRangeRings = 0x0017;
	public static final int eParameterBool_LowDetailView = 0x0018;
	public static final int eParameterBool_DriveRightSide = 0x0019;
	public static final int eParameterBool_ShowAnnotationBillboardLabel = 0x001A;
	public static final int eParameterBool_ShowStatsGraph = 0x001B;
	public static final int eParameterBool_ShowGPSRadius = 0x001C;
	/**
	 * The keys jump from 0x001C to 0x003C here. No key in this class uses 0x001D through 0x003B.
	 */
	public static final int eParameterBool_ToUpdate = 0x003C;
	public static final int eParameterBool_ToRender = 0x003D;
	public static final int eParameterBool_ToBuild = 0x003E;

	/**
	 * This is a key for SetDouble and GetDouble. Numbering restarts at 0, independent of the
	 * boolean keys.
	 */
	public static final int eParameterDouble_CarScale = 0x0000;
	public static final int eParameterDouble_ADILatitude = 0x0001;
	public static final int eParameterDouble_ADILongitude = 0x0002;
	public static final int eParameterDouble_VerticalOffset = 0x0003;
	public static final int eParameterDouble_LODBias = 0x0004;
	public static final int eParameterDouble_CameraDeclination2D = 0x0005;
	public static final int eParameterDouble_CameraDeclination3D = 0x0006;
	public static final int eParameterDouble_HorizontalOffset = 0x0007;
	public static final int eParameterDouble_AnnotationScale2D = 0x0008;
	public static final int eParameterDouble_AnnotationScale3D = 0x0009;
	public static final int eParameterDouble_DangerConeFieldOfView = 0x000A;
	public static final int eParameterDouble_DangerConeRadius = 0x000B;
	public static final int eParameterDouble_EyeDistance = 0x000C;
	public static final int eParameterDouble_OverlayAlpha = 0x000D;
	public static final int eParameterDouble_ZoomLowerBound = 0x000E;
	public static final int eParameterDouble_ZoomUpperBound = 0x000F;
	
	/**
	 * Set a boolean parameter.  True on success.
	 */
	public native boolean SetBool(long viewportId, int key, boolean value);
	/**
	 * Gets a boolean parameter.  True on success.
	 */
	public native boolean GetBool(long viewportId, int key, boolean valueReturn[]);
	
	/**
	 * Sets a double parameter.
	 */
	public native boolean SetDouble(long viewportId, int key, double value);
	/**
	 * Gets a double parameter.  True on success.
	 */
	public native boolean GetDouble(long viewportId, int key, double valueReturn[]);

	/**
	 * Sets a double array parameter.
	 */
	public native boolean SetDoubleArray(long viewportId, int key, ZoomValuePair[] values);
	/**
	 * Gets a double array parameter.
	 */
	public native ZoomValuePair[] GetDoubleArray(long viewportId, int key);

	/**
	 * Sets a binary parameter.  True on success.
	 */
	public native boolean SetBinary(long viewportId, int key, byte[] value);
	/**
	 * Gets a binary parameter.  True on success.
	 */
	public native boolean GetBinary(long viewportId, int key, byte[][] valueReturn);

	/**
	 * Sets a string list parameter.  True on success.
	 */
	public native boolean SetStringList(long viewportId, int key, String[] value);

	// Route highlight methods
	public static final int eHighlightMethod_Desaturate = 0;						// Desaturates the annotation
	/**
	 * These are values for highlightMethod. The two-argument HighlightRoute uses 0.
	 */
	public static final int eHighlightMethod_DesaturateBackgroundToo = 1;	// Desaturates the background too
		
	/**
	 * Highlights a route.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param routeName Name of route.
	 * @param highlightMethod Method to highlight the route.
	 * 
	 * @return True on success. False = RouteController not found in scene.
	 */
	public native boolean HighlightRoute(long viewportId, String routeName, int highlightMethod);
	
	/**
	 * Unhighlights all routes.
	 * 
	 * @param viewportId Identifer of viewport.
	 * 
	 * @return True on success. False = RouteController not found in scene.
	 */
	public native boolean UnhighlightRoute(long viewportId);

	/**
	 * Disables all turn arrows.
	 * 
	 * @param viewportId Identifer of viewport.
	 * 
	 * @return True on success.
	 */
	public native boolean DisableAllTurnArrows(long viewportId);
	
	/**
	 * Enables the specified route.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param name Name of route.
	 * 
	 * @return True on success.
	 */
	public native boolean EnableRoute(long viewportId, String name);
	
	/**
	 * Disables the specificied route.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param name Name of route.
	 * 
	 * @return True on success.
	 */
	public native boolean DisableRoute(long viewportId, String name);
	
	/**
	 * Enables all routes.
	 * 
	 * @param viewportId Identifer of viewport.
	 * 
	 * @return True on success.
	 */
	public native boolean EnableAllRoutes(long viewportId);
	
	/**
	 * Disables all routes.
	 * 
	 * @param viewportId Identifer of viewport.
	 * 
	 * @return True on success.
	 */
	public native boolean DiableAllRoutes(long viewportId);

	/**
	 * Reloads the specified route.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param name Name of route to reload.
	 */
	public native void ReloadRoute(long viewportId, String name);
	
	/**
	 * Reorders routes in terms of rendering, starting with the last in the list.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param routeNameList List of routes in rendering order (back to front).
	 */
	public native boolean ReorderRoutes(long viewportId, String[] routeNameList);
		
	/**
	 * Enables the specified turn arrow.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param name Name of route.
	 * @param id Id specifying the turn arrow to enable.
	 * 
	 * @return True on success.
	 */
	public native boolean EnableTurnArrow(long viewportId, String name, int id);
	
	/**
	 * Disables the specified turn arrow.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param name Name of route.
	 * @param id Id specifying the turn arrow to disable.
	 * 
	 * @return True on success.
	 */
	public native boolean DisableTurnArrow(long viewportId, String name, int id);

	/**
	 * Enables the turn arrow.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param id Id of maneuver.
	 * 
	 * @return True on success.
	 */
	public native boolean EnableTurnArrow(long viewportId, int id);
	
	/**
	 * Disables the turn arrow.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param id Id of maneuver.
	 * 
	 * @return True on success.
	 */
	public native boolean DisableTurnArrow(long viewportId, int id);
	
	/**
	 * Begins a smooth zoom in.
	 * 
	 * @param viewportId Identifier of viewport.
	 * 
	 * @return True on success.
	 */
	public native boolean BeginSmoothZoomIn(long viewportId);

	/**
	 * Begins a smooth zoom out.
	 * 
	 * @param viewportId Identifier of viewport.
	 * 
	 * @return True on success.
	 */
	public native boolean BeginSmoothZoomOut(long viewportId);
	
	/**
	 * Ends any smooth zoom.
	 * 
	 * @param viewportId Identifier of viewport.
	 * 
	 * @return True on success.
	 */
	public native boolean EndSmoothZoom(long viewportId);

	/**
	 * LookAt translates the map view camera to focus on the latitude, longitude
	 * and rotates it around the z axis to the heading specified. Keeping the
	 * Z at the same height.
	 */
	public native boolean LookAt(long viewportId,
								 double latitudeDegrees,
								 double longitudeDegrees,
								 float headingDegrees);
	
	// 0.0 is instant
	// Less that 0.0 is invalid
	/**
	 * Sets the transition animation time in seconds.
	 * 
	 * This is the length of time it takes to go from 3D to 2D view, etc...
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param seconds Transitional animation time in seconds.
	 * 
	 * @return True on success.
	 */
	public native boolean SetTransitionTime(long viewportId, float seconds);

	/**
	 * Requests a region to be shown using the minimum and maximum latitude and longitude
	 * as its corners. The padding is used to ensure the requested corners are not located
	 * immediately at the edge of view.
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param minLatDegrees Minimum latitude.
	 * @param minLonDegrees Minimum longitude.
	 * @param maxLatDegrees Maximum latitude.
	 * @param maxLonDegrees Maximum longitude.
	 * @param leftPadding Padding from the left.
	 * @param topPadding Padding from the top.
	 * @param rightPadding Padding from the right.
	 * @param bottomPadding Padding from the bottom.
	 * @param flyOnly If camera is to fly directly to the bounding area.
	 * 
	 * @return True on success.
	 */
	public native boolean ShowRegion(long viewportId,
									 double minLatDegrees,
									 double minLonDegrees,
									 double maxLatDegrees,
									 double maxLonDegrees,
									 int leftPadding,
									 int topPadding,
									 int rightPadding,
									 int bottomPadding,
									 boolean flyOnly);

	/**
	 * Requests the specified routes (<c>routeName</c>) shown within the currently selected viewing area
	 * 
	 * @param viewportId Identifer of viewport.
	 * @param routeName Names of routes.
	 * @param leftPadding Padding from the left.
	 * @param topPadding Padding from the top.
	 * @param rightPadding Padding from the right.
	 * @param bottomPadding Padding from the bottom.
	 * @param flyOnly If camera is to fly directly to the bounding area.
	 */
	public native boolean ShowRegionForRoutes(long viewportId, String[] routeName, int leftPadding, int topPadding, int rightPadding, int bottomPadding, boolean flyOnly);
	
	// Map layers
	public static final int eTnMapLayer_NoLayer = -1;						// No layer specified for the user defined annotation (user defined layer is instead specified inside TnMapAnnotationParams)
	/**
	 * Ids 0 to 7 are engine layers, 0x20 to 0x2C are the predefined POI layers in the user-defined
	 * range, and 0x7F is the top of that range. GetCategoryLayer returns -1 for a category that is
	 * not found.
	 */
	public static final int eTnMapLayer_TilePoiLayer = 0;					// Used for all (online) tile POIs (gas, atms, stations, etc.)
	public static final int eTnMapLayer_PoiLayer = 0x01;	                // Used for search/cached and other POIs
	public static final int eTnMapLayer_TrafficIncident = 0x02;				// Used for traffic incidents (flags)
	public static final int eTnMapLayer_TrafficCamera = 0x03;				// Used for traffic cameras
	public static final int eTnMapLayer_TrafficSpeedTrap = 0x04;			// Used for traffic speed traps
	public static final int eTnMapLayer_RouteWaypoint = 0x05;				// Map layer for debugging waypoints placed on the route.
	public static final int eTnMapLayer_Vehicle = 0x06;						// Vehicle layer for debugging vehicles.
	public static final int eTnMapLayer_3dText = 0x07;	                    // Layer for 3d Annotations
	public static final int eTnMapLayer_UserDefined = 0x20;	    			// Used for user defined annotations (from the client)
	public static final int eTnMapLayer_PoiATM = 0x21;						// Used for displaying ATMs
	public static final int eTnMapLayer_PoiGas = 0x22;						// Used for displaying Gas stations
	public static final int eTnMapLayer_PoiRestaurant = 0x23;				// Used for displaying Restaurants	
	public static final int eTnMapLayer_PoiCoffee = 0x24;					// Used for displaying Coffee shops	
	public static final int eTnMapLayer_PoiAirport = 0x25;					// Used for displaying Airports
	public static final int eTnMapLayer_PoiFastFood = 0x26;					// Used for displaying fast food
	public static final int eTnMapLayer_PoiGmDealership = 0x27;				// Used for displaying GM dealerships
	public static final int eTnMapLayer_PoiLodging = 0x28;					// Used for displaying lodging (hotels)
	public static final int eTnMapLayer_PoiMovie = 0x29;					// Used for displaying movies
	public static final int eTnMapLayer_PoiShopping = 0x2A;					// Used for displaying shopping 
	public static final int eTnMapLayer_PoiParking = 0x2B;					// Used for displaying parking
	public static final int eTnMapLayer_PoiGrocery = 0x2C;					// Used for displaying grocery stores
	public static final int eTnMapLayer_MaxUserDefined = 0x7F;	            // MAX User defined layer (Reserved for internal use)
	
	/**
	 * Updates all viewports.
	 */
	public native void Update(float dt);
	
	/**
	 * Updates viewport.
	 * 
	 * @param viewportId Identifier of viewport.
	 */
	public native void Update(long viewportId, float dt);

	/**
	 * This method processes a frame in the style of a GL Game. It runs a consecutive Update and Render.
	 * 
	 * This method should always be run within the GL context of the program.
	 */
	public native void UpdateAndRender(float dt);

	/**
	 * This method processes a frame in the style of a GL Game. It runs a consecutive Update and Render.
	 * 
	 * This method should always be run within the GL context of the program.
	 */
	public native void UpdateAndRender(long viewportId, float dt);
	
	/**
	 * This method processes a frame completely. It runs a consecutive Update, Render and Build.
	 * 
	 * This method should always be run within the GL context of the program.
	 */
	public native void UpdateAndRenderAndBuild(float dt);

	/**
	 * This method processes a frame completely. It runs a consecutive Update, Render and Build.
	 * 
	 * This method should always be run within the GL context of the program.
	 */
	public native void UpdateAndRenderAndBuild(long viewportId, float dt);
	
	/**
	 * Updates the vehicle's position.
	 * 
	 * This method sets the vehicle's position by latitude, longitude, and heading. The vehicle will not update geographically until an Update call is performed by the map engine.
	 */
	public native void SetVehiclePosition(double latDegrees, double lonDegrees, float headingDegrees, int speedMeters);
	
	/**
	 * Updates the vehicle's position using essential GPS data, and its immediate predecessors.
	 * 
	 * This method sets the vehicle's position by latitude, longitude, and heading. The vehicle will not update geographically until an Update call is performed by the map engine.
	 * 
	 * @param currentInfo The current position of the vehicle.
	 * @param distMeters The distance in meters that is travelled within this frame.
	 * @param speedMeters The signed scalar of speed of the vehicle in meters per second.
	 * @param prevInfo The previous position of the vehicle.
	 * @param prevPrevInfo The position of the vehicle before the previous position.
	 */
	public native void SetVehiclePosition(LatLonHeight currentInfo, double distMeters, int speedMeters, LatLonHeight prevInfo, LatLonHeight prevPrevInfo);
	
	/**
	 * Sets the inner and outer vehicle ranges. If you want to disable, simply set the radius to be <= 0.
	 */
	public native void SetVehicleRangeRadius(double innerRadius, double outerRadius);
	
	public native void SetRoutePositionAheadOfVehicle(String name, int speedMeters, int estimatedSegmentID, int diff);
	
	/**
	 * Renders all viewports.
	 */
	public native void Render();

	/**
	 * Renders viewport.
	 * 
	 * @param viewportId Identifier of viewport.
	 */
	public native void Render(long viewportId);
	
	/**
	 * Takes a snapshot of the rendered screen area.
	 * 
	 * @param x Left pixel boundary.
	 * @param y Top pixel boundary.
	 * @param width Width.
	 * @param height Height.
	 * 
	 * @return Snapshot bitmap.
	 */
	public native TnBitmap GetBitmapSnapshot(int x, int y, int width, int height);
	
	/**
	 * Retrieves the current engine state. 
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param state Current engine state.
	 * 
	 * @return True on success.
	 */
	public native boolean GetViewState(long viewportId, EngineState[] state);
	
	/**
	 * Returns the data base zoom level of the tileset that was returned by Update()
	 * 
	 * @param viewportId Identifier of viewport.
	 * 
	 * @return Latest data base zoom level, or -1 if no tileset has yet been returned by Update()
	 */
	public native float GetZoomLevel(long viewportId);
	
	/**
	 * Directly sets the zoom level of the viewport.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param zoomLevel Zoom level.
	 * 
	 * @returns True on success.
	 */
	public native boolean SetZoomLevel(long viewportId, float zoomLevel);
	
	/**
	 * Directly sets the zoom level of the viewport.
	 * 
	 * @param viewportId Identifier of viewport.
	 * @param zoomLevel Zoom level.
	 * @param x Pixel screen x-coordinate to which the zooming will be centered on.
	 * @param y Pixel screen y-coordinate to which the zooming will be centered on.
	 * @param topLeft Top Left Coordinate of area showing after zoom, as lat, lon
	 * @param bottomRight Bottom Right Coordinate of area showing after zoom, as lat, lon.
	 * 
	 * @returns True on success.
	 */
	public native boolean SetZoomLevel(long viewportId, float zoomLevel, int x, int y, double[] topLeft, double[] bottomRight);
	
	/**
	 * Latitude Longitude Height class.
	 */
	public static class LatLonHeight
	{
		/**
		 * This is a plain mutable holder. GetLatLon writes its result into the instance the caller
		 * passes, while WorldToViewport reads one as input.
		 */
		public double degreeLatitude;
		public double degreeLongitude;
		public double meterHeight;
		
		// Constructor
		public LatLonHeight(double degreeLatitude, double degreeLongitude, double meterHeight)
		{
			this.degreeLatitude = degreeLatitude;
			this.degreeLongitude = degreeLongitude;
			this.meterHeight = meterHeight;
		}
	}
	
	/**
	 * Scene annotation parameters.
	 */
	public static class TnMapAnnotationParams
	{
		/**
		 * All fields are public, and most setters return this so calls can be chained.
		 */
		public int annotationType;
		public boolean alwaysVisible;
		public double priorityBias;
		public int layer;
		public String style;
		public boolean rotateFlag;
		
		public String icon_name;
		public int icon_w;
		public int icon_h;
		public int icon_x;
		public int icon_y;
		
		public double texcoord_left;
		public double texcoord_top;
		public double texcoord_right;
		public double texcoord_bottom;
		
		public double rotation;
		public double degreeLatitude;
		public double degreeLongitude;
		public double meterHeight;
		public double animation_time;
		
		public String immunity_group;
		
		public String text;
		/**
		 * Java bytes are signed: a channel of 255 is stored as (byte) 0xFF and reads back as -1.
		 * Mask with & 0xFF to get the 0 to 255 value.
		 */
		public byte textColorRed;
		public byte textColorGreen;
		public byte textColorBlue;
		public byte textColorAlpha;
		public int text_x;
		public int text_y;
		public byte outlineColorRed;
		public byte outlineColorGreen;
		public byte outlineColorBlue;
		public byte outlineColorAlpha;
		
		public String styleKey;	// Used for detecting style changes

		/** Returns flag to show annotation at all times */
		public boolean GetAlwaysVisible() { return alwaysVisible; }
		/** Returns the duration of animation (if any) */
		public double GetAnimationTime() { return animation_time; }
		/** Returns the specific layer id which indicates the general group of annotations for display */
		public int GetAnnotationLayer() { return layer; }
		/** Returns the type of annotation to be used for rendering */
		public int GetAnnotationType() { return annotationType; }
		/** Returns the height of the annotation (meters) off the ground */
		public double GetHeightMeters() { return meterHeight; }
		/** Returns the height of the icon (in pixels) */
		public int GetIconHeight() { return icon_h; }
		/** Returns the name of the icon (for reference) */
		public String GetIconName() { return icon_name; }
		/** Returns the width of the icon (in pixels) */
		public int GetIconWidth() { return icon_w; }
		/** Returns the X pixel location of the icon */
		public int GetIconX() { return icon_x; }
		/** Returns the Y pixel location of the icon */
		public int GetIconY() { return icon_y; }
		/** Returns the name of the immunity group for collision detection */
		public String GetImmunityGroupName() { return immunity_group; }
		/** Returns annotation latitude, in degrees */
		public double GetLatitudeDegrees() { return degreeLatitude; }
		/** Returns annotation longitude, in degrees */
		public double GetLongitudeDegrees() { return degreeLongitude; }
		/** Returns outline color of text/labels (Alpha component) */
		public byte GetOutlineColorAlpha() { return outlineColorAlpha; }
		/** Returns outline color of text/labels (Blue component) */
		public byte GetOutlineColorBlue() { return outlineColorBlue; }
		/** Returns outline color of text/labels (Green component) */
		public byte GetOutlineColorGreen() { return outlineColorGreen; }
		/** Returns outline color of text/labels (Red component) */
		public byte GetOutlineColorRed() { return outlineColorRed; }
		/** Returns the priority of the annotation (Controls the rendering/placement order) */
		public double GetPriorityBias() { return priorityBias; }
		/** Returns flag to rotate billboard */
		public boolean GetRotateFlag() { return rotateFlag; }
		/** Returns rotation of icon in degrees */
		public double GetRotation() { return rotation; }
		/** Returns the name of the style to apply (if any) */
		public String GetStyle() { return style; }
		/** Returns Bottom texture coordinate to apply to icon */
		public double GetTexCoordBottom() { return texcoord_bottom; }
		/** Returns Left texture coordinate to apply to icon */
		public double GetTexCoordLeft() { return texcoord_left; }
		/** Returns Right texture coordinate to apply to icon */
		public double GetTexCoordRight() { return texcoord_right; }
		/** Returns Top texture coordinate to apply to icon */
		public double GetTexCoordTop() { return texcoord_top; }
		/** Returns text to be displayed */
		public String GetText() { return text; }
		/** Returns text color of text/labels (Alpha component) */
		public byte GetTextColorAlpha() { return textColorAlpha; }
		/** Returns text color of text/labels (Blue component) */
		public byte GetTextColorBlue() { return textColorBlue; }
		/** Returns text color of text/labels (Green component) */
		public byte GetTextColorGreen() { return textColorGreen; }
		/** Returns text color of text/labels (Red component) */
		public byte GetTextColorRed() { return textColorRed; }
		/** Returns the X pixel location of the label */
		public int GetTextX() { return text_x; }
		/** Returns the Y pixel location of the label */
		public int GetTextY() { return text_y; }
		
		/** Sets flag to show annotation at all times */
		public TnMapAnnotationParams SetAlwaysVisible(boolean alwaysVisible) { this.alwaysVisible = alwaysVisible; return this; }
		/** Sets the duration of animation (if any) */
		public TnMapAnnotationParams SetAnimationTime(double animation_time) { this.animation_time = animation_time; return this; }
		/** Sets the specific layer id which indicates the general group of annotations for display */
		public TnMapAnnotationParams SetAnnotationLayer(int layer) { this.layer = layer; return this; }
		/** Sets the type of annotation to be used for rendering */
		public TnMapAnnotationParams SetAnnotationType(int annotationType) { this.annotationType = annotationType; return this; }
		/** Sets the height of the icon (in pixels) */
		public TnMapAnnotationParams SetIconHeight(int icon_h) { this.icon_h = icon_h; return this; }
		/** Sets the name of the icon (for reference) */
		public TnMapAnnotationParams SetIconName(String icon_name) { this.icon_name = icon_name; return this; }
		/** Sets the width of the icon (in pixels) */
		public TnMapAnnotationParams SetIconWidth(int icon_w) { this.icon_w = icon_w; return this; }
		/** Sets the X pixel location of the icon */
		public TnMapAnnotationParams SetIconX(int icon_x) { this.icon_x = icon_x; return this; }
		/** Sets the Y pixel location of the icon */
		public TnMapAnnotationParams SetIconY(int icon_y) { this.icon_y = icon_y; return this; }
		/** Sets the name of the immunity group for collision detection */
		public TnMapAnnotationParams SetImmunityGroupName(String immunity_group) { this.immunity_group = immunity_group; return this; }

		/** Sets annotation latitude, longitude, in degrees */
		public TnMapAnnotationParams SetLatitudeLongitude(double degreeLatitude, double degreeLongitude) {
			this.degreeLatitude = degreeLatitude;
			this.degreeLongitude = degreeLongitude;
			return this;
		}
		
		/** Sets outline color of text/labels */
		public TnMapAnnotationParams SetOutlineColor(byte outlineColorRed, byte outlineColorBlue, byte outlineColorGreen, byte outlineColorAlpha) {
			// The parameter order is red, blue, green, alpha, not RGBA. Each argument goes to the
			// field of the same name, so a caller passing (r, g, b, a) swaps green and blue.
			this.outlineColorRed = outlineColorRed;
			this.outlineColorBlue = outlineColorBlue;
			this.outlineColorGreen = outlineColorGreen;
			this.outlineColorAlpha = outlineColorAlpha;
			return this;
		}

		/** Sets the priority of the annotation (Controls the rendering/placement order) */
		public TnMapAnnotationParams SetPriorityBias(double priorityBias) { this.priorityBias = priorityBias; return this; }
		/** Sets flag to rotate billboard */
		public TnMapAnnotationParams SetRotateFlag(boolean rotateFlag) { this.rotateFlag = rotateFlag; return this; }
		/** Sets rotation of icon in degrees */
		public TnMapAnnotationParams SetRotation(double rotation) { this.rotation = rotation; return this; }
		/** Sets the name of the style to apply (if any) */
		public TnMapAnnotationParams SetStyle(String style) { this.style = style; return this; }
		/** Sets Bottom texture coordinate to apply to icon */
		public TnMapAnnotationParams SetTexCoordBottom(double texcoord_bottom) { this.texcoord_bottom = texcoord_bottom; return this; }
		/** Sets Left texture coordinate to apply to icon */
		public TnMapAnnotationParams SetTexCoordLeft(double texcoord_left) { this.texcoord_left = texcoord_left; return this; }
		/** Sets Right texture coordinate to apply to icon */
		public TnMapAnnotationParams SetTexCoordRight(double texcoord_right) { this.texcoord_right = texcoord_right; return this; }
		/** Sets Top texture coordinate to apply to icon */
		public TnMapAnnotationParams SetTexCoordTop(double texcoord_top) { this.texcoord_top = texcoord_top; return this; }
		/** Sets text to render */
		public TnMapAnnotationParams SetText(String text) { this.text = text; return this; }
		
		/** Sets Text color of text/labels */
		public TnMapAnnotationParams SetTextColor(byte textColorRed, byte textColorBlue, byte textColorGreen, byte textColorAlpha) {
			// The parameter order is red, blue, green, alpha, not RGBA. Each argument goes to the
			// field of the same name, so a caller passing (r, g, b, a) swaps green and blue.
			this.textColorRed = textColorRed;
			this.textColorBlue = textColorBlue;
			this.textColorGreen = textColorGreen;
			this.textColorAlpha = textColorAlpha;
			return this;
		}

		public TnMapAnnotationParams SetTextX(int text_x) { this.text_x = text_x; return this; }
		public TnMapAnnotationParams SetTextY(int text_y) { this.text_y = text_y; return this; }
		
		/**
		 * Unlike the two-argument overload, this one also sets meterHeight. The two-argument form
		 * leaves any earlier height in place.
		 */
		public TnMapAnnotationParams SetLatitudeLongitude(double degreeLatitude, double degreeLongitude, double meterHeight) {
			this.degreeLatitude = degreeLatitude;
			this.degreeLongitude = degreeLongitude;
			this.meterHeight = meterHeight;
			return this;
		}
	}
	
	/**
	 * Its own setters return void, and the inherited setters return TnMapAnnotationParams. A chain
	 * started with inherited setters therefore loses the billboard type and cannot reach
	 * SetCullBoundsScale or SetIconBorderW.
	 */
	public static class TnMapBillboardParams extends TnMapAnnotationParams
	{
		public double icon_border_w;
		public double cull_bounds_scale;
		
		/** The scale to multiply against the annotation bounds to suggest a culling and immunity region bounds. */
		public double GetCullBoundsScale() { return cull_bounds_scale; }
		public double GetIconBorderW() { return icon_border_w; }
		public void SetCullBoundsScale(double cull_bounds_scale) { this.cull_bounds_scale = cull_bounds_scale; }
		public void SetIconBorderW(double icon_border_w) { this.icon_border_w = icon_border_w; }
	}
	
	/**
	 * 2D overlay and arrow parameters.
	 */
	public static class TnMapArrowParams
	{
		/**
		 * Both setters return void, so unlike TnMapAnnotationParams these calls cannot be chained.
		 * innerWidths and outerWidths stay null until assigned, and the colour bytes are signed
		 * like those in TnMapAnnotationParams.
		 */
		public boolean stretch_right;
		public boolean detached_head;
		public double[] innerWidths;
		public double[] outerWidths;
		public byte inner_color_r;
		public byte inner_color_g;
		public byte inner_color_b;
		public byte inner_color_a;
		public byte outer_color_r;
		public byte outer_color_g;
		public byte outer_color_b;
		public byte outer_color_a;
		public double length_backward;
		public double length_forward;
		
		/** Sets the inner color to apply to the arrows */
		public void SetInnerColor(byte inner_color_r, byte inner_color_g, byte inner_color_b, byte inner_color_a) {
			this.inner_color_r = inner_color_r;
			this.inner_color_g = inner_color_g;
			this.inner_color_b = inner_color_b;
			this.inner_color_a = inner_color_a;
		}
		
		/** Sets the outer color to apply to the arrows */
		public void SetOuterColor(byte outer_color_r, byte outer_color_g, byte outer_color_b, byte outer_color_a) {
			this.outer_color_r = outer_color_r;
			this.outer_color_g = outer_color_g;
			this.outer_color_b = outer_color_b;
			this.outer_color_a = outer_color_a;
		}
	}
	
	/**
	 * 2D screen point.
	 */
	public static class Point2f
	{
		/**
		 * Used both as input, for the touch points of HandleMultiTouchEvent, and as output, for
		 * the screen position WorldToViewport writes into the passed instance.
		 */
		public float x;
		public float y;
		
		// Constructor
		public Point2f(float x, float y)
		{
			this.x = x;
			this.y = y;
		}
	}
	
	/**
	 * Engine state.
	 */
	public static class EngineState
	{
		/**
		 * Filled by GetViewState, which takes an EngineState array so that an instance can be
		 * returned through it.
		 */
		public double cameraLatitude;
		public double cameraLongitude;
		public float cameraHeading;
		public float cameraHeight;
		public float cameraFieldOfView;
		public float cameraDeclination;
		public double carLatitude;
		public double carLongitude;
		public float carHeading;
		public float zoomLevel;
		public int dataZoomLevel;
		public int interactionMode;
		public int renderMode;
		public boolean isAnimating;
		public int tilesOnScreen;
		public int tilesWithEdgesLoaded;
		public int tilesWithPolygonsLoaded;
		public int tilesWithTextLoaded;
		public int tilesWithAnnotationsLoaded;
		public int tilesWithLandmarksLoaded;
		public int tilesWithTrafficLoaded;
		public long totalGPUFootprint;
		public long totalGPUTextureFootprint;
		public long totalGPUVboFootprint;
		public boolean updated;
		public boolean optimalTileSetLoaded;
		public boolean sceneComplete;
		public boolean trafficComplete;
		
		// Constructor
		public EngineState(double cameraLatitude,
						   double cameraLongitude,
						   float cameraHeading,
						   float cameraHeight,
						   float cameraFieldOfView,
						   float cameraDeclination,
						   double carLatitude,
						   double carLongitude,
						   float carHeading,
						   float zoomLevel,
						   int dataZoomLevel,
						   int interactionMode,
						   int renderMode,
						   boolean isAnimating,
						   int tilesOnScreen,
						   int tilesWithEdgesLoaded,
						   int tilesWithPolygonsLoaded,
						   int tilesWithTextLoaded,
						   int tilesWithAnnotationsLoaded,
						   int tilesWithLandmarksLoaded,
						   int tilesWithTrafficLoaded,
						   long totalGPUFootprint,
						   long totalGPUTextureFootprint,
						   long totalGPUVboFootprint,
						   boolean updated,
						   boolean optimalTileSetLoaded,
						   boolean sceneComplete,
						   boolean trafficComplete)
		{
			// The parameters follow field declaration order. With 28 positional parameters of
			// repeated types, swapping two of the same type still compiles and silently puts
			// values in the wrong fields.
			this.cameraLatitude = cameraLatitude;
			this.cameraLongitude = cameraLongitude;
			this.cameraHeading = cameraHeading;
			this.cameraHeight = cameraHeight;
			this.cameraFieldOfView = cameraFieldOfView;
			this.cameraDeclination = cameraDeclination;
			this.carLatitude = carLatitude;
			this.carLongitude = carLongitude;
			this.carHeading = carHeading;
			this.zoomLevel = zoomLevel;
			this.dataZoomLevel = dataZoomLevel;
			this.interactionMode = interactionMode;
			this.renderMode = renderMode;
			this.isAnimating = isAnimating;
			this.tilesOnScreen = tilesOnScreen;
			this.tilesWithEdgesLoaded = tilesWithEdgesLoaded;
			this.tilesWithPolygonsLoaded = tilesWithPolygonsLoaded;
			this.tilesWithTextLoaded = tilesWithTextLoaded;
			this.tilesWithAnnotationsLoaded = tilesWithAnnotationsLoaded;
			this.tilesWithLandmarksLoaded = tilesWithLandmarksLoaded;
			this.tilesWithTrafficLoaded = tilesWithTrafficLoaded;
			this.totalGPUFootprint = totalGPUFootprint;
			this.totalGPUTextureFootprint = totalGPUTextureFootprint;
			this.totalGPUVboFootprint = totalGPUVboFootprint;
			this.updated = updated;
			this.optimalTileSetLoaded = optimalTileSetLoaded;
			this.sceneComplete = sceneComplete;
			this.trafficComplete = trafficComplete;
		}
	}
	
	/**
	 * Bitmap returned by GL.
	 */
	public static class TnBitmap {
		/**
		 * width, height and format are fixed at construction, but bytes is public and can be
		 * reassigned.
		 */
		public final int width;
		public final int height;
		public final int format;
		public byte[] bytes;
		
		public TnBitmap(byte[] bytes, int width, int height, int format) {
			this.bytes = bytes;
			this.width = width;
			this.height = height;
			this.format = format;
		}
	}
	
	/**
	 * Entries of this type are returned by GetNearest. layer holds an eTnMapLayer id.
	 */
	public static class AnnotationSearchResult
	{
		public float distance;
		public float eye_distance;
		public float insideX;
		public float insideY;
		public float insideXtexture;
		public float insideYtexture;
		public int layer; // Annotation layer
		public long annotationId; // Annotation id
		public IPickable pickable;
		
		public AnnotationSearchResult(float distance, float eye_distance, float insideX, float insideY, float insideXtexture, float insideYtexture,
				int layer, long annotationId, IPickable pickable)
		{
			this.distance = distance;
			this.eye_distance = eye_distance;
			this.insideX = insideX;
			this.insideY = insideY;
			this.insideXtexture = insideXtexture;
			this.insideYtexture = insideYtexture;
			this.layer = layer;
			this.annotationId = annotationId;
			this.pickable = pickable;
		}

		/**
		 * This is the base type of the hit item in an AnnotationSearchResult. Every subclass
		 * constructor without an id argument sets id to 0.
		 */
		public static class IPickable
		{
			public long id;

			public IPickable(long id)
			{
				this.id = id;
			}
		}

		public static class LatLonPickable extends IPickable
		{
			public double latitude;
			public double longitude;

			public LatLonPickable(double latitude, double longitude)
			{
				// Without an explicit id, the pickable gets id 0.
				super(0);
				this.latitude = latitude;
				this.longitude = longitude;
			}
			
			public LatLonPickable(double latitude, double longitude, long id)
			{
				super(id);
				this.latitude = latitude;
				this.longitude = longitude;
			}
		}
		
		public static class RoutePickable extends IPickable
		{
			public String name;

			public RoutePickable(String name)
			{
				// Without an explicit id, the pickable gets id 0.
				super(0);
				this.name = name;
			}
			
			public RoutePickable(String name, long id)
			{
				super(id);
				this.name = name;
			}
		}
		
		public static class TrafficPickable extends IPickable
		{
			public boolean laneClosed;
			public String firstCrossStreet;
			public int severity;
			public String secondCrossStreet;
			public String incidentType;
			public String message;
			
			/**
			 * Lower values are more severe, from 1 for severe to 3 for minor.
			 */
			public static final int SEVERITY_SEVERE = 1;
			public static final int SEVERITY_MAJOR = 2;
			public static final int SEVERITY_MINOR = 3;

			public TrafficPickable(int severity, boolean laneClosed, String incidentType, String firstCrossStreet, String secondCrossStreet, String message, long id)
			{
				super(id);
				this.severity = severity;
				this.laneClosed = laneClosed;
				this.incidentType = incidentType;
				this.firstCrossStreet = firstCrossStreet;
				this.secondCrossStreet = secondCrossStreet;
				this.message = message;
			}
			
			/**
			 * This overload leaves secondCrossStreet null and sets the pickable id to 0.
			 */
			public TrafficPickable(int severity, boolean laneClosed, String incidentType, String firstCrossStreet, String message)
			{
				super(0);
				this.severity = severity;
				this.laneClosed = laneClosed;
				this.incidentType = incidentType;
				this.firstCrossStreet = firstCrossStreet;
				this.message = message;
			}
		}
		
		public static class EntityLitePickable extends IPickable {
			public double lat, lon;
			/**
			 * This String id hides the long id inherited from IPickable, which the constructor
			 * always sets to 0. Code holding the object as an IPickable reads 0. Only a reference
			 * typed as EntityLitePickable sees this string.
			 */
			public String id;
			public boolean isGrouped;
			public String[] actualIds;
			public int[] categories;
			public int[] brands;
			
			public EntityLitePickable(String id, boolean isGrouped, String[] actualIds, int[] categories, int[] brands, double lat, double lon) {
				super(0);
				this.id = id;
				this.isGrouped = isGrouped;
				this.actualIds = actualIds;
				this.categories = categories;
				this.brands = brands;
				this.lat = lat;
				this.lon = lon;
			}
		}
	}
	
	/**
	 * There is no constructor, so text starts null and the coordinates start at 0 until filled in.
	 */
	public static class RouteLabelPlacement
	{
		public String text;
		public double lat, lon;
		public double height;
	}

	/**
	 * Used by SetDoubleArray and GetDoubleArray to hold one value per zoom level.
	 */
	public static class ZoomValuePair {
		public int zoomLevel;
		public double value;
	}
	
	/**
	 * One entry of UpdateAnnotation's array: the parameters to apply to the annotation identified
	 * by pickableId.
	 */
	public static class PickableParamPair {
		public long pickableId;
		public TnMapAnnotationParams param;
	}
}
