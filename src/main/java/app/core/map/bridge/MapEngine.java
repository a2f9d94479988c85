/*
 * Drives one native map view through the GLEngineJNI bindings: it builds the view and its layered
 * JSON configs, moves the camera and zoom, draws routes from MapLabelSet geometry, and manages
 * bitmap annotations and the vehicle marker. Nearly every mutator first checks engine, and while
 * it is null it wraps itself and its arguments in a Runnable added to pendingActions, so early
 * calls can be replayed in the order they were made. setupView must run with engine set, because
 * it creates configHandle and viewHandle, which every later call passes back to the engine.
 * Annotations added by this class are matched to engine pick results through a hash-code stamp.
 * Routes are sent through the client-support builder as clear, route, segments, edges and points,
 * followed by a NewRoute notification.
 */
package app.core.map.bridge;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;

import com.fenvovel.app.android.jni.GLEngineJNI;
import com.fenvovel.app.android.jni.TnMapClientSupportJNI;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;

import app.map.bridge.AnnotationListener;
import app.route.guidance.MapLabelSet;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Wraps the native map engine for a single map view. Calls made before the
 * engine is attached are queued in pendingActions.
 */
public class MapEngine {
	/** Native handles of the vehicle sprite annotation and the model annotation. */
	public long annotationHandle = -1, modelAnnotationHandle = -1;

	/** Native handles of the vehicle sprite graphic and the model. */
	public long graphicHandle = -1, modelHandle = -1;

	/**
	 * Null until the engine is attached; most methods test it to choose between running now and
	 * queueing themselves in pendingActions.
	 */
	public GLEngineJNI engine;
	/** this is just a local list to hold our annotation references */
	public ArrayList<GLMapAnnotation> annotations = new ArrayList<GLMapAnnotation>();

	/**
	 * These handle variables identify the C++ objects the correspond to this
	 * view.
	 */
	public long configHandle;
	/** These control the style and color mode of the view. */
	public String currentConfig;
	/**
	 * Remembered even while queued, so that loadConfigs and setTrafficLayers (when satellite is
	 * turned off) can reapply the day or night config.
	 */
	public GLMapSurfaceView.MapColor colorScheme = GLMapSurfaceView.MapColor.day;

	/**
	 * Duration handed to SetTransitionTime by the animated calls; setZoomLevel passes 0 instead
	 * when animate is false.
	 */
	public float transitionTime = 0.5f;
	public Boolean interactiveFlag = true;
	/**
	 * Used to control the internal render loop and execution of the draw
	 * display methods.
	 */
	public Boolean renderFlag = true, updateFlag = true;
	public int[] regionBuffer = null;
	public float colorStep = 1.0f / 255.0f;


	/**
	 * When set, renderFrame brackets each frame with named notifications and reports whether the
	 * scene is complete.
	 */
	public AnnotationListener profiler;


	public static GLEngineJNI sharedEngine;

	/**
	 * Last vehicle mode that setAnnotationMode applied; null makes the next setAnnotationMode call
	 * run even when the mode matches and enableCamera is false.
	 */
	public GLMapSurfaceView.VehicleMode annotationMode = null;

	/**
	 * Zero until setupView creates the view, and setupView reads it to decide between creating and
	 * resizing.
	 */
	public long viewHandle;

	/** This lock guards reads of the engine state. */
	public final Object lock = new Object();

	/**
	 * Recorded only when the view is first created; the resize path of setupView does not update
	 * these.
	 */
	public int viewWidth;
	public int viewHeight;
	/**
	 * Route bounds filled by loadRoute when zoomOnLoad is true and read by zoomToRegion;
	 * Double.MIN_VALUE marks a bound that has not been seeded yet.
	 */
	public double maxLon = Double.MIN_VALUE;
	public double minLon = Double.MIN_VALUE;
	public double maxLat = Double.MIN_VALUE;
	public double minLat = Double.MIN_VALUE;
	/**
	 * Zoom that setupView applies to a newly created view.
	 */
	public float defaultZoom = 6f;


	/**
	 * Clamp range used only by setZoomLevel; zoomToRegion, applyCameraUpdate and setZoomValue(s)
	 * send their values unclamped.
	 */
	public float maxZoom = 16f;
	public float minZoom = 0.0f;

	/**
	 * Read by applyTouchMode, which maps its ordinal to an engine multi-touch code.
	 */
	public GLMapSurfaceView.MultiTouchMode touchMode = GLMapSurfaceView.MultiTouchMode.panAndZoomAndRotate;

	/**
	 * Due to issues with the lifecycle some our control methods may get called
	 * before our view is ready. So to avoid problems we queue those calls if we
	 * are still waiting for the View system to complete the initialization.
	 */
	public ArrayList<Runnable> pendingActions = new ArrayList<Runnable>();


	public GLEngineJNI.LatLonHeight latLonScratch = new GLEngineJNI.LatLonHeight(0, 0, 0);
	public GLEngineJNI.Point2f screenPointScratch = new GLEngineJNI.Point2f(0.0f, 0.0f);

	/**
	 * Extra config that setupView adds after creating the view, but only when it is non-null and
	 * non-empty.
	 */
	public byte[] configBytes;


	/**
	 * When non-null, sprite mode in setAnnotationMode shows this annotation as the vehicle instead
	 * of the default dot graphic.
	 */
	public GLMapAnnotation selectedAnnotation = null;

	public void setShowSky(final boolean showSky) {
		// Queued calls capture the final arguments and call the same method again, so once engine
		// is set they take the normal path below.
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setShowSky(showSky);
				}
			});
			return;
		}

		engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowSky, showSky);

	}

	public void setSelectedAnnotation(final GLMapAnnotation annotation) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setSelectedAnnotation(annotation);
				}
			});
			return;
		}

		// Clearing annotationMode makes the next setAnnotationMode call run in full, even for the
		// same mode with enableCamera false, so the new selection is shown.
		annotationMode = null;
		selectedAnnotation = annotation;
		// Removing the current sprite and resetting both handles to -1 makes sprite mode rebuild
		// the marker from the newly selected annotation.
		if (annotationHandle != -1) {
			engine.RemoveAnnotation(viewHandle, annotationHandle);
			engine.RemoveAnnotationGraphic(graphicHandle);
			annotationHandle = -1;
			graphicHandle = -1;
		}
	}


	/**
	 * Allows explicit control over the zoom level of the map. This is the lower
	 * level interface. Therefore you will get the best results if you also
	 * manipulate the map center when calling this method.
	 */
	public void zoomToRegion(final int west, final int north, final int east, final int south) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					zoomToRegion(west, north, east, south);
				}
			});
			return;
		}
		// CalcRegion fills these one-element arrays as out-parameters from the stored route bounds
		// and the given screen rectangle; the zoom it returns is applied with the animated
		// transition time.
		float[] zoom = new float[1];
		double[] lat = new double[1];
		double[] lon = new double[1];
		if (engine != null) {
			engine.CalcRegion(viewHandle, maxLon, minLat, minLon, maxLat, west, north, east, south, zoom, lat, lon);
		}
		engine.SetTransitionTime(viewHandle, transitionTime);
		engine.SetZoomLevel(viewHandle, zoom[0]);

	}

	/**
	 * Updates the vehicle position and optionally moves the camera to it.
	 */
	public void updateVehiclePosition(final Location location, final boolean accuracyAnimation, final boolean showAccuracy, final boolean moveCamera) {
		// A null location returns before the queue check, so no null is ever queued.
		if (location == null) {
			return;
		}

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					updateVehiclePosition(location, accuracyAnimation, showAccuracy, moveCamera);
				}
			});
			return;
		}

		final float accuracy = location.getAccuracy();
		// The accuracy radius is sent only when showAccuracy is set and is truncated to an int, so
		// 12.7 becomes 12; otherwise it is 0.
		engine.SetVehiclePosition(location.getLatitude(), location.getLongitude(), location.getBearing(), showAccuracy ? (int) accuracy : 0);

		// Every provider except "network" counts as GPS. With the animation on, a GPS fix passes 0
		// and a network fix passes its accuracy, for example 35.0.
		boolean gpsOn = "network".equals(location.getProvider()) == false;
		if (accuracyAnimation) {
			engine.SetGPSAccuracyAnimation(gpsOn, gpsOn ? 0.0 : accuracy);
		} else {
			// Without the animation, both the GPS and the non-GPS variants are called with 0 so
			// that neither state keeps an old radius.
			engine.SetGPSAccuracyAnimation(true, 0);
			engine.SetGPSAccuracyAnimation(false, 0);
		}

		// The camera follows the fix over the animated transition and keeps the fix's bearing as
		// the heading.
		if (moveCamera) {
			engine.SetTransitionTime(viewHandle, transitionTime);
			engine.LookAt(viewHandle, location.getLatitude(), location.getLongitude(), location.getBearing());
		}
	}

	/**
	 * mode must be non-null because its ordinal picks the branch; the enableCamera flag only
	 * bypasses the early return.
	 */
	public void setAnnotationMode(final GLMapSurfaceView.VehicleMode mode, final boolean enableCamera) {
		if (annotationMode == mode && enableCamera == false) {
			return;
		}

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setAnnotationMode(mode, enableCamera);
				}
			});
			return;
		}


		// Ordinal 1 shows the model, ordinal 2 hides every vehicle marker, and ordinal 0 shows the
		// sprite; any other ordinal changes nothing on the engine but is still recorded in
		// annotationMode.
		switch (mode.ordinal()) {

			// show the 3d model
			case 1:

				if (modelAnnotationHandle != -1) {
					engine.EnableAnnotation(modelAnnotationHandle);

				}
				if (annotationHandle != -1) {
					engine.DisableAnnotation(annotationHandle);
				}

				break;

			// hide the vehicle
			case 2:

				if (modelAnnotationHandle != -1) {
					engine.DisableAnnotation(modelAnnotationHandle);

				}
				if (annotationHandle != -1) {
					if (selectedAnnotation != null) {
						selectedAnnotation.visible = false;
					}

					engine.DisableAnnotation(annotationHandle);
				}

				// Hiding also clears the engine's ShowCar flag, on top of disabling both
				// annotations.
				engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowCar, false);

				break;

			// show the sprite
			case 0:

				if (modelAnnotationHandle != -1) {
					engine.DisableAnnotation(modelAnnotationHandle);

				}

				// The sprite is created only once; later calls re-enable the existing handle until
				// setSelectedAnnotation resets it.
				if (annotationHandle == -1) {

					if (selectedAnnotation == null) {
						// Default marker: the dot graphic built from engine default params, with
						// type 5, layer 6 and pick stamp 0.
						graphicHandle = engine.AddAnnotationGraphic("dot.png");
						GLEngineJNI.TnMapAnnotationParams params = engine.GetDefaultAnnotationParams(viewHandle, "screen_annotations.dot_screen_annotation");
						params.SetAnnotationType(5);
						params.SetAnnotationLayer(6);

						annotationHandle = engine.CreateAnnotation(viewHandle, params, graphicHandle, 0);
					} else {
						// Passing false tracks the selection in annotations, which makes it
						// pickable by pickAnnotation.
						addAnnotation(selectedAnnotation, false);
						// After addAnnotation, annotationId holds the engine handle of the selected
						// annotation, so that handle becomes the vehicle sprite.
						annotationHandle = selectedAnnotation.annotationId;
						selectedAnnotation.visible = true;
					}

					engine.EnableAnnotation(annotationHandle);
				} else {
					// The annotation's visible flag is kept in step with the engine state, because
					// pickAnnotation ignores annotations that are not visible.
					if (selectedAnnotation != null) {
						selectedAnnotation.visible = true;
					}

					engine.EnableAnnotation(annotationHandle);
				}

				break;

		}
		annotationMode = mode;
	}

	/**
	 * Sets the zoom level, clamped between the min and max zoom.
	 */
	public void setZoomLevel(final float zoom, final boolean animate) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setZoomLevel(zoom, animate);
				}
			});
			return;
		}
		// Clamps to the min/max range; with the defaults 0 and 16, a request of 18 becomes 16 and
		// -1 becomes 0.
		float adjusted = zoom;
		if (zoom < minZoom) {
			adjusted = minZoom;
		} else if (zoom > maxZoom) {
			adjusted = maxZoom;
		}

		// A transition time of zero makes the zoom change immediate.
		engine.SetTransitionTime(viewHandle, animate ? transitionTime : 0.0f);
		engine.SetZoomLevel(viewHandle, adjusted);

	}


	/**
	 * The update to the camera is brought together here into one call. We
	 * first set the center coordinate. The second step we configure the
	 * rendering mode. Finally we handle the zoom level logic here. It checks to
	 * see if we are using a custom zoom and also supports zooming to a region
	 * defined by a rectangle.
	 */
	public void applyCameraUpdate(final Location location, final GLMapSurfaceView.RenderMode mode, final float zoom, final Rect targetRegion, final int top, final int left, final int bottom, final int right, final boolean animate) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					applyCameraUpdate(location, mode, zoom, targetRegion, top, left, bottom, right, animate);
				}
			});
			return;
		}

		// set the camera target
		engine.SetDouble(viewHandle, GLEngineJNI.eParameterDouble_ADILatitude, location.getLatitude());
		engine.SetDouble(viewHandle, GLEngineJNI.eParameterDouble_ADILongitude, location.getLongitude());

		// apply the rendering mode
		setRenderingMode(mode, 0);

		// A zoom above -1 takes precedence and the region is ignored; pass -1 or lower to frame
		// targetRegion instead.
		if (zoom > -1) {
			engine.SetZoomLevel(viewHandle, zoom);
		} else if (targetRegion != null) {
			// The Rect holds coordinates scaled by 100000, so a top of 3712345 becomes 37.12345;
			// the padding goes in top, left, bottom, right order.
			engine.ShowRegion(viewHandle, targetRegion.top / 100000.0, targetRegion.left / 100000.0, targetRegion.bottom / 100000.0, targetRegion.right / 100000.0, top, left, bottom, right, animate);
		}

	}

	public void setTrafficLayers(final boolean traffic, final boolean alertLayer, final boolean severLayer, final boolean criticalLayer, final boolean satellite) {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setTrafficLayers(traffic, alertLayer, severLayer, criticalLayer, satellite);
				}
			});
			return;
		}
		// The traffic highlight follows traffic, and the incidents flag starts out matching
		// alertLayer.
		engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowTrafficHighlight, traffic);

		engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowTrafficIncidents, alertLayer);

		if (alertLayer) {
			engine.EnableAnnotationLayer(viewHandle, 2);
		} else {
			engine.DisableAnnotationLayer(viewHandle, 2);
		}

		// Either severity layer forces incidents on. For example, alert false and severe true give
		// incidents on, layer 2 disabled, layer 3 enabled and layer 4 disabled.
		if (severLayer || criticalLayer) {
			engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowTrafficIncidents, true);

			if (severLayer) {
				engine.EnableAnnotationLayer(viewHandle, 3);
			} else {
				engine.DisableAnnotationLayer(viewHandle, 3);
			}

			if (criticalLayer) {
				engine.EnableAnnotationLayer(viewHandle, 4);
			} else {
				engine.DisableAnnotationLayer(viewHandle, 4);
			}

		} else {
			engine.DisableAnnotationLayer(viewHandle, 3);
			engine.DisableAnnotationLayer(viewHandle, 4);
		}


		// Satellite records its own config name in currentConfig, so a later applyColorScheme sees
		// a different name and adds the day or night config again.
		if (satellite) {
			engine.SetTransitionTime(viewHandle, 0.0f);
			currentConfig = "config_SAT.json";
			engine.AddConfig(configHandle, currentConfig);
			engine.Notify(viewHandle, GLEngineJNI.eEvent_NewConfig);
		} else {
			// When satellite is off the stored color scheme is reapplied, and it does nothing if
			// that config is already current.
			applyColorScheme(colorScheme);
		}

		engine.EnableRasterType(viewHandle, satellite ? 0 : 7);

	}

	public void showRegion(final double north, final double west, final double south, final double east, final int top, final int right, final int bottom, final int left, final boolean animate) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					showRegion(north, west, south, east, top, right, bottom, left, animate);
				}
			});
			return;
		}

		// The padding is forwarded in left, top, right, bottom order, which differs from this
		// method's parameter order.
		engine.ShowRegion(viewHandle, north, west, south, east, left, top, right, bottom, animate);
	}

	public void showRoutes(final ArrayList<MapLabelSet> tracks, final int highlight, final Rect area, final GLMapSurfaceView.RouteViewMode mode, final boolean animate) {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					showRoutes(tracks, highlight, area, mode, animate);
				}
			});
			return;
		}
		// The route list is rebuilt from scratch: clear, one named route per track, then a single
		// NewRoute notification at the end.
		TnMapClientSupportJNI clientSupport = engine.GetClientSupport();
		clientSupport.SetRouteClear();
		String[] routeIndexS = new String[tracks.size()];
		for (int i = 0; i < tracks.size(); ++i) {
			MapLabelSet currentSet = tracks.get(i);
			String routeStyle = "";
			// With highlight 2, route i is styled by its own index and only route 2 is bold. With
			// highlight -2, every route takes the focused style of index 1: "routeBBold", or
			// "routeB" in routeAlternate mode.
			if (highlight >= 0) {
				// only the highlighted route is focused
				routeStyle = getRouteStyle(i, i == highlight, mode);
			} else {
				// if it's a negative value, all the routes get the focused style of route -highlight - 1.
				routeStyle = getRouteStyle(-highlight - 1, true, mode);
			}


			// Routes are named by their list index, and these same names are used for the reorder
			// and for ShowRegionForRoutes.
			routeIndexS[i] = "" + i;
			clientSupport.SetRouteNewRoute(viewHandle, routeIndexS[i], routeStyle, "default");

			// A segment with a specified turn type is opened with that type's value; otherwise a
			// plain segment is opened.
			for (MapLabelSet.ArrowTurn segment : currentSet.arrowTurns) {
				if (segment.turnType != MapLabelSet.ArrowTurn.ArrowTurnType.eArrowTurnType_Unspecified) {
					clientSupport.SetRouteNewSegment(viewHandle, "default", false, segment.turnType.value());
				} else {
					clientSupport.SetRouteNewSegment();
				}

				for (MapLabelSet.EdgeGeometry edge : segment.edges) {
					String turnID = edge.style.toString();

					if (turnID != null) {
						clientSupport.SetRouteNewEdge(turnID);
					} else {
						clientSupport.SetRouteNewEdge();
					}


					for (LatLon point : edge.points) {
						clientSupport.SetRouteAddPoint(point.lat, point.lon, 0.0d);
					}
				}
			}

		}
		// The builder is committed only after every track has been sent, and Notify tells the view
		// to pick up the new routes.
		clientSupport.SetRequestResult(1);
		engine.Notify(viewHandle, GLEngineJNI.eEvent_NewRoute);

		if (tracks.size() > 1 && highlight >= 0 && highlight < tracks.size()) {

			// the highlighted route goes last, the others keep their order
			String[] newRouteOrder = new String[routeIndexS.length];

			// Example with 4 tracks and highlight 1: slot 3 gets "1", slot 0 gets "0", and slots 1
			// and 2 get "2" and "3", giving 0, 2, 3, 1.
			newRouteOrder[tracks.size() - 1] = "" + highlight;
			for (int i = 0; i < highlight; ++i) {
				newRouteOrder[i] = "" + i;
			}
			for (int i = highlight + 1; i < newRouteOrder.length; ++i) {
				newRouteOrder[i - 1] = "" + i;
			}

			engine.ReorderRoutes(viewHandle, newRouteOrder);
		}

		// area must be non-null; the routes are framed with its left, top, width and height.
		engine.ShowRegionForRoutes(viewHandle, routeIndexS, area.left, area.top, area.width(), area.height(), animate);
	}

	/**
	 * Hides all turn arrows and shows only the given one.
	 */
	public void showTurnArrow(final int turnArrow) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					showTurnArrow(turnArrow);
				}
			});
			return;
		}
		engine.DisableAllTurnArrows(viewHandle);
		engine.EnableTurnArrow(viewHandle, turnArrow);

	}

	public void setRoute(final MapLabelSet set) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setRoute(set);
				}
			});
			return;
		}
		TnMapClientSupportJNI clientSupport = engine.GetClientSupport();
		// Clearing before loadRoute leaves only the "default" route, and passing true recomputes
		// the bounds that zoomToRegion reads.
		clientSupport.SetRouteClear();
		loadRoute(set, true);

	}

	public void showDefaultRouteRegion(final int top, final int right, final int bottom, final int left, final boolean animate) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					showDefaultRouteRegion(top, right, bottom, left, animate);
				}
			});
			return;
		}
		engine.SetTransitionTime(viewHandle, transitionTime);
		// Frames the route named "default", which is the name loadRoute gives it.
		engine.ShowRegionForRoutes(viewHandle, new String[]{"default"}, top, right, bottom, left, animate);

	}

	public void renderFrame(float deltaTime) {
		// Frames are not queued; any frame before the engine is attached is dropped.
		if (engine == null) {
			return;
		}

		// Profiler notifications are sent in a fixed order around the engine call; the label
		// strings identify each measurement.
		if (profiler != null) {

			profiler.notifyError("Map Update Interval");

			profiler.notifyWarning("Map Update Interval");
			profiler.notifyWarning("Map Update Time");

		}

		// With both flags on, one combined call runs; otherwise only update or only render runs,
		// and with both off the frame draws nothing.
		if (updateFlag && renderFlag) {

			engine.UpdateAndRender(viewHandle, deltaTime);
		} else {

			// separate update and render calls
			if (updateFlag) {
				engine.Update(viewHandle, deltaTime);
			} else if (renderFlag) {
				engine.Render(viewHandle);
			}
		}

		// The scene-complete state is read after the frame has run, so it reflects this frame's
		// work.
		if (profiler != null) {
			profiler.notifyError("Map Update Time");
			GLEngineJNI.EngineState[] state = new GLEngineJNI.EngineState[1];
			engine.GetViewState(viewHandle, state);
			if (state[0] != null) {

				profiler.notifyInfo((state[0].sceneComplete ? "Scene is" : "Scene is not") + " Complete");

			}
		}
	}

	/**
	 * On a click, disables every other annotation and adds the selectable ones
	 * again.
	 */

	public void onAnnotationClick(GLMapAnnotation annotation, GLMapAnnotation.TouchEvent touchEvent) {
		// Only click events act. Every tracked annotation whose stamp differs from the clicked one
		// is disabled (all of them when annotation is null), and each selectable one is rebuilt.
		for (GLMapAnnotation other : annotations) {

			if (touchEvent == GLMapAnnotation.TouchEvent.click && (annotation == null || annotation.pickStamp != other.pickStamp)) {
				other.setEnabled(false);
			}

			// skipTracking is true here, so addAnnotation does not append to the list being
			// iterated, which would otherwise throw ConcurrentModificationException.
			if (touchEvent == GLMapAnnotation.TouchEvent.click && other.isSelectable()) {
				addAnnotation(other, true);
			}
		}

	}

	public void loadRoute(final MapLabelSet map, final boolean zoomOnLoad) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					loadRoute(map, zoomOnLoad);
				}
			});
			return;
		}
		// Resetting to the sentinel lets the first point of this route seed each bound.
		if (zoomOnLoad) {
			maxLon = Double.MIN_VALUE;
			minLon = Double.MIN_VALUE;
			maxLat = Double.MIN_VALUE;
			minLat = Double.MIN_VALUE;
		}
		TnMapClientSupportJNI clientSupport = engine.GetClientSupport();
		// Unlike showRoutes, this adds to the builder without clearing it; setRoute clears it
		// first.
		clientSupport.SetRouteNewRoute(viewHandle, "default", "default", "default");
		for (int i = 0; i < map.arrowTurns.size(); ++i) {
			MapLabelSet.ArrowTurn segment = map.arrowTurns.get(i);
			if (segment.turnType != MapLabelSet.ArrowTurn.ArrowTurnType.eArrowTurnType_Unspecified) {
				clientSupport.SetRouteNewSegment(viewHandle, "default", false, segment.turnType.value());
			} else {
				clientSupport.SetRouteNewSegment();
			}
			for (int j = 0; j < segment.edges.size(); ++j) {
				MapLabelSet.EdgeGeometry edge = segment.edges.get(j);
				String turnID = edge.style.toString();

				if (turnID != null) {
					clientSupport.SetRouteNewEdge(turnID);
				} else {
					clientSupport.SetRouteNewEdge();
				}


				for (int k = 0; k < edge.points.size(); ++k) {

					LatLon point = edge.points.get(k);
					clientSupport.SetRouteAddPoint(point.lat, point.lon, 0.d);

					// The first point sets each bound, and later points widen it with max/min.
					if (zoomOnLoad) {

						if (maxLon == Double.MIN_VALUE) {
							maxLon = point.lat;
						} else {
							maxLon = Math.max(maxLon, point.lat);
						}

						if (minLon == Double.MIN_VALUE) {
							minLon = point.lat;
						} else {
							minLon = Math.min(minLon, point.lat);
						}

						if (maxLat == Double.MIN_VALUE) {
							maxLat = point.lon;
						} else {
							maxLat = Math.max(maxLat, point.lon);
						}

						if (minLat == Double.MIN_VALUE) {
							minLat = point.lon;
						} else {
							minLat = Math.min(minLat, point.lon);
						}
					}

				}
			}

		}

		clientSupport.SetRequestResult(1);
		engine.Notify(viewHandle, GLEngineJNI.eEvent_NewRoute);

	}

	public void addAnnotation(final GLMapAnnotation annotation, final boolean skipTracking) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					addAnnotation(annotation, skipTracking);
				}
			});
			return;
		}
		/* remove the old annotation and references */
		engine.RemoveAnnotationGraphic(annotation.graphicHandle);
		engine.RemoveAnnotation(viewHandle, annotation.annotationId);

		// offsetX and offsetY are reused to hold the bitmap's width and height for the rest of the
		// method.
		Bitmap bitmap = annotation.getBitmap();
		annotation.offsetX = bitmap.getWidth();
		annotation.offsetY = bitmap.getHeight();
		// One int per ARGB pixel from getPixels, and four bytes per pixel in the output.
		int[] pixels = new int[annotation.offsetX * annotation.offsetY];
		byte[] newPixels = new byte[pixels.length * 4];
		bitmap.getPixels(pixels, 0, annotation.offsetX, 0, 0, annotation.offsetX, annotation.offsetY);

		// flip the rows and convert ARGB pixels to RGBA bytes
		for (int j = annotation.offsetY - 1; j >= 0; --j) {
			// Source row offsetY-1-j is written to destination row j, which flips the image
			// vertically. In a 3-row bitmap, row 0 lands in row 2.
			for (int i = 0; i < annotation.offsetX; ++i) {
				int offset = (annotation.offsetY - 1 - j) * annotation.offsetX + i;
				int position = (j * annotation.offsetX + i) * 4;
				// Bytes are stored in R, G, B, A order. For example, 0x80FF0000 becomes FF, 00,
				// 00, 80.
				newPixels[position + 2] = (byte) ((pixels[offset] & 0x000000ff));
				newPixels[position + 1] = (byte) ((pixels[offset] & 0x0000ff00) >> 8);
				newPixels[position] = (byte) ((pixels[offset] & 0x00ff0000) >> 16);
				newPixels[position + 3] = (byte) ((pixels[offset] & 0xff000000) >> 24);
			}
		}
		// The bitmap is recycled once its pixels are copied, so the caller must not use it
		// afterwards.
		bitmap.recycle();

		long handle = engine.AddAnnotationGraphic(newPixels, annotation.offsetX, annotation.offsetY);
		// The same layer-to-code mapping is used by enableAnnotationLayer and
		// disableAnnotationLayer, so those calls act on the layer set here.
		int layer = AppUtils.mapAnnotationCode(annotation.getLayer());
		int mode;
		String title;
		// The annotation type's ordinal chooses which engine default-params template to use;
		// ordinal 2 and any ordinal not listed fall back to the flag screen annotation.
		switch (annotation.getAnnotationType().ordinal()) {
			case 0:
			case 6:
				title = "screen_annotations.poipopup_screen_annotation";
				break;
			case 1:
				title = "screen_annotations.poipin_screen_annotation";
				break;
			case 3:
				title = "sprite_annotations.flag_sprite_annotation";
				break;
			case 4:
				title = "traffic_annotation.accident_severe";
				break;
			case 5:
				title = "screen_annotations.dot_screen_annotation";
				break;
			case 7:
				title = "annotations.recommendation";
				break;
			case 8:
				title = "annotations.sprite";
				break;
			default:
				title = "screen_annotations.flag_screen_annotation";
				break;
		}

		// Display-mode ordinals 0–3 pass through unchanged, 5 maps to 4, and 4 or any other
		// ordinal maps to 5.
		switch (annotation.getDisplayMode().ordinal()) {
			case 0:
				mode = 0;
				break;
			case 1:
				mode = 1;
				break;
			case 2:
				mode = 2;
				break;
			case 3:
				mode = 3;
				break;
			case 5:
				mode = 4;
				break;
			default:
				mode = 5;
				break;
		}
		// The template's defaults are overridden per annotation; the icon size and anchor are set
		// only for a width or height above -1.
		GLEngineJNI.TnMapAnnotationParams params = engine.GetDefaultAnnotationParams(viewHandle, title);
		params.SetAnnotationLayer(layer);
		params.SetAnnotationType(mode);
		if (annotation.position != null) {
			params.SetLatitudeLongitude(annotation.position.lat, annotation.position.lon);
		}
		params.SetText(annotation.label);
		if (annotation.width > -1) {
			params.SetIconWidth(annotation.width);
			params.SetIconX(annotation.getAnchorX());
		}
		if (annotation.height > -1) {
			params.SetIconHeight(annotation.height);
			params.SetIconY(annotation.getAnchorY());
		}

		// The vertical texture coordinates are inverted (top 1, bottom 0) to match the row flip
		// above.
		params.SetTexCoordLeft(0.0d);
		params.SetTexCoordRight(1.0d);
		params.SetTexCoordTop(1.0d);
		params.SetTexCoordBottom(0.0d);

		params.SetRotateFlag(annotation.selectable);
		params.SetPriorityBias(annotation.rotation);

		// the hash code identifies the annotation when picking
		long stamp = annotation.hashCode();
		// create the annotation
		long annotationHandle = engine.CreateAnnotation(viewHandle, params, handle, stamp);

		// store the handle for later use.
		annotation.graphicHandle = handle;
		annotation.annotationId = annotationHandle;
		annotation.title = title;
		annotation.visible = true;
		annotation.pickStamp = stamp;

		// Annotations re-added with skipTracking true are neither appended nor deduplicated, so
		// callers pass true for entries already in the list.
		if (skipTracking == false) {
			annotations.add(annotation);
		}
	}

	public void setModel(final byte[] bytes, final String name) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setModel(bytes, name);
				}
			});
			return;
		}

		// The previous model annotation and model are released before new ones are added, so at
		// most one pair of handles is held.
		if (modelAnnotationHandle != -1) {
			engine.RemoveAnnotation(viewHandle, modelAnnotationHandle);
		}

		if (modelHandle != -1) {
			engine.RemoveModel(modelHandle);
		}

		modelHandle = engine.AddModel(name);
		modelAnnotationHandle = engine.AddModelAnnotation(viewHandle, 6, modelHandle, 0, 0, 0);

	}


	/**
	 * Adds a config file to the view config and refreshes the view.
	 */
	public void addConfigFile(final String configFile) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					addConfigFile(configFile);
				}
			});
			return;
		}

		// AddConfig layers the config onto configHandle, and the NewConfig notification makes the
		// view reload it.
		engine.AddConfig(configHandle, configFile);
		engine.Notify(viewHandle, GLEngineJNI.eEvent_NewConfig);

	}

	public void addConfigData(final byte[] configBytes) {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					addConfigData(configBytes);
				}
			});
			return;
		}

		// Same layering as addConfigFile, but from in-memory bytes.
		engine.AddConfig(configHandle, configBytes);
		engine.Notify(viewHandle, GLEngineJNI.eEvent_NewConfig);
	}

	/**
	 * Use this method to remove all routes from the view
	 */
	public void clearRoute() {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					clearRoute();
				}
			});
			return;
		}

		TnMapClientSupportJNI clientSupport = engine.GetClientSupport();
		clientSupport.SetRouteClear();
		engine.Notify(viewHandle, GLEngineJNI.eEvent_NewRoute);
	}

	public void setupView(int viewWidth, int viewHeight, int layoutWidth, int layoutHeight, float desnsity) {
		// When a view already exists, only its viewport is resized and none of the configs or
		// defaults below run again.
		if (viewHandle != 0) {
			engine.ResizeView(viewHandle, 0, 0, viewWidth, viewHeight);
		} else {

			// The scale factor is converted to dpi, with 160 used when the result is not positive:
			// 2.0 gives 320 and 0 gives 160.
			float density = desnsity * 160 <= 0.0f ? 160 : desnsity * 160;
			this.viewWidth = viewWidth;
			this.viewHeight = viewHeight;


			// make a config
			if (configHandle == 0) {
				// The config handle must exist before loadConfigs and CreateView, because both
				// pass it to the engine.
				configHandle = engine.GetDefaultConfig();
			}

			// The base, size and color configs are layered before CreateView, so the view is built
			// with them.
			loadConfigs(layoutWidth, layoutHeight);

			viewHandle = engine.CreateView(configHandle, 0, 0, viewWidth, viewHeight, density, 1, 0, 0);

			engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowRoute, true);
			engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowADI, false);

			engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowMapScale, false);
			// This is the same flag setShowSky writes, so the sky starts off.
			engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowSky, false);

			if (engine != null) {
				engine.SetTransitionTime(viewHandle, 0);

				engine.SetRenderingMode(viewHandle, GLEngineJNI.eRenderingMode_2DNorthUp);
				// The new view starts in pan-and-zoom interaction at defaultZoom with no
				// animation.
				setInteractionMode(GLMapSurfaceView.InteractionMode.panAndZoom);

				setZoomLevel(defaultZoom, false);
				// annotationMode is still null at this point, so the sprite mode request always
				// runs here.
				setAnnotationMode(GLMapSurfaceView.VehicleMode.sprite, false);

				// Re-adding this config after the view exists sends a NewConfig notification,
				// which the pre-creation AddConfig in loadConfigs does not.
				addConfigFile("config_map_view.json");

				clearRoute();

			}

			// configBytes is applied last so that it layers over every config added above.
			if (configBytes != null && configBytes.length > 0) {
				addConfigData(configBytes);
			}

		}
	}

	public void hideLandmarks() {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					hideLandmarks();
				}
			});
			return;
		}

		engine.SetBool(viewHandle, GLEngineJNI.eParameterBool_ShowLandmarks, false);

	}

	/**
	 * This method is used to disable one of the annotation layers
	 */
	public void disableAnnotationLayer(final GLMapAnnotation.LayerType layer) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					disableAnnotationLayer(layer);
				}
			});
			return;
		}

		// Converts the layer the same way addAnnotation does, so this toggles the annotations
		// added to that layer.
		int layerCode = AppUtils.mapAnnotationCode(layer);

		engine.DisableAnnotationLayer(viewHandle, layerCode);
	}

	/**
	 * This method is used to enable one of the annotation layers
	 */
	public void enableAnnotationLayer(final GLMapAnnotation.LayerType layer) {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					enableAnnotationLayer(layer);
				}
			});
			return;
		}

		int layerCode = AppUtils.mapAnnotationCode(layer);
		engine.EnableAnnotationLayer(viewHandle, layerCode);

	}

	/**
	 * Applies the current touch mode to the engine.
	 */
	public void applyTouchMode() {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					applyTouchMode();
				}
			});
			return;
		}

		// The enum ordinal selects the engine multi-touch code; ordinals above 6 leave the current
		// mode unchanged.
		switch (touchMode.ordinal()) {
			case 0:
				engine.SetMultiTouchMode(viewHandle, -1);
				break;
			case 1:
				engine.SetMultiTouchMode(viewHandle, 0);
				break;
			case 2:
				engine.SetMultiTouchMode(viewHandle, 7);
				break;
			case 3:
				engine.SetMultiTouchMode(viewHandle, 11);
				break;
			case 4:
				engine.SetMultiTouchMode(viewHandle, 3);
				break;
			case 5:
				engine.SetMultiTouchMode(viewHandle, 2);
				break;
			case 6:
				engine.SetMultiTouchMode(viewHandle, 1);
				break;
			default:
				break;
		}


	}

	/**
	 * Returns the current camera declination, or 0 if the engine or its state
	 * is not available.
	 */
	public double getCameraDeclination() {
		// Reads from the engine state are taken under lock; the result is 0 when there is no
		// engine or the state array comes back empty.
		synchronized (lock) {
			double declination = 0;
			if (engine == null) {
				return declination;
			}

			GLEngineJNI.EngineState[] state = new GLEngineJNI.EngineState[1];

			engine.GetViewState(viewHandle, state);
			if (state[0] != null) {
				declination = state[0].cameraDeclination;
			}
			return declination;

		}
	}

	public GLMapAnnotation pickAnnotation(int x, int y, GLMapAnnotation.TouchEvent touchEvent) {
		GLEngineJNI.AnnotationSearchResult[] items = findNearest(x, y);
		GLMapAnnotation pickedEntity = null;
		x = y = 0;

		// Both lists are walked from the end. A visible match replaces the current pick only when
		// its layer ordinal is strictly higher, so on a tie the match later in annotations wins.
		for (int i = annotations.size() - 1; i >= 0; --i) {
			GLMapAnnotation annotation = annotations.get(i);

			for (int j = items.length - 1; j >= 0; --j) {
				if (items[j] != null) {

					// the pickable id is the annotation's hash code
					if (items[j].pickable.id == annotation.pickStamp) {
						if (annotation.visible) {
							if (pickedEntity == null || pickedEntity.getLayer().ordinal() < annotation.getLayer().ordinal()) {
								x = (int) (items[j].insideX);
								y = (int) (items[j].insideY);
								pickedEntity = annotation;
							}

						}
					}

				}

			}

		}

		// The coordinates passed to onTouch are the hit's insideX/insideY from the search result,
		// not the screen point; a click also re-enables the picked annotation.
		if (pickedEntity != null) {

			if (touchEvent == GLMapAnnotation.TouchEvent.click) {
				pickedEntity.setEnabled(true);
			}
			pickedEntity.onTouch(x, y, touchEvent);
		}
		return pickedEntity;
	}

	/**
	 * Returns null when no engine is attached; otherwise it returns the engine's nearest-hit
	 * results for the screen point.
	 */
	public GLEngineJNI.AnnotationSearchResult[] findNearest(int x, int y) {
		synchronized (lock) {

			GLEngineJNI.AnnotationSearchResult[] results = null;
			if (engine == null) {
				return results;
			}

			results = engine.GetNearest(viewHandle, x, y, 0);

			return results;
		}
	}

	/**
	 * For index 0 the style depends on the view mode: summary gives "default", alternate gives
	 * "routeB" or "trafficAlternateRoute", and otherwise "routeABold" or "routeA" is used.
	 */
	public final String getRouteStyle(int index, boolean highlight, GLMapSurfaceView.RouteViewMode mode) {
		switch (index) {
			case 0: {
				if (mode == GLMapSurfaceView.RouteViewMode.routeSummary) {
					return "default";
				}

				if (mode == GLMapSurfaceView.RouteViewMode.routeAlternate) {

					if (highlight) {
						return "routeB";
					} else {
						return "trafficAlternateRoute";
					}
				}

				return highlight ? "routeABold" : "routeA";
			}
			case 1: {
				if (mode == GLMapSurfaceView.RouteViewMode.routeAlternate) {
					return highlight ? "routeB" : "trafficAlternateRoute";
				}

				return highlight == true ? "routeBBold" : "routeB";
			}
			case 2:
				return highlight == true ? "routeCBold" : "routeC";

			// Indexes above 2 always get "routeA", whatever the highlight.
			default:
				return "routeA";
		}

	}

	/**
	 * The interpolated zoom level value of the current scene. Value corresponds
	 * to what we are displaying at the screen.
	 */
	public float getZoomLevel() {

		synchronized (lock) {
			if (engine == null) {
				// Without an engine, a fixed 6.0 is returned, not the current defaultZoom.
				return 6.0f;
			}


			return engine.GetZoomLevel(viewHandle);
		}
	}

	/**
	 * This method is used to hide a visible turn arrow
	 */
	public void disableTurnArrow(final int turnArrow) {


		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					disableTurnArrow(turnArrow);
				}
			});
			return;
		}

		engine.DisableAllTurnArrows(viewHandle);
		engine.DisableTurnArrow(viewHandle, turnArrow);
	}

	public void lookAtPosition(final LatLon anchorPos, final float time) {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					lookAtPosition(anchorPos, time);
				}
			});
			return;
		}

		// The transition time is set before LookAt, so the move animates over the given time.
		engine.SetTransitionTime(viewHandle, time);

		// keep the current camera heading
		float heading = 0.0f;
		synchronized (lock) {
			if (engine != null) {
				GLEngineJNI.EngineState[] state = new GLEngineJNI.EngineState[1];
				engine.GetViewState(viewHandle, state);
				if (state[0] != null) {
					heading = state[0].cameraHeading;
				}
			}
		}

		// Reusing the current camera heading (0 when the state is unavailable) recenters the map
		// without rotating it.
		engine.LookAt(viewHandle, anchorPos.lat, anchorPos.lon, heading);

	}

	public void removeAnnotationsOfType(final int zOrder) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					removeAnnotationsOfType(zOrder);
				}
			});
			return;
		}
		// Matches are collected first because removeAnnotation removes them from annotations, and
		// removing while iterating would throw ConcurrentModificationException.
		ArrayList<GLMapAnnotation> remove = new ArrayList<GLMapAnnotation>();
		for (GLMapAnnotation annotation : annotations) {
			if (annotation.zOrder == zOrder) {
				remove.add(annotation);
			}
		}

		if (remove.isEmpty()) {
			return;
		}

		for (GLMapAnnotation annotation : remove) {
			removeAnnotation(annotation);
		}

		remove.clear();
	}

	public void removeAnnotation(final GLMapAnnotation annotation) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					removeAnnotation(annotation);
				}
			});
			return;
		}

		engine.RemoveAnnotationGraphic(annotation.graphicHandle);
		engine.RemoveAnnotation(viewHandle, annotation.annotationId);
		// If the annotation is not in the list, for example one added with skipTracking true, this
		// list removal has no effect.
		annotations.remove(annotation);
	}


	/**
	 * This utility method loads the correct config based on the size and
	 * configuration of the view screen.
	 */
	public final void loadConfigs(final int layoutWidth, final int layoutHeight) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					loadConfigs(layoutWidth, layoutHeight);
				}
			});
			return;
		}


		engine.AddConfig(configHandle, "config_default.json");
		engine.AddConfig(configHandle, "config_map_view.json");


		// The larger layout side chooses the size config: 720×1280 gives large, 480×320 gives
		// small, and 1080×1920 gives xlarge.
		int maxDim = Math.max(layoutWidth, layoutHeight);

		// This local variable shadows the field, so the size config is never recorded in
		// currentConfig and applyColorScheme compares only day, night and satellite names.
		String currentConfig = "config_xlarge.json";
		if (maxDim <= 400) {
			currentConfig = "config_tiny.json";
		} else if (maxDim <= 480) {
			currentConfig = "config_small.json";
		} else if (maxDim <= 960) {
			currentConfig = "config_medium.json";
		} else if (maxDim <= 1280) {
			currentConfig = "config_large.json";
		}

		engine.AddConfig(configHandle, currentConfig);


		// The color config is layered after the size config.
		applyColorScheme(colorScheme);


	}

	public void setZoomValue(final int zoomLevel, final double zoomValue, final boolean animate) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setZoomValue(zoomLevel, zoomValue, animate);
				}
			});
			return;
		}
		GLEngineJNI.ZoomValuePair pair = new GLEngineJNI.ZoomValuePair();
		pair.zoomLevel = zoomLevel;
		pair.value = zoomValue;

		// Without animate, the transition time is left unchanged and the last one set stays in
		// effect.
		if (animate) {
			engine.SetTransitionTime(viewHandle, transitionTime);
		}

		engine.SetDoubleArray(viewHandle, 6, new GLEngineJNI.ZoomValuePair[]{pair});
	}

	public void setZoomValues(final double values[], final boolean animate) {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setZoomValues(values, animate);
				}
			});
			return;
		}

		GLEngineJNI.ZoomValuePair[] pairs = new GLEngineJNI.ZoomValuePair[values.length];
		for (int i = 0; i < values.length; ++i) {
			GLEngineJNI.ZoomValuePair pair = new GLEngineJNI.ZoomValuePair();
			// The array index is used as the zoom level, so {a, b, c} sets levels 0, 1 and 2.
			pair.zoomLevel = i;
			pair.value = values[i];
			pairs[i] = pair;
		}

		if (animate) {
			engine.SetTransitionTime(viewHandle, transitionTime);
		}

		engine.SetDoubleArray(viewHandle, 6, pairs);
	}

	public void setInteractionMode(final GLMapSurfaceView.InteractionMode interactionMode) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setInteractionMode(interactionMode);
				}
			});
			return;
		}


		// Only ordinals 0 and 1 change the engine; following the vehicle also sets the animated
		// transition time.
		switch (interactionMode.ordinal()) {
			case 0:
				engine.SetInteractionMode(viewHandle, GLEngineJNI.eInteractionMode_PanAndZoom);
				break;
			case 1:
				engine.SetTransitionTime(viewHandle, transitionTime);
				engine.SetInteractionMode(viewHandle, GLEngineJNI.eInteractionMode_FollowVehicle);
				break;
			default:
				break;
		}

	}

	public void applyColorScheme(final GLMapSurfaceView.MapColor scheme) {

		// The scheme is stored before the queue check, so loadConfigs and setTrafficLayers see the
		// latest request even while it is queued.
		colorScheme = scheme;

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					applyColorScheme(scheme);
				}
			});
			return;
		}

		// Ordinal 1 selects the night config, and every other scheme uses day.
		String config = "config_day.json";
		if (scheme.ordinal() == 1) {
			config = "config_night.json";
		}

		// Re-adding the current config is skipped, which avoids a needless NewConfig reload.
		if (config.equals(currentConfig)) {
			return;
		}

		currentConfig = config;

		engine.AddConfig(configHandle, currentConfig);
		engine.SetTransitionTime(viewHandle, 0.0f);
		engine.Notify(viewHandle, GLEngineJNI.eEvent_NewConfig);

	}

	public void setStringList(final String[] strings) {
		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setStringList(strings);
				}
			});
			return;
		}

		engine.SetStringList(viewHandle, 0, strings);
	}

	/**
	 * Sets the camera declination and the rendering mode of the view.
	 */

	public void setRenderingMode(final GLMapSurfaceView.RenderMode renderMode, final double declination) {

		if (engine == null) {
			pendingActions.add(new Runnable() {
				public void run() {
					setRenderingMode(renderMode, declination);
				}
			});
			return;
		}

		// The declination is written first as the vertical offset, for every mode.
		engine.SetDouble(viewHandle, GLEngineJNI.eParameterDouble_VerticalOffset, declination);

		switch (renderMode.ordinal()) {
			case 0:
				engine.SetRenderingMode(viewHandle, GLEngineJNI.eRenderingMode_3DNorthUp);
				break;
			case 1:
				// In this mode the declination argument is overwritten with -0.45, so a request of
				// 0.2 still ends at -0.45.
				engine.SetDouble(viewHandle, GLEngineJNI.eParameterDouble_VerticalOffset, -0.45);
				engine.SetRenderingMode(viewHandle, GLEngineJNI.eRenderingMode_3DHeadingUp);
				break;
			case 2:
				engine.SetRenderingMode(viewHandle, GLEngineJNI.eRenderingMode_2DNorthUp);
				break;
			case 3:
				engine.SetRenderingMode(viewHandle, GLEngineJNI.eRenderingMode_2DHeadingUp);
				break;
			case 4:
				engine.SetRenderingMode(viewHandle, GLEngineJNI.eRenderingMode_2D);
				break;
			case 5:
				engine.SetRenderingMode(viewHandle, GLEngineJNI.eRenderingMode_3D);
				break;
			default:
				break;
		}


	}

}
