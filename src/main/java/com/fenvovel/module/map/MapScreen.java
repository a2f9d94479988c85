/*
 * Builds and drives the map screen: a view that creates map state panels 7001 and 7006 around the
 * shared MapController, fills the map with annotations chosen by KEY_MAP_STATE, and turns widget
 * commands, key presses, map events and location updates into model changes and map tasks. Most
 * map work is posted to MapController as task objects that receive this view, rather than done
 * inline. Two selection states are kept side by side: POI markers (markers, selectedIndex,
 * pageNumber, shown ten per page) and address annotations (addresses, selectedAddressIndex,
 * selectedAnnotation). The view also runs as a periodic job: startRefresh schedules it, execute
 * animates a status banner every 500 ms, and refreshOnThread cancels it again. Screen creation
 * runs createScreenPanel, then createStatePanel, then buildDefaultScreen or buildMapScreen, which
 * end in loadModeContent; refreshStatePanel later rebuilds the screen and loads the next page.
 */
package com.fenvovel.module.map;

import com.fenvovel.datatypes.route.Route;
import com.fenvovel.datatypes.route.RouteEdge;
import com.fenvovel.datatypes.route.RouteManager;
import com.fenvovel.datatypes.route.RouteSegment;
import com.fenvovel.map.IMapEngine;
import com.fenvovel.map.MapEngineHolder;
import com.fenvovel.module.RouteMapUpdater;
import com.fenvovel.ui.ThemeManager;
import com.fenvovel.ui.citizen.MapStatePanel;
import com.fenvovel.ui.citizen.TimedPopup;
import com.fenvovel.ui.citizen.map.MapController;
import com.fenvovel.ui.citizen.map.PagingBar;
import com.fenvovel.ui.citizen.map.CitizenController;
import com.fenvovel.ui.citizen.map.LayerPanel;
import com.fenvovel.ui.citizen.map.PoiMarker;
import com.fenvovel.ui.frogui.widget.TextInput;
import com.fenvovel.ui.frogui.widget.BasicPanel;

import java.util.Vector;

/**
 * This screen displays the map component by itself
 */
class MapScreen extends com.fenvovel.mvc.BaseView implements MapScreenCallbacks, com.fenvovel.module.poi.PoiSearchListener, com.fenvovel.threadpool.PeriodicJob, com.fenvovel.ui.citizen.map.CitizenListener {

    /**
     * Text appended after status labels: createStyledLabel adds it three times to measure the
     * padded width, and scrollBanner adds it once per tick to animate the banner.
     */
    protected static String separator = ".";

    /**
     * The timed popup from showBanner, or null when no banner is up; dismissBanner and the 1008132
     * timeout command in onUiEvent both reset it, and onBoundsChanged only acts while it is
     * showing.
     */
    protected TimedPopup progressPanel;

    /**
     * Marker placed at index 0 of markers, either as the featured POI of a page or as the single
     * marker of showSelectedAddress or single-marker mode; it shifts every other marker's index by
     * one.
     */
    private PoiMarker selectedMarker;

    /**
     * Dot counter for scrollBanner; it runs from 1 to 4 and resets to 1 whenever it is divisible
     * by 4, so at most three dots are appended.
     */
    protected int scrollTick = 1;

    /**
     * Last run time given by the job scheduler through setLastRunTime and handed back by
     * getLastRunTime; -1 until the first run.
     */
    protected long locationTime = -1L;

    /**
     * PoiMarker objects currently set on the map for one page; rebuilt by loadModeContent,
     * loadPageItems and showSelectedAddress, and emptied by command 1008131.
     */
    private Vector markers = new Vector();

    /**
     * Index into markers of the focused marker, or -1 when none; setSelectedIndex, moveSelection
     * and getSelectedAddress all range-check it against markers.size().
     */
    private int selectedIndex = -1;

    /**
     * Page of ten POIs now on the map; -1 before any list is loaded, so the first loadNextPage
     * call moves it to page 0.
     */
    private int pageNumber = -1;

    /**
     * Set when the user asks to locate (command 1008104 in onUiEvent), so the next fix moves the
     * map even outside the idle state; cleared once a fix or an unavailable report has been
     * handled.
     */
    private boolean locationPending = false;

    /**
     * True until the first location fix is handled in the idle state; it forces that fix to
     * refresh and recenter the map. createStatePanel sets it again for each new 7001 panel.
     */
    private boolean firstFix = true;

    public MapScreen(com.fenvovel.mvc.ViewContext appContext) {
        super(appContext);

    }

    /**
     * Builds container 1015 holding search box 11114, whose text, focus and command events
     * (1001014 and 1008131, clear 1001002) all come back to this view. Other methods look up
     * container 1015 to measure the space it covers and to clear its text.
     */
    private com.fenvovel.tnui.core.Component createSearchPanel() {
        //create the search panel

        com.fenvovel.tnui.widget.LinearPanel container = com.fenvovel.ui.UiFactory.getInstance().createContainer(1015, false, 1);
        String hint = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5111, "common");
        container.getStyle().set(-10000000, ((MapStyle) uiStyle).screenWidth);

        com.fenvovel.ui.citizen.SearchBox searchPanel = com.fenvovel.ui.UiFactory.getInstance()
                .createSearchBox(11114, 1001014, 4, hint, com.fenvovel.ui.ImageRes.SEARCH_ICON.getImage(), com.fenvovel.ui.ImageRes.SEARCH_ICON_FOCUSED.getImage(), this, false,
                        true);

        searchPanel.setFocusListener((com.fenvovel.tnui.core.FocusListener) this);

        container.add(searchPanel);
        searchPanel.setTextListener(this);
        searchPanel.setCommands(1001014, 1008131);
        searchPanel.setCommandListener(this);
        searchPanel.setClearCommand(1001002);
        // Restores a keyword left in the model; dismiss command 1008131 sets it to an empty
        // string, so the box then starts with empty text instead of staying untouched.
        String searchDef = model.getString(KEY_SEARCH_KEYWORD);
        if (searchDef != null) {
            searchPanel.setText(searchDef);
        }

        com.fenvovel.ui.UiFactory.getInstance().createPanel(0).getStyle().set(-10000000, ((MapStyle) uiStyle).searchSpacerWidth);
        // Half the factory padding on all four sides, with integer division: padding 10 gives 5,
        // padding 7 gives 3.
        int w = com.fenvovel.ui.UiFactory.getInstance().getPadding() / (2);
        searchPanel.setPadding(w, w, w, w);
        return container;

    }

    /**
     * Selection mode holds in map state 10; otherwise when operation 13 has a POI list cached, or
     * when operation 0, 8 or 13 comes with a list of POI type 7. Without a list, poiType stays at
     * 5, so only the state 10 test and the operation 13 test can succeed. Example: state 2,
     * operation 8, list type 7 gives true; the same with list type 5 gives false.
     */
    private boolean isPoiSelectionMode() {
        boolean selectMode = model.getInt(KEY_MAP_STATE) == 10;
        if (!selectMode) {
            int appOp = model.getInt(KEY_OPERATION);
            int poiType = 5;
            com.fenvovel.module.poi.PoiList cachedPoi = (com.fenvovel.module.poi.PoiList) model.get(KEY_POI_LIST);
            if (cachedPoi != null) {
                poiType = cachedPoi.getPoiType();
            }
            // For operation 13 any cached list is enough, whatever its POI type.
            if (appOp == 13 && cachedPoi != null) {
                selectMode = true;
            } else if ((appOp == 0 || appOp == 8 || appOp == 13) && poiType == 7) {
                selectMode = true;
            }
        }
        return selectMode;
    }

    /**
     * Fills five menu slots by position. Slots 1 and 3 exclude each other: selection mode puts
     * 1008001 in slot 1 and -1 in slot 3, otherwise slot 1 gets -1 and slot 3 gets 1001009. Slot 0
     * depends on operation 13 for its command, title and both icons, and slot 2 depends on the
     * build flavor.
     */
    private com.fenvovel.mvc.MenuConfig buildMenuConfig() {
        com.fenvovel.mvc.MenuConfig menuConfig = new com.fenvovel.mvc.MenuConfig(-1);
        boolean addrSelectMode = isPoiSelectionMode();
        int appOp = model.getInt(KEY_OPERATION);
        menuConfig.commandIds = new int[5];
        if (appOp == 13) {
            menuConfig.commandIds[0] = 1008109;
        } else {
            menuConfig.commandIds[0] = 1008108;
        }
        if (addrSelectMode) {
            menuConfig.commandIds[1] = 1008001;
        } else {
            menuConfig.commandIds[1] = -1;
        }
        // Calling equals on the literal keeps this test false, without an exception, when the
        // flavor is null.
        if ("ttx".equals(com.fenvovel.module.AppConfig.flavor)) {
            menuConfig.commandIds[2] = 1001028;
        } else {
            menuConfig.commandIds[2] = 1001008;
        }
        if (addrSelectMode) {
            menuConfig.commandIds[3] = -1;
        } else {
            menuConfig.commandIds[3] = 1001009;
        }

        menuConfig.commandIds[4] = 1008110;
        menuConfig.titleIds = new int[5];
        if (appOp == 13) {
            menuConfig.titleIds[0] = 5122;
        } else {
            menuConfig.titleIds[0] = 5118;
        }
        // titleIds[2] is never assigned, so it keeps the Java default of 0.
        menuConfig.titleIds[1] = 5119;
        menuConfig.titleIds[3] = 5120;
        menuConfig.titleIds[4] = 5121;
        menuConfig.icons = new com.fenvovel.tnui.core.StyleValue[5];
        if (appOp == 13) {
            menuConfig.icons[0] = com.fenvovel.ui.ImageRes.SAVE_MENU_ICON;
        } else {
            menuConfig.icons[0] = com.fenvovel.ui.ImageRes.SELECT_MENU_ICON;
        }
        menuConfig.icons[1] = com.fenvovel.ui.ImageRes.DRIVE_MENU_ICON;
        menuConfig.icons[2] = com.fenvovel.ui.ImageRes.MORE_MENU_ICON;
        menuConfig.icons[3] = com.fenvovel.ui.ImageRes.CENTER_MENU_ICON;
        menuConfig.icons[4] = com.fenvovel.ui.ImageRes.LIST_MENU_ICON;
        menuConfig.focusedIcons = new com.fenvovel.tnui.core.StyleValue[5];
        if (appOp == 13) {
            menuConfig.focusedIcons[0] = com.fenvovel.ui.ImageRes.SAVE_MENU_ICON_FOCUSED;
        } else {
            menuConfig.focusedIcons[0] = com.fenvovel.ui.ImageRes.SELECT_MENU_ICON_FOCUSED;
        }
        menuConfig.focusedIcons[1] = com.fenvovel.ui.ImageRes.DRIVE_MENU_ICON_FOCUSED;
        // Slot 2 uses the same MORE icon in both the normal and the focused arrays.
        menuConfig.focusedIcons[2] = com.fenvovel.ui.ImageRes.MORE_MENU_ICON;
        menuConfig.focusedIcons[3] = com.fenvovel.ui.ImageRes.CENTER_MENU_ICON_FOCUSED;
        menuConfig.focusedIcons[4] = com.fenvovel.ui.ImageRes.LIST_MENU_ICON_FOCUSED;
        return menuConfig;

    }

    /**
     * adjust the map center offset so that the map center lies in the part of the map not covered by widgets
     */
    final void adjustMapCenter() {
        // With no POI markers and no address annotations the offset is 0. In orientation 2 a fixed
        // -0.45 is used. Otherwise the offset is minus the fraction of screen height reached by
        // the paging bar (1014), or by the search container (1015) when there is no paging bar,
        // less the content height of the visible menu (1006). Example: bar top 600, height 100,
        // menu 80, screen 800 gives (100 + 600 - 80) / 800 = 0.775, so the offset is -0.775.
        if (markers.size() <= 0 && addresses.size() <= 0) {
            MapController.getInstance().setCenterOffset(0.0);
        } else {
            if (((com.fenvovel.tnui.core.UiEngine) com.fenvovel.tnui.core.UiEngine.getInstance())
                    .getOrientation() == 2) {
                MapController.getInstance().setCenterOffset(-0.45);
            } else {
                // Ids 1006, 1014 and 1015 are the menu, the PagingBar and the search container
                // that this view adds to the map elsewhere.
                com.fenvovel.tnui.core.Component centerWidget = MapController.getInstance().findById(1006L);
                com.fenvovel.tnui.core.Component bottomWidget = MapController.getInstance().findById(1014L);
                com.fenvovel.tnui.core.Component rightWidget = MapController.getInstance().findById(1015L);
                int topSpace = 0;
                // A hidden menu adds nothing, so topSpace stays 0.
                if (centerWidget != null && centerWidget.isVisible()) {
                    topSpace = centerWidget.getContentHeight();
                }
                double usedSpace = 0.0;
                if (bottomWidget != null) {
                    int topBounds = bottomWidget.getTop();
                    int bottomBounds = bottomWidget.getHeight();
                    int spaceHeight = bottomBounds + topBounds - topSpace;
                    // Multiplying by 1.0 first makes the division floating point; with plain ints
                    // 620 / 800 would give 0.
                    usedSpace = 1.0 * spaceHeight / com.fenvovel.module.AppConfig.getScreenHeight();

                } else if (rightWidget != null) {
                    // The search container is measured by content height rather than height,
                    // unlike the paging bar.
                    int topBounds = rightWidget.getTop();
                    int bottomBounds = rightWidget.getContentHeight();
                    int spaceHeight = bottomBounds + topBounds - topSpace;
                    usedSpace = 1.0 * spaceHeight / com.fenvovel.module.AppConfig.getScreenHeight();
                }

                MapController.getInstance().setCenterOffset(-usedSpace);

            }
        }
    }

    /**
     * Builds the upper part of the list popup: a blank panel, a label, another blank panel, then a
     * details panel holding a scroll panel with a text area for the traffic message. The message
     * comes from KEY_TRAFFIC_PICKABLE, which onTrafficPicked stores before it dispatches 1008123.
     * With no value under that key, reading .message throws NullPointerException.
     */
    private com.fenvovel.tnui.widget.LinearPanel createAnnotationPanel() {
        com.fenvovel.tnui.widget.LinearPanel container = com.fenvovel.ui.UiFactory
                .getInstance()
                .createContainer(0, true, 1);
        container.getStyle().set(-10000000, ((MapStyle) uiStyle).popupWidth);
        container.getStyle().set(-10000001, ((MapStyle) uiStyle).annotationPopupHeight);
        container.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.ANNOTATION_BG);
        container.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.ANNOTATION_BG);
        // Despite its name, this is a blank panel with only a height set (annotationTopHeight); it
        // has no command or listener and keeps the label away from the top edge.
        BasicPanel backButton = com.fenvovel.ui.UiFactory.getInstance().createPanel(0);
        backButton.getStyle().set(-10000001, ((MapStyle) uiStyle).annotationTopHeight);
        container.add(backButton);
        //label
        com.fenvovel.ui.frogui.widget.Label label = com.fenvovel.ui.UiFactory.getInstance().createLabel(0,
                com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(25009, "map"));
        label.setFont(ThemeManager.getInstance().getFont(1024));
        container.add(label);
        // Also a blank panel, sized by annotationBottomHeight, with no command attached.
        BasicPanel closeButton = com.fenvovel.ui.UiFactory.getInstance().createPanel(0);
        closeButton.getStyle().set(-10000001, ((MapStyle) uiStyle).annotationBottomHeight);
        container.add(closeButton);
        com.fenvovel.tnui.widget.LinearPanel detailsPanel = com.fenvovel.ui.UiFactory
                .getInstance()
                .createContainer(0, true, 1);
        detailsPanel.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.DETAIL_BG);
        detailsPanel.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.DETAIL_BG);
        detailsPanel.getStyle().set(-10000000, ((MapStyle) uiStyle).annotationDetailWidth);
        detailsPanel.getStyle().set(-10000001, ((MapStyle) uiStyle).annotationDetailHeight);

        com.fenvovel.tnui.widget.LinearPanel dynamicPanel = com.fenvovel.ui.UiFactory
                .getInstance()
                .createContainer(0, true, 1);

        com.fenvovel.tnui.widget.ScrollPanel row = com.fenvovel.ui.UiFactory
                .getInstance()
                .createScrollPanel(0, true);

        row.add(dynamicPanel);

        detailsPanel.add(row);

        // The cast fails with ClassCastException if the key holds any other type.
        String traffic = ((IMapEngine.AnnotationSearchResult.TrafficPickable) model.getObject(KEY_TRAFFIC_PICKABLE)).message;
        com.fenvovel.ui.frogui.widget.TextArea trafficWidget = com.fenvovel.ui.UiFactory.getInstance().createTextArea(0, traffic);
        trafficWidget.getStyle().set(-10000000, ((MapStyle) uiStyle).annotationDetailWidth);
        int w = ((MapStyle) uiStyle).annotationTextPadding;
        trafficWidget.setPadding(w, w, w, w);
        trafficWidget.setFont(ThemeManager.getInstance().getFont(1003));
        dynamicPanel.add(trafficWidget);

        container.add(detailsPanel);

        return container;
    }

    /**
     * Builds the lower item of the list popup: a blank top panel, then a button showing title
     * whose one-entry menu sends itemId to this view's command listener. createListWidget passes
     * 1008124.
     */
    private com.fenvovel.tnui.widget.LinearPanel createItemWidget(int itemId, String title) {
        com.fenvovel.tnui.widget.LinearPanel widget = com.fenvovel.ui.UiFactory
                .getInstance()
                .createContainer(0, true, 1);
        widget.getStyle().set(-10000000, ((MapStyle) uiStyle).popupWidth);
        widget.getStyle().set(-10000001, ((MapStyle) uiStyle).itemPopupHeight);
        widget.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.ITEM_BG);
        widget.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.ITEM_BG);

        BasicPanel backButton = com.fenvovel.ui.UiFactory.getInstance().createPanel(0);
        backButton.getStyle().set(-10000001, ((MapStyle) uiStyle).itemTopHeight);
        widget.add(backButton);
        //title
        int w = ThemeManager.getInstance().getSize(0);
        int h = ThemeManager.getInstance().getSize(9);
        com.fenvovel.ui.frogui.widget.Button titleWidget = com.fenvovel.ui.UiFactory.getInstance().createButton(0, title);
        titleWidget.getStyle().set(-10000000, ((MapStyle) uiStyle).itemButtonWidth);
        titleWidget.getStyle().set(-10000001, ((MapStyle) uiStyle).itemButtonHeight);
        titleWidget.setMargins(w, h);
        com.fenvovel.tnui.core.CommandMenu option = new com.fenvovel.tnui.core.CommandMenu();
        // The menu entry has an empty label; only its command id matters, because pressing the
        // button sends it.
        option.add("", itemId);

        titleWidget.setMenu(option, 1);
        titleWidget.setCommandListener(this);
        widget.add(titleWidget);

        return widget;

    }

    /**
     * Builds a title bar of a fixed width whose height follows the measured text. The TextArea txt
     * is not added to the widget; it is configured with the same width and font 1028 and passed to
     * TextHeightCallback, from which the height style value is made.
     */
    private com.fenvovel.tnui.widget.Widget createTextButton(int widgetId, String text1, int columns) {
        com.fenvovel.ui.frogui.widget.TitleBar widget = com.fenvovel.ui.UiFactory.getInstance().createTitleBar(widgetId, text1,
                columns);
        widget.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.LABEL_BG);
        widget.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.LABEL_BG);
        com.fenvovel.ui.frogui.widget.TextArea txt = com.fenvovel.ui.UiFactory.getInstance().createTextArea(0, text1);
        txt.getStyle().set(-10000000, ((MapStyle) uiStyle).textButtonWidth);
        // Width and padding are set here so the measured text wraps the same way the title bar
        // draws it.
        txt.setAlignment((byte) (1));
        txt.setPadding(0, 0, 0, 0);
        txt.setFont(ThemeManager.getInstance().getFont(1028));
        txt.setOffset(0, 0);
        widget.getStyle().set(-10000000, ((MapStyle) uiStyle).textButtonWidth);
        // the height follows the measured height of the text
        widget.getStyle().set(-10000001,
                new com.fenvovel.tnui.core.StyleValue(com.fenvovel.util.StyleKeys.createKey(0), new TextHeightCallback(this, txt)));

        widget.setCommandListener(this);
        return widget;
    }

    /**
     * view a single address only
     *
     * @param address the address
     */
    private void showSingleAddress(com.fenvovel.data.datatypes.address.Address address) {
        // Replaces the address annotations with one focused AddressAnnotation at index 0, selects
        // it, adds it to the map and moves there at the default zoom. A null or invalid address
        // changes nothing, and the previous annotations stay. Coordinates are integers scaled by
        // 100000: 3741234 becomes 37.41234.
        boolean validDestination = address != null && address.isValid();
        if (validDestination) {
            addresses.removeAllElements();
            if (address != null) {
                int latLonE5 = address.getLocation().getLatitude();
                int lonE5 = address.getLocation().getLongitude();
                double lat = latLonE5 / 100000.0;
                double lon = lonE5 / 100000.0;
                com.fenvovel.ui.citizen.map.AddressAnnotation annotation = new com.fenvovel.ui.citizen.map.AddressAnnotation(address, 0,
                        true);
                annotation.setEventListener(this);

                // Index and annotation are set together so that the put-back commands (1008125 and
                // others) and setSelectedAddressIndex see the same selection.
                selectedAddressIndex = 0;
                selectedAnnotation = annotation;
                addresses.addElement(annotation);
                MapController.getInstance().addAnnotation(annotation);
                MapController.getInstance().moveTo(lat, lon, 0.0f, MapController.getInstance().getDefaultZoom());

            }
        }
    }

    /**
     * given a lat/lon point, show a flag icon at this location
     */
    private void showLatLonPoint(com.fenvovel.data.datatypes.address.GeoPoint point) {
        // Adds an end-flag image at the point, offset by half the icon width. The marker is
        // skipped when either coordinate is exactly 0 or the image cannot be loaded. It is kept in
        // neither markers nor addresses.
        if (point != null) {
            int latLonE5 = point.getLatitude();
            int lonE5 = point.getLongitude();
            if (latLonE5 != 0 && lonE5 != 0) {
                double lat = latLonE5 / 100000.0;
                double lon = lonE5 / 100000.0;
                com.fenvovel.tnui.graphics.Image icon = com.fenvovel.ui.ImageRes.END_FLAG.getImage();
                if (icon != null) {
                    // Half the icon width: a 24-pixel flag gets an offset of 12.
                    int offsetX = icon.getWidth() / 2;
                    com.fenvovel.ui.citizen.map.ImageAnnotation mark = new com.fenvovel.ui.citizen.map.ImageAnnotation(icon, lat,
                            lon, offsetX, 0);
                    MapController.getInstance().addAnnotation(mark);
                }

            }
        }

    }

    /**
     * adjust the zoom so that all annotations around the given center are visible
     */
    private void zoomToFit(Vector annotations, double latCenter, double lonCenter) {
        // Builds a box centered on the given point that reaches the farthest annotation in each
        // direction, skipping excluded POI markers. The latitude spread is kept in w and the
        // longitude spread in h. Example: center 37.00, -122.00 with annotations at 37.02, -122.01
        // and 36.99, -121.97 gives w = 0.02 and h = 0.03, so the box runs from 36.98 to 37.02 and
        // from -122.03 to -121.97. An empty list gives a zero-sized box.
        double h = 0;
        double w = 0;
        for (int i = 0; i < annotations.size(); i++) {
            com.fenvovel.ui.citizen.map.Annotation annotation = (com.fenvovel.ui.citizen.map.Annotation) annotations
                    .elementAt(i);
            if (annotation instanceof PoiMarker) {
                PoiMarker poi = (PoiMarker) annotation;
                if (poi.isExcluded()) {
                    continue;
                }
            }

            if (w < Math.abs(latCenter - annotation.getLatitude())) {
                w = Math.abs(latCenter - annotation.getLatitude());
            }
            h = h < Math.abs(lonCenter - annotation.getLongitude()) ? Math.abs(lonCenter - annotation.getLongitude()) : h;
        }
        double minLat = latCenter - w;
        double maxLat = latCenter + w;
        double minLon = lonCenter - h;
        double maxLon = lonCenter + h;
        // Only the vertical space is worked out here; the horizontal resolution is the full screen
        // width.
        int resolution = uiStyle.screenWidth.getInt();
        int top = 0;
        int bottom = 0;
        // Id 1014 is the PagingBar added by loadModeContent; its height is counted whether or not
        // it is visible.
        com.fenvovel.tnui.core.Component centerWidget = MapController.getInstance().findById(1014L);
        if (centerWidget != null) {
            top = centerWidget.getHeight();
        }

        com.fenvovel.tnui.core.Component sideWidget = MapController.getInstance().findById(1015L);
        // The search container only takes space while visible.
        if (sideWidget != null && sideWidget.isVisible()) {
            bottom = sideWidget.getHeight();
        }
        int locationHeight = uiStyle.screenHeight.getInt();

        // Example: height 800, status bar 40, bottom bar 60, paging bar 50, search container 70
        // gives 800 - 40 - 60 - 50 - 70 = 580 pixels for the markers.
        int spaceLeft = locationHeight - com.fenvovel.module.AppConfig.getStatusBarHeight()
                - uiStyle.bottomBarHeight.getInt() - top - bottom;
        // The fit is posted to the map as a task, in argument order maxLat, minLon, minLat,
        // maxLon, so it runs when the map processes its queue, not inside this call.
        MapController.getInstance().post(new ZoomToFitTask(this, maxLat, minLon, minLat, maxLon,
                top + bottom, resolution, spaceLeft));

    }

    /**
     * view a single address only
     *
     * @param address the address
     */
    private void showSelectedAddress(com.fenvovel.data.datatypes.address.Address address) {
        // Same flow as showSingleAddress, but for POI markers: the marker list is replaced by one
        // focused PoiMarker, selectedIndex becomes 0, and the move passes 0.0f as the zoom
        // argument instead of the default zoom. A null or invalid address leaves markers
        // untouched.
        boolean validDestination = address != null && address.isValid();
        if (validDestination) {
            markers.removeAllElements();
            if (address != null) {
                int latLonE5 = address.getLocation().getLatitude();
                int lonE5 = address.getLocation().getLongitude();
                double lat = latLonE5 / 100000.0;
                double lon = lonE5 / 100000.0;
                selectedMarker = new PoiMarker(address, 0, true, false, 0);
                selectedMarker.setEventListener(this);
                selectedIndex = 0;
                markers.addElement(selectedMarker);
                MapController.getInstance().addAnnotation(selectedMarker);

                MapController.getInstance().moveTo(lat, lon, 0.0f, 0.0f);

            }
        }

    }

    /**
     * Draws the route and its two end flags. A route in KEY_ROUTE counts as simulated; without
     * one, the current route from RouteManager is used. The route itself is drawn by a posted
     * RouteDrawTask, while the flags are added at once from the first point of the first edge and
     * the last point of the last edge.
     */
    private void drawRouteEndpoints(MapController map) {
        if (map != null) {
            long token = map.getViewToken();
            com.fenvovel.tnui.graphics.Image iconStart = com.fenvovel.ui.ImageRes.START_FLAG.getImage();
            com.fenvovel.tnui.graphics.Image iconEnd = com.fenvovel.ui.ImageRes.END_FLAG.getImage();
            Route route = (Route) model.get(KEY_ROUTE);
            boolean simulated = true;
            if (route == null) {
                route = RouteManager.getInstance().getCurrentRoute();
                simulated = false;
            }
            if (route != null) {
                map.post(new RouteDrawTask(this, token, route, iconStart, iconEnd));
            }

            if (iconStart != null && route != null && route.getSegmentCount() > 0) {
                RouteSegment segment = route.getSegment(0);
                // Segments of the current route must be loaded and hold edges before their edges
                // are read; a route from the model skips that test.
                if (segment != null && (simulated || (segment.isLoaded() && segment.getEdgeCount() > 0))) {
                    RouteEdge edge = segment.getEdge(0);
                    if (edge != null) {
                        int lat = edge.getLatitude(0);
                        int lon = edge.getLongitude(0);
                        int offsetX = iconStart.getWidth() / 2;
                        com.fenvovel.ui.citizen.map.ImageAnnotation mark = new com.fenvovel.ui.citizen.map.ImageAnnotation(iconStart, lat / 100000.0, lon
                                / 100000.0, offsetX, 0);
                        map.addAnnotation(mark);
                    }
                }
            }

            if (iconEnd != null && route != null && route.getSegmentCount() > 0) {
                RouteSegment segment = route.getSegment(route.getSegmentCount() - 1);
                if (segment != null && (simulated || (segment.isLoaded() && segment.getEdgeCount() > 0))) {
                    // Last edge, then last point: a segment with 4 edges gives edge 3, and an edge
                    // with 12 points gives point 11.
                    RouteEdge edge = segment.getEdge(segment.getEdgeCount() - 1);
                    if (edge != null && edge.getPointCount() > 0) {
                        int lat = edge.getLatitude(edge.getPointCount() - 1);
                        int lon = edge.getLongitude(edge.getPointCount() - 1);
                        int offsetX = iconEnd.getWidth() / 2;
                        com.fenvovel.ui.citizen.map.ImageAnnotation mark = new com.fenvovel.ui.citizen.map.ImageAnnotation(iconEnd, lat / 100000.0, lon
                                / 100000.0, offsetX, 0);
                        map.addAnnotation(mark);
                    }
                }
            }
        }
    }

    private com.fenvovel.tnui.widget.Widget createCaptionWidget(int widgetId) {

        String text = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5012, "common");
        // A missing string becomes an empty caption.
        text = text == null ? "" : text;
        com.fenvovel.tnui.widget.Widget title = com.fenvovel.ui.UiFactory.getInstance().createTitle(widgetId, text);
        return title;
    }

    /**
     * Panel 7001 is a MapStatePanel whose first menu gets entry 1001026 at position 0 (outside
     * selection mode only), entry 1001027 at position 1, and default command 1001036, before the
     * default map screen is built into it. Panel 7006 gets the plain map screen. Any other id
     * returns null.
     */
    private com.fenvovel.tnui.core.StatePanel createStatePanel(final int stateId) {
        com.fenvovel.tnui.core.StatePanel statePanel = null;
        switch (stateId) {
            case 7001:
                MapStatePanel widgetScreen = com.fenvovel.ui.UiFactory.getInstance().createMapStatePanel(stateId);
                com.fenvovel.tnui.core.CommandMenu popupMenuActions = widgetScreen.getMenuBar().getMenu(0);
                if (!isPoiSelectionMode()) {
                    popupMenuActions.addAt(com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5124, "common"),
                            1001026, 0);
                }
                // In selection mode there is no entry at position 0, so this entry is added at
                // index 1 of a menu that lacks the 1001026 entry.
                popupMenuActions.addAt(com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5125, "common"),
                        1001027, 1);
                popupMenuActions.setDefaultCommand(1001036);
                buildDefaultScreen(widgetScreen);
                // Set after the build so the first location fix on this new panel recenters the
                // map in onLocationChanged.
                firstFix = true;
                statePanel = widgetScreen;
                break;
            case 7006:
                statePanel = com.fenvovel.ui.UiFactory.getInstance().createMapStatePanel(stateId);
                buildMapScreen((MapStatePanel) statePanel);
                break;
            default:
                break;
        }
        return statePanel;
    }

    /**
     * Does nothing unless the model flags the next page as ready. It advances pageNumber (from -1
     * it goes to page 0), updates the paging bar total when the list has items, and reloads
     * markers with direction 0, which caps the page at the list's total.
     */
    private void loadNextPage() {
        if (model.getBoolean(KEY_NEXT_PAGE_READY)) {
            pageNumber++;
            setPage(pageNumber);
            com.fenvovel.tnui.core.Component pageWidget = MapController.getInstance().findById(1014L);
            if (pageWidget != null) {
                // Only a PagingBar is updated; another component with id 1014 is left as it is.
                if (pageWidget instanceof PagingBar) {
                    com.fenvovel.module.poi.PoiList poi = (com.fenvovel.module.poi.PoiList) model.get(KEY_POI_LIST);
                    if (poi != null && poi.getCount() > 0) {
                        ((PagingBar) pageWidget).setTotalCount(poi.getTotalCount());
                        ((PagingBar) pageWidget).refresh();
                    }
                }
            }
            loadPageItems(0);

        }
    }

    /**
     * Stops and detaches the citizen controller and removes the banner before the base class
     * releases the view, so no later location callback reaches a released screen.
     */
    @Override
    protected void release() {
        detachListeners();
        dismissBanner();
        super.release();
    }

    /**
     * Registers this view for location callbacks (onLocationChanged, onLocationUnavailable,
     * onLocationInvalid) and enables the controller. It is called whenever a new map is built
     * without an active route.
     */
    protected void attachCitizenListener() {
        CitizenController.getInstance().setListener(this);
        CitizenController.getInstance().setEnabled(true);
    }

    /**
     * Period of the job that calls execute, and so scrollBanner, once startRefresh has scheduled
     * it.
     */
    @Override
    public long getInterval() {
        return 500L;
    }

    /**
     * On screen 7001 only, an event of type 2 with key code 34 and action 2 becomes 1001014, the
     * same command the search box sends. Every other case returns -1.
     */
    @Override
    protected int mapKeyToCommand(int actionId, com.fenvovel.tnui.core.UiEvent event) {
        int retId = -1;
        if (7001 == actionId) {
            if (event.getType() == 2) {
                com.fenvovel.tnui.core.KeyInfo cmn = event.getKeyInfo();
                if (cmn.getKeyCode() == 34 && cmn.getAction() == 2) {
                    retId = 1001014;
                }
            }
        }
        return retId;
    }

    /**
     * Reuses the live map when it is not disposed and returns it unchanged. Otherwise it handles
     * the citizen controller first (stopped when KEY_ROUTING is present, attached otherwise),
     * creates map 11112 inside the panel, adds the route options panel and menu 1006, sets this
     * view as map listener and loads mode 1 content. The listener must be set before
     * loadModeContent so map events from that load reach this view.
     */
    protected com.fenvovel.tnui.core.Component buildMapScreen(final MapStatePanel parent) {
        MapController map = null;
        if (!MapController.getInstance().isDisposed()) {
            map = MapController.getInstance();
        } else {
            //disable citizen controller when the route is active
            boolean isRouting = model.contains(KEY_ROUTING);
            // Only whether the key is present matters here, not its value.
            if (isRouting) {
                //directly stop
                CitizenController.getInstance().stop();
                // The controller is stopped at once and a StopCitizenTask is also queued on the
                // map.
                MapController.getInstance().post(new StopCitizenTask(this));
            } else {
                attachCitizenListener();
            }

            map = com.fenvovel.ui.UiFactory.getInstance().createMap(parent,
                    11112);
            map.setBounds(((MapStyle) uiStyle).mapX, ((MapStyle) uiStyle).mapY, ((MapStyle) uiStyle).mapWidth, ((MapStyle) uiStyle).mapHeight);

            map.addWidget(buildRouteOptionsPanel());
            MapController.getInstance().setOverlayStyle(((MapStyle) uiStyle).mapOverlayStyle);
            MapController.getInstance().setIndicatorPosition(((MapStyle) uiStyle).mapIndicatorX, ((MapStyle) uiStyle).mapIndicatorY);
            com.fenvovel.tnui.core.Container menu = buildMenu((com.fenvovel.tnui.core.Container) null, buildMenuConfig());
            // Id 1006 lets adjustMapCenter and buildDefaultScreen find this menu again.
            menu.setId(1006);
            map.addWidget(menu);

            MapController.getInstance().setMapListener((com.fenvovel.ui.citizen.map.MapListener) this);

            loadModeContent(MapController.getInstance(), 1);

        }
        return map;
    }

    /**
     * Builds container 1007 with a row of three stretched buttons. Drive (1019) sends 1008001 and
     * walk (1020) sends 1008002 to this view. The transit button has id 0 and neither a menu nor a
     * command listener.
     */
    protected com.fenvovel.tnui.core.Container buildRouteOptionsPanel() {
        com.fenvovel.tnui.widget.LinearPanel vc = com.fenvovel.ui.UiFactory.getInstance().createContainer(1007, false,
                3);
        int gap = ThemeManager.getInstance().getSize(8);
        int marginGap = ThemeManager.getInstance().getSize(6);
        int gapBot = ThemeManager.getInstance().getSize(7);
        vc.setSpacing(gap);

        vc.getStyle().set(-10000001, ((MapStyle) uiStyle).routePanelHeight);
        vc.getStyle().set(-10000000, ((MapStyle) uiStyle).screenWidth);
        vc.getStyle().set(-10000004, ((MapStyle) uiStyle).routePanelX);
        vc.getStyle().set(-10000005, ((MapStyle) uiStyle).routePanelY);

        com.fenvovel.tnui.widget.LinearPanel hc = com.fenvovel.ui.UiFactory.getInstance().createContainer(0, false,
                3);
        String drive = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30057, "nav");
        com.fenvovel.ui.frogui.widget.Button btnDrive = com.fenvovel.ui.UiFactory.getInstance().createButton(1019,
                drive);
        btnDrive.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.DRIVE_BUTTON_BG);
        btnDrive.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.DRIVE_BUTTON_BG);
        btnDrive.getStyle().set(-10000000, ((MapStyle) uiStyle).routeButtonWidth);
        btnDrive.getStyle().set(-10000001, ((MapStyle) uiStyle).routeButtonHeight);
        com.fenvovel.tnui.core.CommandMenu action1 = new com.fenvovel.tnui.core.CommandMenu();
        action1.add("", 1008001);
        btnDrive.setMenu(action1, 1);
        btnDrive.setCommandListener(this);
        btnDrive.setFont(ThemeManager.getInstance().getFont(1018));
        btnDrive.setMargins(marginGap, marginGap);
        btnDrive.setStretch(true);
        hc.add(btnDrive);

        String walk = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30058, "nav");
        com.fenvovel.ui.frogui.widget.Button btnWalk = com.fenvovel.ui.UiFactory.getInstance().createButton(1020, walk);
        btnWalk.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.WALK_BUTTON_BG);
        btnWalk.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.WALK_BUTTON_BG);
        btnWalk.getStyle().set(-10000000, ((MapStyle) uiStyle).routeButtonWidth);
        btnWalk.getStyle().set(-10000001, ((MapStyle) uiStyle).routeButtonHeight);
        com.fenvovel.tnui.core.CommandMenu action2 = new com.fenvovel.tnui.core.CommandMenu();
        action2.add("", 1008002);
        btnWalk.setMenu(action2, 1);
        btnWalk.setCommandListener(this);
        btnWalk.setFont(ThemeManager.getInstance().getFont(1018));
        // The walk button depends on the FE_TRAFFIC feature state (2 or 3 count as enabled) and on
        // preference 0.
        int billingState = com.fenvovel.module.upsell.UpsellManager.getInstance().getFeatureState("FE_TRAFFIC");
        boolean hasTraffic = billingState == 3 || billingState == 2;
        com.fenvovel.data.datatypes.preference.Preference routeType = ((com.fenvovel.data.dao.misc.DaoManager) com.fenvovel.data.dao.misc.DaoManager.getInstance())
                .getPreferenceDao().getPreference(0);
        // With no stored preference, the walk button keeps its default enabled state and its
        // margins are never set.
        if (routeType != null) {

            // Example: state 3 with preference value 5 enables the button; state 3 with value 7,
            // or state 1 with any value, disables it and gives it the gapBot margin.
            if (!hasTraffic || routeType.getIntValue() == 7) {
                btnWalk.setEnabled(false);
                btnWalk.setMargins(marginGap, gapBot);
            } else {
                btnWalk.setEnabled(true);
                btnWalk.setMargins(marginGap, marginGap);
            }
        }

        btnWalk.setStretch(true);
        hc.add(btnWalk);

        String transit = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30059, "nav");
        com.fenvovel.ui.frogui.widget.Button btnTransit = com.fenvovel.ui.UiFactory.getInstance().createButton(0, transit);

        btnTransit.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.TRANSIT_BUTTON_BG);
        btnTransit.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.TRANSIT_BUTTON_BG);
        btnTransit.getStyle().set(-10000000, ((MapStyle) uiStyle).routeButtonWidth);
        btnTransit.getStyle().set(-10000001, ((MapStyle) uiStyle).routeButtonHeight);
        int gap4 = ThemeManager.getInstance().getSize(0);
        btnTransit.setMargins(gap4, gap4);
        btnTransit.setFont(ThemeManager.getInstance().getFont(1018));
        btnTransit.setStretch(true);

        hc.add(btnTransit);

        vc.add(hc);
        return vc;
    }

    /**
     * Adds SELECT_MENU_BG on top of the base menu whenever selection mode holds or the map state
     * is 6.
     */
    @Override
    protected com.fenvovel.tnui.core.Container buildMenu(com.fenvovel.tnui.core.Container tpl,
                                                com.fenvovel.mvc.MenuConfig config) {
        com.fenvovel.tnui.core.Container menu = super.buildMenu(tpl, config);
        boolean selectMode = isPoiSelectionMode();
        int appState = model.getInt(KEY_MAP_STATE);
        if (selectMode || appState == 6) {
            menu.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.SELECT_MENU_BG);
            menu.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.SELECT_MENU_BG);
        }
        return menu;
    }

    /**
     * Builds the widget for a template id; unknown ids give null.
     */
    @Override
    protected com.fenvovel.tnui.widget.Widget createWidget(int widgetId) {
        com.fenvovel.tnui.widget.Widget widget = null;
        switch (widgetId) {
            case -2147476636: //caption
                widget = createCaptionWidget(widgetId);
                break;
            case -2147476630: {
                widget = createModeWidget(widgetId);
                break;
            }
            case -2147476625: // empty space
                widget = createEmptyWidget();
                break;
            case -2147476618:
                widget = createListWidget(widgetId);
                break;
            case -2147476621: {
                // add to favorites
                com.fenvovel.data.datatypes.address.Address address = (com.fenvovel.data.datatypes.address.Address) model.get(KEY_ADDRESS);
                if (address != null) {
                    boolean inFav = com.fenvovel.data.dao.misc.DaoManager.getInstance()
                            .getFavoriteDao().contains(address);
                    String buttonTxt;
                    com.fenvovel.i18n.StringTable res = com.fenvovel.res.ResourceManager.getInstance().getStringTable();
                    // String 25008 is shown when the address is not yet a favorite and 25012 when
                    // it already is.
                    if (!inFav) {
                        buttonTxt = res.getString(25008, "map");
                    } else {
                        buttonTxt = res.getString(25012, "map");
                    }
                    // The text goes in wrapped in white tags, and the title bar gets 2 columns.
                    widget = createTextButton(widgetId, "<white>"+buttonTxt+"</white>", 2);
                }
            }
            break;
            case -2147476614: {
                //title label
                String title = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(25010, "map");
                widget = com.fenvovel.ui.UiFactory.getInstance().createTitle(0, title);
                break;
            }
            default:
                break;

        }
        return widget;
    }

    /**
     * Creates label 1005 at the status label position; scrollBanner finds it by that id. For a
     * highlighted label, the width is measured with the three separators the animation will add,
     * so the left and right padding centers the text at its longest. Example: label width 200 and
     * measured width 120 give 40 pixels of padding on each side. Null text returns null.
     */
    protected com.fenvovel.ui.frogui.widget.Label createStyledLabel(String labelText,
                                                               boolean needHighlight) {
        com.fenvovel.ui.frogui.widget.Label result = null;
        if (labelText != null) {
            int gap = ThemeManager.getInstance().getSize(0);
            com.fenvovel.tnui.graphics.Font normalFont = ThemeManager.getInstance().getFont(1014);

            result = com.fenvovel.ui.UiFactory.getInstance().createLabel(1005, labelText);
            result.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.LABEL_BG);
            result.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.LABEL_BG);
            result.setMargins(gap, gap);
            result.setFont(normalFont);
            result.getStyle().set(-10000004, ((MapStyle) uiStyle).statusLabelX);
            result.getStyle().set(-10000005, ((MapStyle) uiStyle).statusLabelY);
            result.getStyle().set(-10000000, ((MapStyle) uiStyle).statusLabelWidth);
            result.getStyle().set(-10000001, ((MapStyle) uiStyle).statusLabelHeight);
            StringBuffer dots = new StringBuffer(labelText);
            if (needHighlight) {
                // The loop runs for i = 1, 2 and 3, adding three separators.
                for (int i = 1; i < 4; i++) {
                    dots.append(separator);
                }
            }
            // center the text including the trailing dots
            int acutalWidth = normalFont.stringWidth(dots.toString());
            // If the text is wider than the label, gap2 is negative.
            int gap2 = (((MapStyle) uiStyle).statusLabelWidth.getInt() - acutalWidth) / 2;
            result.setPadding(gap2, 0, gap2, 0);

        }
        return result;
    }

    /**
     * Ignored in selection mode and when the scale level is above 5.0. Otherwise the tap is stored
     * as integers scaled by 100000, cut toward zero (37.123456 becomes 3712345), and command
     * 1008133 is sent.
     */
    @Override
    public void onLongPress(double lat, double lon) {
        boolean selectMode = isPoiSelectionMode();
        if (!selectMode) {
            boolean notPopup = !(MapController.getInstance().getScaleLevel(false) > 5.0F);
            if (notPopup) {
                model.putInt(KEY_TAP_LAT, (int) (lat * 100000.0));
                model.putInt(KEY_TAP_LON, (int) (lon * 100000.0));
                sendCommand(1008133);
            }
        }
    }

    /**
     * Clears focus from the old marker; when no marker is selected it clears the first focused
     * marker it finds. A FocusMarkerTask is then posted for the new index, the POI list selection
     * follows the marker's address, and an impression is logged with the given source. An
     * out-of-range index such as -1 only clears focus and stores the index. Sources used in this
     * view: 0 from selectIndex, 3 from handleCommand, 4 from moveSelection.
     */
    public void setSelectedIndex(int index, byte source) {
        if (selectedIndex >= 0 && selectedIndex < markers.size()) {
            PoiMarker poi = (PoiMarker) markers.elementAt(selectedIndex);
            if (poi.isFocused()) {
                poi.setFocused(false);
            }

        } else if (selectedIndex == -1) {
            for (int i = 0; i < markers.size(); i++) {
                PoiMarker poi = (PoiMarker) markers.elementAt(i);
                if (poi.isFocused()) {
                    poi.setFocused(false);
                    break;
                }
            }
        }

        if (index >= 0 && index < markers.size()) {
            final PoiMarker poi = (PoiMarker) markers.elementAt(index);
            MapController.getInstance().post(new FocusMarkerTask(this, poi));
            com.fenvovel.module.poi.PoiList poiList = (com.fenvovel.module.poi.PoiList) model.get(KEY_POI_LIST);
            if (poiList != null) {
                // The list position comes from the address, not from index, because markers may
                // start with a featured marker and holds only one page.
                int realIndex = poiList.indexOf(poi.getAddress());
                poiList.select(realIndex);
                com.fenvovel.log.mis.helper.MisLogHelper.getInstance().logPoiImpression(realIndex, false, source);
            }
        }
        selectedIndex = index;
    }

    /**
     * Search progress is not shown on this screen.
     */
    @Override
    public void onSearchProgress(int totalCount, int currentIndex, String id, final com.fenvovel.module.poi.PoiList poiList) {

    }

    /**
     * Each scheduled tick advances the banner animation by one step.
     */
    @Override
    public void execute(long interval) {
        scrollBanner();
    }

    /**
     * AddressAnnotation objects now on the map for address states (2, 8, 100001 and the fallback
     * state); emptied by command 1008131.
     */
    Vector addresses = new Vector();

    /**
     * Index into addresses of the focused annotation, or -1; range-checked wherever it is used.
     */
    private int selectedAddressIndex = -1;

    /**
     * The annotation chosen in showSingleAddress or the address-list branch; command 1001001 posts
     * a SelectedAnnotationTask only when it is set.
     */
    com.fenvovel.ui.citizen.map.AddressAnnotation selectedAnnotation;

    /**
     * Ignored in map state 6. A network fix starts the banner refresh unless the citizen
     * controller is still locating; any other provider refreshes the map and dismisses the banner.
     * In the idle state (0) it then decides which refreshes to run; outside it, only a pending
     * locate request recenters the map with the fix's heading. A null location restarts the
     * refresh when idle or when a locate is pending.
     */
    @Override
    public void onLocationChanged(com.fenvovel.location.Location nmeaData) {
        MapController map = MapController.getInstance();
        int appState = model.getInt(KEY_MAP_STATE);
        if (appState == 6) {
            return;
        }
        if (nmeaData != null) {
            String provider = nmeaData.getProvider();
            // Providers are matched ignoring case, so "NETWORK" counts as a network fix as well.
            if (provider.equalsIgnoreCase("network")
                    || provider.equalsIgnoreCase("tn_network")) {
                if (!CitizenController.getInstance().isLocating()) {
                    startRefresh(map);
                }

            } else {
                refreshOnThread(map);
                dismissBanner();
            }
            boolean idle = isIdle();
            if (idle) {
                boolean needRefreshMapEngine = locationPending;
                boolean needRefreshMap = false;
                // Parsed as (tracking mode 2 and not panned by the user) or first fix. Example:
                // tracking mode 1 on the first fix still refreshes, while tracking mode 2 after a
                // user pan does not, unless it is the first fix.
                if (MapController.getInstance().getTrackingMode() == 2 && !CitizenController.getInstance().isUserPanned() || firstFix) {
                    needRefreshMap = true;
                    needRefreshMapEngine = true;
                }

                // A pending locate request refreshes the map engine even when the map itself is
                // not recentered.
                if (needRefreshMapEngine) {
                    refreshMapEngine(map);
                }
                // Network fixes move the map with a LocationUpdateTask; other fixes post a
                // NavRefreshTask.
                if (needRefreshMap) {
                    if (provider.equalsIgnoreCase("network")
                            || provider.equalsIgnoreCase("tn_network")) {
                        queueLocationUpdate(nmeaData);
                    } else {
                        scheduleRefresh();
                    }
                }
                if (needRefreshMapEngine || needRefreshMap) {
                    locationPending = false;
                }
                // Cleared after any idle fix, so only the first one forces the refresh.
                firstFix = false;
            } else {
                // only the position is refreshed
                if (locationPending) {
                    // Coordinates are scaled by 100000, and the heading from the fix is passed as
                    // the map course.
                    double lat = nmeaData.getLatitude() / 100000.0;
                    double lon = nmeaData.getLongitude() / 100000.0;
                    float course = nmeaData.getHeading();
                    map.post(new MapCenterTask(this, map, lat, lon, course));
                    locationPending = false;
                }
            }
        } else {
            if (isIdle() || locationPending) {
                startRefresh(map);
            }
        }
    }

    /**
     * Stores the picked traffic item, then dispatches a command event 1008123 with the map as
     * source, so it goes through the same event path as a widget command; createAnnotationPanel
     * later reads the stored item.
     */
    @Override
    public void onTrafficPicked(IMapEngine.AnnotationSearchResult.TrafficPickable trafficPickable) {
        model.put(KEY_TRAFFIC_PICKABLE, trafficPickable);
        final com.fenvovel.tnui.core.UiEvent event = new com.fenvovel.tnui.core.UiEvent(1, MapController.getInstance());
        event.setCommand(new com.fenvovel.tnui.core.Command(1008123));
        ((com.fenvovel.mvc.AbstractView) this).dispatchEvent(event);

    }

    /**
     * Fires for the banner popup, which registers this view as its bounds listener in showBanner.
     * While the banner is showing, a bounds change refreshes the map and shows a new banner in
     * place of the old one.
     */
    @Override
    public void onBoundsChanged(com.fenvovel.tnui.core.Component component, int left, int top, int right,
                  int bottom) {
        if (progressPanel != null && progressPanel.isShowing()) {
            refreshOnThread(MapController.getInstance());
            showBanner();
        }
    }

    /**
     * Only mode 1 does anything. Unless KEY_KEEP_MAP is set the view mode is reset, and then
     * content is chosen by map state: 0 centers on GPS; 1, 12, 3 and 9 show a page of POI markers;
     * 10 shows the chosen address with a destination flag; 100001 and 8 show a single address; 2
     * shows an address list; 6 draws route endpoints; any other state shows the model address or
     * centers on GPS. Every path ends with adjustMapCenter.
     */
    public void loadModeContent(MapController map, int mapMode) {
        if (mapMode == 1) {
            if (!model.contains(KEY_KEEP_MAP)) {
                MapController.getInstance().setViewMode(4, -1, -1);
            }
            prepareView();
            int appState = model.getInt(KEY_MAP_STATE);
            if (appState == 0) {
                map.clearOverlays();
                map.centerOnGps();
                refreshMapEngine(map);
            } else if (appState != 1 && appState != 12 && appState != 3 && appState != 9) {
                // State 10 keeps the existing overlays and adds a POI marker plus an end flag at
                // the destination.
                if (appState == 10) {
                    final com.fenvovel.data.datatypes.address.Address address = (com.fenvovel.data.datatypes.address.Address) model
                            .get(KEY_ADDRESS);
                    showSelectedAddress(address);

                    com.fenvovel.data.datatypes.address.Address destAddress = (com.fenvovel.data.datatypes.address.Address) model.get(KEY_DESTINATION);
                    if (destAddress != null) {
                        showLatLonPoint(destAddress.getLocation());
                    }

                } else if (appState == 100001) {
                    map.clearOverlays();
                    showSingleAddress((com.fenvovel.data.datatypes.address.Address) model.get(KEY_ADDRESS));

                } else if (appState == 2) {
                    map.clearOverlays();
                    // Only an Address array is used; any other value leaves the address list empty
                    // and the map without annotations.
                    Object addrs = model.get(KEY_ADDRESS_LIST);
                    addresses.removeAllElements();
                    if (addrs instanceof com.fenvovel.data.datatypes.address.Address[]) {
                        com.fenvovel.data.datatypes.address.Address[] arr = (com.fenvovel.data.datatypes.address.Address[]) addrs;
                        for (int i = 0; i < arr.length; i++) {
                            com.fenvovel.ui.citizen.map.AddressAnnotation annotation = null;
                            // The first address is the one focused and selected, and the zoom box
                            // and move are centered on it.
                            if (i == 0) {
                                annotation = new com.fenvovel.ui.citizen.map.AddressAnnotation(arr[i], i, true);
                                selectedAnnotation = annotation;
                                selectedAddressIndex = 0;
                            } else {
                                annotation = new com.fenvovel.ui.citizen.map.AddressAnnotation(arr[i], i, false);
                            }
                            annotation.setEventListener(this);

                            addresses.addElement(annotation);
                        }
                        // The zoom task is posted before the annotations are set, so it is queued
                        // ahead of the later map calls made here.
                        if (arr.length > 0) {
                            zoomToFit(addresses, selectedAnnotation.latitude, selectedAnnotation.longitude);
                            map.setAnnotations(addresses, true);
                            map.moveTo(selectedAnnotation.latitude, selectedAnnotation.longitude, 0.0F, 0.0F);
                        }

                    }
                } else if (appState == 6) {
                    drawRouteEndpoints(map);
                } else if (appState == 8) {
                    map.clearOverlays();
                    showSingleAddress((com.fenvovel.data.datatypes.address.Address) model.get(KEY_ADDRESS));
                } else {
                    map.clearOverlays();
                    com.fenvovel.data.datatypes.address.Address address = (com.fenvovel.data.datatypes.address.Address) model
                            .get(KEY_ADDRESS);
                    if (address != null && address.isValid()) {
                        // For a location of type 6 the map only moves, without adding an
                        // annotation.
                        if (address.getLocation().getType() != 6) {
                            showSingleAddress(address);
                        } else {
                            double lat = address.getLocation().getLatitude() / 100000.0;
                            double lon = address.getLocation().getLongitude() / 100000.0;
                            MapController.getInstance().moveTo(lat, lon, 0.0f, 0.0f);
                        }
                    } else {
                        // A missing or invalid address falls back to the GPS position.
                        map.centerOnGps();
                    }
                }
            } else {
                // POI branch for states 1, 12, 3 and 9. An empty or missing list still reaches
                // adjustMapCenter with whatever markers remain.
                com.fenvovel.module.poi.PoiList poiList = (com.fenvovel.module.poi.PoiList) model.get(KEY_POI_LIST);
                if (poiList != null && poiList.getCount() > 0) {
                    int takedPoi = poiList.getPoiType();
                    int appOp = model.getInt(KEY_OPERATION);
                    // For POI type 7 or operation 13 the route stays drawn and the search center
                    // gets a flag; otherwise all overlays are cleared first.
                    boolean routing = takedPoi == 7 || appOp == 13;
                    if (routing) {
                        RouteMapUpdater.refreshRoute(map);
                        showLatLonPoint(poiList.getSearchCenter());
                    } else {

                        map.clearOverlays();
                    }

                    com.fenvovel.data.datatypes.address.Address focusedPoi = poiList.getFocusedPoi();
                    if (focusedPoi == null) {
                        //get the first poi instead
                        focusedPoi = poiList.getPoi(0);
                    }

                    int poiId;
                    // false when the focused poi was picked on the map
                    boolean multiMarkerMode = true;

                    // A focused POI with source type 127 switches to single-marker mode: its page
                    // comes from getPageOf and it is shown as a separate focused marker. Otherwise
                    // the page is the global index divided by ten: index 23 gives page 2.
                    if (focusedPoi != null && focusedPoi.getPoiInfo() != null && focusedPoi.getPoiInfo().getSourceType() == 127) {
                        pageNumber = poiList.getPageOf(focusedPoi);
                        multiMarkerMode = false;
                    } else {
                        poiId = com.fenvovel.module.poi.PoiList.getGlobalIndex(focusedPoi) / 10;
                        pageNumber = poiId;
                    }

                    markers.removeAllElements();
                    boolean flagUserPoi = false;

                    int misWay = 1;
                    // Impressions and pages are logged with way 2 when the list view was the
                    // origin, otherwise 1.
                    if (com.fenvovel.log.mis.helper.MisLogHelper.getInstance().isFromList()) {
                        misWay = 2;

                    }
                    if (!multiMarkerMode) {
                        selectedMarker = new PoiMarker(focusedPoi, 0, true,
                                true, poiList.getListType());
                        selectedMarker.setEventListener(this);
                        // In single-marker mode the impression is logged for position pageNumber *
                        // 11.
                        com.fenvovel.log.mis.helper.MisLogHelper.getInstance().logPoiImpression(pageNumber * 11, false, misWay);
                        markers.addElement(selectedMarker);
                        flagUserPoi = true;
                    } else {
                        // the first item on every page
                        com.fenvovel.data.datatypes.address.Address ap = poiList.getFeaturedPoi(pageNumber);
                        // The page's featured POI goes first unless it is invalid or has source
                        // type -100; once it is added, flagUserPoi marks every later marker and
                        // shifts indices by one.
                        if (ap != null && ap.isValid() && ap.getPoiInfo() != null && ap.getPoiInfo().getSourceType() != -100) {
                            selectedMarker = new PoiMarker(ap, 0, false,
                                    true, poiList.getListType());
                            selectedMarker.setEventListener(this);
                            markers.addElement(selectedMarker);
                            flagUserPoi = true;
                        }
                    }
                    // make mark selected
                    poiId = com.fenvovel.module.poi.PoiList.getGlobalIndex(focusedPoi)
                            % 10;
                    // The page end is capped at the total count: page 2 of 23 POIs covers indices
                    // 20 to 22, not 20 to 29.
                    int endIndex = (pageNumber + 1)
                            * 10;
                    if (poiList.getTotalCount() < endIndex) {
                        endIndex = poiList.getTotalCount();
                    }
                    int startIndex = pageNumber * 10;
                    for (int i = startIndex; i < endIndex; i++) {
                        com.fenvovel.data.datatypes.address.Address entity = poiList.getPoiAt(i);

                        if (entity != null) {
                            PoiMarker poi = null;
                            // In multi-marker mode only the entry at position poiId on the page is
                            // focused. In single-marker mode every page entry is unfocused,
                            // because the focused POI already sits at index 0.
                            if (!multiMarkerMode || poiId != i % 10) {
                                poi = new PoiMarker(entity, i, false,
                                        flagUserPoi, poiList.getListType());
                            } else {
                                com.fenvovel.log.mis.helper.MisLogHelper.getInstance().logPoiImpression(i, true, misWay);
                                poi = new PoiMarker(entity, i, true,
                                        flagUserPoi, poiList.getListType());
                                // focusedPoi is replaced by the entry at that position, and the
                                // later zoom and move use it.
                                focusedPoi = entity;
                            }
                            poi.setEventListener(this);
                            markers.addElement(poi);
                        }
                    }
                    // The page size logged is the capped count: 3 for page 2 of 23 POIs.
                    com.fenvovel.log.mis.helper.MisLogHelper.getInstance().logPage(pageNumber, endIndex - pageNumber * 10, flagUserPoi);

                    if (!multiMarkerMode) {
                        selectedIndex = 0;
                    } else {
                        // A featured marker at index 0 shifts the selection by one: global index
                        // 23 gives selectedIndex 4 with a featured marker and 3 without.
                        if (flagUserPoi) {
                            selectedIndex = com.fenvovel.module.poi.PoiList.getGlobalIndex(focusedPoi)
                                    % 10 + 1;
                        } else {
                            selectedIndex = com.fenvovel.module.poi.PoiList.getGlobalIndex(focusedPoi)
                                    % 10;
                        }
                    }

                    MapController.getInstance().setAnnotations(markers, true);
                    if (multiMarkerMode) {
                        // States 3 and 12 keep the current zoom and only move to the focused POI.
                        if (appState != 3
                                && appState != 12) {
                            double lat = focusedPoi.getLocation().getLatitude() / 100000.0;
                            double lon = focusedPoi.getLocation().getLongitude() / 100000.0;
                            zoomToFit(markers, lat, lon);
                        }
                    }
                    map.moveTo(focusedPoi.getLocation().getLatitude() / 100000.0,
                            focusedPoi.getLocation().getLongitude() / 100000.0, 0.0F, 0.0F);
                    // The paging bar takes id 1014, which adjustMapCenter, zoomToFit, loadNextPage
                    // and command 1008131 look up. It sits at pagingY when the search container is
                    // visible and at bottomPanelY otherwise.
                    PagingBar paging = new PagingBar(1014, pageNumber, poiList.getTotalCount(), poiList.getListType());
                    paging.setCommandListener(this);
                    com.fenvovel.tnui.core.Component sideBtns = MapController.getInstance().findById(1015L);
                    if (sideBtns != null && sideBtns.isVisible()) {
                        paging.getStyle().set(-10000004, ((MapStyle) uiStyle).pagingX);
                        paging.getStyle().set(-10000005, ((MapStyle) uiStyle).pagingY);
                    } else {
                        paging.getStyle().set(-10000004, ((MapStyle) uiStyle).pagingX);
                        paging.getStyle().set(-10000005, ((MapStyle) uiStyle).bottomPanelY);
                    }
                    map.addWidget(paging);
                    // After the list is shown, the operation is set to 0 in selection mode unless
                    // it is 13; later reads of KEY_OPERATION in this view see 0.
                    if (isPoiSelectionMode() && appOp != 13) {
                        model.putInt(com.fenvovel.mvc.ModelKeys.KEY_OPERATION, 0);
                    }
                }
            }
            adjustMapCenter();
        }
    }

    /**
     * Map event kind 0 posts a move task, kind 2 a track task (only in tracking mode 2), and kind
     * 1 a zoom task carrying the zoom level at event time. Other kinds are ignored. The view token
     * and engine are read before posting and passed to the task.
     */
    @Override
    public void onMapEvent(MapController map, com.fenvovel.tnui.core.UiEvent event) {
        int type = event.getDetail().getKind();
        IMapEngine ms = MapEngineHolder.getInstance().getEngine();
        long token = map.getViewToken();
        float zoomLever = map.getZoomLevel();
        if (type == 0) {
            map.post(new MapMoveTask(this, ms, token));
        } else if (type == 2) {
            if (2 == map.getTrackingMode()) {
                map.post(new MapTrackTask(this, ms, token));
            }
        } else if (type == 1) {
            map.post(new MapZoomTask(this, ms, token, zoomLever));
        }

    }

    @Override
    protected boolean handleCommand(int screenId, int comdId) {
        boolean result = true;
        // Commands 1008201 to 1008221 select a marker by offset, so 1008205 selects index 4, with
        // source 3.
        if (comdId >= 1008201) {
            if (comdId <= 1008221) {
                setSelectedIndex(comdId - 1008201, (byte) 3);
                return true;
            }
        }
        // Commands 1008260 to 1008290 select an address annotation by offset, so 1008263 selects
        // index 3. The test runs before the switch, so 1008260 itself is handled here.
        if (comdId >= 1008260) {
            if (comdId <= (1008260 + 30)) {
                setSelectedAddressIndex(comdId - 1008260);
                return true;
            }
        }

        switch (comdId) {
            case 1001001: {
                if (selectedAnnotation != null) {
                    MapController.getInstance()
                            .post(new SelectedAnnotationTask(this));
                }
            }

            break;
            case 1001009: {
                com.fenvovel.data.datatypes.address.Address addr_1 = null;
                // On screen 7001 the address stored is null; on other screens it is the map's
                // center address.
                if (screenId != 7001) {
                    addr_1 = MapController.getInstance().getCenterAddress();
                }
                model.put(KEY_ADDRESS, addr_1);
                result = true;
                break;
            }
            case 1001026: {
                boolean layerVisible = MapController.getInstance().isLayerVisible();
                model.putBoolean(KEY_LAYER_VISIBLE, layerVisible);
                result = true;
                break;
            }
            case 1008104: {
                // Recenters on the last known location, asked for with argument 3, after resetting
                // the center offset, at the target zoom. With no known location nothing moves.
                com.fenvovel.location.Location nmeaData = com.fenvovel.module.location.LocationService.getInstance().getLastKnownLocation(3);
                if (nmeaData != null) {
                    int latLonE5 = nmeaData.getLatitude();
                    int lonE5 = nmeaData.getLongitude();
                    double lat = latLonE5 / 100000.0;
                    double lon = lonE5 / 100000.0;
                    MapController.getInstance().setCenterOffset(0.0);

                    MapController.getInstance().moveTo(lat, lon, 0.0F, MapController.getInstance().getTargetZoom());

                }
            }
            result = true;
            break;
            case 1008102: {
                MapController.getInstance().zoomIn();
                result = true;
                break;
            }
            case 1008103: {
                MapController.getInstance().zoomOut();
                result = true;
                break;
            }
            case 1008113: {
                com.fenvovel.data.datatypes.address.Address selected = getSelectedAddress();
                com.fenvovel.module.poi.PoiList poiList = (com.fenvovel.module.poi.PoiList) model.get(KEY_POI_LIST);
                if (poiList != null) {
                    // The POI list selection changes only when the selected marker's address is in
                    // the list.
                    int pos = poiList.indexOf(selected);
                    if (pos != -1) {
                        poiList.select(pos);
                    }
                }

                result = true;
                break;
            }
            case 1008114: {
                com.fenvovel.data.datatypes.address.Address selected = getSelectedAddress();
                model.put(KEY_ADDRESS, selected);
                result = true;
                break;
            }
            case 1008115: {
                com.fenvovel.data.datatypes.address.Address selected = getSelectedAddress();
                model.putInt(KEY_SELECTED_INDEX, getSelectedIndex());
                // With no selected marker, getSelectedAddress returns null and the key stored is
                // null.
                String key = selected != null ? selected.getKey() : null;
                model.put(KEY_ADDRESS_KEY, key);
                result = true;
                break;
            }
            case 1008116: {
                com.fenvovel.data.datatypes.address.Address selected = getSelectedAddress();
                model.put(KEY_ADDRESS, selected);
                model.putInt(KEY_SELECTED_INDEX, getSelectedIndex());
                result = true;
                break;
            }
            case 1008117:
                // Direction 0 moves forward and 1 moves back, with no wrap at either end.
                moveSelection(0);
                result = true;
                break;
            case 1008118:
                moveSelection(1);
                result = true;
                break;
            case 1008119: {
                //page down
                pageNumber++;
                setPage(pageNumber);
                loadPageItems(0);
                result = true;
                break;
            }
            case 1008120: {
                //page up
                pageNumber--;
                setPage(pageNumber);
                loadPageItems(1);
                result = true;

                break;

            }
            case 1008122:
                result = true;
                break;
            case 1008125:
            case 1008127:
            case 1008128:
            case 1008130: {
                //put back the selected address
                if (selectedAddressIndex >= 0 && selectedAddressIndex < addresses.size()) {
                    com.fenvovel.ui.citizen.map.AddressAnnotation marker = (com.fenvovel.ui.citizen.map.AddressAnnotation) addresses.elementAt(selectedAddressIndex);
                    model.put(KEY_ADDRESS, marker.getAddress());
                }
                result = true;
                break;
            }
            case 1008200: {
                selectIndex(-1);
                result = true;
                break;

            }
            case 1008259: {
                selectAddressIndex(-1);
                result = true;
                break;

            }

            case 1008260:
                result = true;
                break;
            case 1008131: {
                //dismiss
                boolean drawComplete = !MapController.getInstance().isDisposed();
                if (drawComplete) {
                    MapController.getInstance().clearMarkers();
                    com.fenvovel.tnui.core.Component poiLabel = MapController.getInstance().findById(1014L);
                    if (poiLabel != null) {
                        if (poiLabel instanceof PagingBar) {
                            MapController.getInstance().removeWidget(poiLabel);
                        }
                    }
                }

                markers.removeAllElements();
                selectedMarker = null;
                selectedIndex = -1;
                pageNumber = -1;
                addresses.removeAllElements();
                selectedAnnotation = null;
                selectedAddressIndex = -1;

                // An empty keyword, not a removed one, is what createSearchPanel finds next time.
                model.put(KEY_SEARCH_KEYWORD, "");
                result = true;
            }
            break;
            default:
                result = super.handleCommand(screenId, comdId);
        }

        return result;
    }

    /**
     * Unless KEY_SKIP_REFRESH is set, the panel is rebuilt and the next page loaded. For 7001,
     * KEY_KEEP_MAP is removed only after buildDefaultScreen has read it, so it affects one
     * rebuild. Always returns false.
     */
    @Override
    protected boolean refreshStatePanel(int screenId, com.fenvovel.tnui.core.StatePanel panel) {
        boolean result = false;
        switch (screenId) {
            case 7001:
                if (!model.getBoolean(KEY_SKIP_REFRESH)) {
                    buildDefaultScreen((MapStatePanel) panel);


                    loadNextPage();
                    model.remove(KEY_KEEP_MAP);


                }
                break;
            case 7006:
                if (!model.getBoolean(KEY_SKIP_REFRESH)) {
                    buildMapScreen((MapStatePanel) panel);
                    loadNextPage();


                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Always false; no widget is refreshed on this screen.
     */
    @Override
    protected boolean refreshWidget(int screenId, com.fenvovel.tnui.widget.Widget widget) {
        boolean ret = false;
        return ret;
    }

    @Override
    protected boolean onUiEvent(com.fenvovel.tnui.core.UiEvent event) {

        // For every command event the map's center address is stored before the command is
        // handled, so later handlers can read KEY_CENTER_ADDRESS.
        if (event.getType() == 1) {
            com.fenvovel.data.datatypes.address.Address destination = ((MapController) MapController.getInstance())
                    .getCenterAddress();
            model.put(KEY_CENTER_ADDRESS, destination);
            int id = event.getCommand().getId();
            switch (id) {
                case 1001009: {
                    model.remove(KEY_SEARCH_TEXT);
                    break;
                }
                case 1001014: {
                    // Text is taken only when a TextInput sent the event; the field is then
                    // cleared, and operation 18 is set in every case.
                    if (event.getSource() != null && event.getSource() instanceof TextInput) {
                        TextInput et = (TextInput) event.getSource();
                        String addr = et.getText();
                        model.put(KEY_SEARCH_TEXT, addr);
                        et.setText("");
                    }
                    model.putInt(KEY_OPERATION, 18);
                    // While a search is busy the event is consumed here and never reaches the base
                    // class.
                    if (model.getBoolean(KEY_SEARCH_BUSY)) {
                        return true;
                    }
                    break;
                }
                case 1008104: {
                    // locate
                    CitizenController.getInstance().requestLocation();
                    // Marks the request so the next fix, or an unavailable report, is handled even
                    // outside the idle state.
                    locationPending = true;
                    break;
                }
                case 1008132: {
                    // the banner timed out
                    progressPanel = null;
                    return true;

                }
                default: {
                    // Layer commands 1008230 to 1008250 are rewritten to 1008230, with the offset
                    // stored as the layer index: 1008233 gives index 3.
                    if (id >= 1008230 && id <= 1008250) {
                        event.setCommand(new com.fenvovel.tnui.core.Command(1008230));
                        model.putInt(KEY_LAYER_INDEX, id - 1008230);
                    }
                }
            }
        }
        return super.onUiEvent(event);
    }

    /**
     * On a live map it only updates widgets: the favorites entry (1001007 in menu 1006) and, when
     * KEY_CLEAR_SEARCH is set, the search text. Otherwise it builds the whole default screen: map
     * 11112, zoom panel 11120, GPS button 11119, layer panel 11113, menu 1006, bottom panel 1013
     * and search container 1015. It then sets this view as map listener and loads mode 1 content.
     */
    protected com.fenvovel.tnui.core.Component buildDefaultScreen(final MapStatePanel contentPanel) {
        com.fenvovel.tnui.core.Component map;
        if (!MapController.getInstance().isDisposed()) {

            // just update the existing widgets
            com.fenvovel.tnui.core.Container naviPanel = (com.fenvovel.tnui.core.Container) MapController.getInstance().findById(1006L);
            if (naviPanel != null) {
                com.fenvovel.tnui.core.Component primaryN = naviPanel.findChild(1001007);
                if (primaryN != null) {
                    com.fenvovel.ui.citizen.MenuItemWidget destBtn = (com.fenvovel.ui.citizen.MenuItemWidget) primaryN;
                    // With no favorites the entry has no value and no icon; otherwise it shows the
                    // count with a badge, so 3 favorites give "3".
                    if (com.fenvovel.data.dao.misc.DaoManager.getInstance().getFavoriteDao().getCount() == 0) {
                        if (destBtn != null) {
                            destBtn.setTitle(com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5101, "common"));
                            destBtn.setValue("");
                            destBtn.setIcon((com.fenvovel.tnui.graphics.Image) null);
                        }

                    } else {
                        if (destBtn != null) {
                            destBtn.setTitle(com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5101, "common"));
                            destBtn.setValue(""
                                    + com.fenvovel.data.dao.misc.DaoManager.getInstance().getFavoriteDao().getCount());
                            destBtn.setIcon(com.fenvovel.ui.ImageRes.COUNT_BADGE.getImage());
                        }
                    }
                }
            }

            if (model.getBoolean(KEY_CLEAR_SEARCH)) {
                com.fenvovel.tnui.widget.LinearPanel template = (com.fenvovel.tnui.widget.LinearPanel) MapController.getInstance()
                        .findById(1015L);
                if (template != null) {
                    // The text is cleared only while the search container is visible.
                    if (template.isVisible()) {
                        com.fenvovel.ui.citizen.SearchBox searchWidget = (com.fenvovel.ui.citizen.SearchBox) template
                                .findChild(11114);
                        if (searchWidget != null) {
                            searchWidget.setText("");
                        }
                    }
                }
            }
            map = MapController.getInstance();
        } else {
            // A display mode other than 2 selects the _DAY icons and backgrounds for the zoom and
            // GPS buttons and the layer panel's day mode; mode 2 selects the _NIGHT ones.
            boolean city = MapController.getInstance().getDisplayMode() != 2;
            attachCitizenListener();

            MapController mapView;
            // KEY_KEEP_MAP switches to createMapView with false instead of createMap.
            if (model.contains(KEY_KEEP_MAP)) {
                mapView = com.fenvovel.ui.UiFactory.getInstance().createMapView(contentPanel,
                        11112, false);
            } else {
                mapView = com.fenvovel.ui.UiFactory.getInstance().createMap(contentPanel,
                        11112);
            }
            map = mapView;

            mapView.setBounds(((MapStyle) uiStyle).mapX, ((MapStyle) uiStyle).mapY, ((MapStyle) uiStyle).mapWidth, ((MapStyle) uiStyle).mapHeight);

            com.fenvovel.tnui.widget.LinearPanel naviPanel;

            com.fenvovel.ui.frogui.widget.Button primaryNavi = new com.fenvovel.ui.frogui.widget.Button(11117, "");
            primaryNavi.setPadding(0, 6, 0, 0);

            if (city) {
                primaryNavi.setIcons(com.fenvovel.ui.ImageRes.ZOOM_IN_ICON.getImage(),
                        com.fenvovel.ui.ImageRes.ZOOM_IN_ICON_DAY.getImage(),
                        3);
                primaryNavi.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.ZOOM_IN_BG_DAY);

            } else {
                primaryNavi.setIcons(com.fenvovel.ui.ImageRes.ZOOM_IN_ICON.getImage(),
                        com.fenvovel.ui.ImageRes.ZOOM_IN_ICON_NIGHT.getImage(),
                        3);
                primaryNavi.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.ZOOM_IN_BG_NIGHT);
            }

            primaryNavi.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.ZOOM_IN_BG);
            primaryNavi.getStyle().set(-10000000, ((MapStyle) uiStyle).zoomButtonWidth);
            primaryNavi.getStyle().set(-10000001, ((MapStyle) uiStyle).zoomButtonHeight);

            com.fenvovel.tnui.core.CommandMenu action11 = com.fenvovel.ui.UiFactory.getInstance().createMenu();
            // The zoom buttons send 1008102 and 1008103, which handleCommand turns into zoomIn and
            // zoomOut.
            action11.add("", 1008102);
            primaryNavi.setMenu(action11, 1);
            primaryNavi.setCommandListener(this);
            primaryNavi.setFocusListener((com.fenvovel.tnui.core.FocusListener) this);
            com.fenvovel.ui.frogui.widget.Button alterNavi = new com.fenvovel.ui.frogui.widget.Button(11118, "");

            alterNavi.setPadding(0, 0, 0, 6);
            if (city) {
                alterNavi.setIcons(com.fenvovel.ui.ImageRes.ZOOM_OUT_ICON.getImage(),
                        com.fenvovel.ui.ImageRes.ZOOM_OUT_ICON_DAY.getImage(),
                        3);
                alterNavi.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.ZOOM_OUT_BG_DAY);

            } else {
                alterNavi.setIcons(com.fenvovel.ui.ImageRes.ZOOM_OUT_ICON.getImage(),
                        com.fenvovel.ui.ImageRes.ZOOM_OUT_ICON_NIGHT.getImage(),
                        3);

                alterNavi.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.ZOOM_OUT_BG_NIGHT);
            }
            alterNavi.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.ZOOM_OUT_BG);
            alterNavi.getStyle().set(-10000000, ((MapStyle) uiStyle).zoomButtonWidth);
            alterNavi.getStyle().set(-10000001, ((MapStyle) uiStyle).zoomButtonHeight);

            com.fenvovel.tnui.core.CommandMenu action12 = com.fenvovel.ui.UiFactory.getInstance().createMenu();
            action12.add("", 1008103);
            alterNavi.setMenu(action12, 1);

            alterNavi.setCommandListener(this);

            alterNavi.setFocusListener((com.fenvovel.tnui.core.FocusListener) this);
            naviPanel = com.fenvovel.ui.UiFactory.getInstance().createContainer(11120, true,
                    3);
            naviPanel.getStyle().set(-10000004, ((MapStyle) uiStyle).zoomPanelX);
            naviPanel.getStyle().set(-10000005, ((MapStyle) uiStyle).zoomPanelY);

            naviPanel.add(primaryNavi);
            naviPanel.add(alterNavi);
            mapView.addWidget(naviPanel);

            com.fenvovel.ui.frogui.widget.Button updateGPS = new com.fenvovel.ui.frogui.widget.Button(11119, "");
            updateGPS.setPadding(0, 0, 0, 0);

            if (city) {
                updateGPS.setIcons(com.fenvovel.ui.ImageRes.GPS_ICON.getImage(),
                        com.fenvovel.ui.ImageRes.GPS_ICON_DAY.getImage(),
                        3);
                updateGPS.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.GPS_BG_DAY);
            } else {
                updateGPS.setIcons(com.fenvovel.ui.ImageRes.GPS_ICON.getImage(),
                        com.fenvovel.ui.ImageRes.GPS_ICON_NIGHT.getImage(),
                        3);

                updateGPS.getStyle().set(-10000007, com.fenvovel.ui.Backgrounds.GPS_BG_NIGHT);
            }
            updateGPS.getStyle().set(-10000006, com.fenvovel.ui.Backgrounds.GPS_BG);
            updateGPS.getStyle().set(-10000000, ((MapStyle) uiStyle).sideButtonWidth);
            updateGPS.getStyle().set(-10000001, ((MapStyle) uiStyle).sideButtonHeight);
            updateGPS.getStyle().set(-10000004, ((MapStyle) uiStyle).gpsButtonX);
            updateGPS.getStyle().set(-10000005, ((MapStyle) uiStyle).gpsButtonY);

            mapView.addWidget(updateGPS);
            com.fenvovel.tnui.core.CommandMenu action1 = com.fenvovel.ui.UiFactory.getInstance().createMenu();
            // The GPS button sends 1008104: handleCommand recenters on the last known location,
            // and onUiEvent also asks the citizen controller for a fix.
            action1.add("", 1008104);
            updateGPS.setMenu(action1, 1);
            updateGPS.setCommandListener(this);

            // map layer buttons depend on the upsell states
            int trafficFlag = com.fenvovel.module.upsell.UpsellManager.getInstance().getFeatureState("FE_MAP_LAYER_TRAFFIC");
            int cameraFlag = com.fenvovel.module.upsell.UpsellManager.getInstance().getFeatureState("FE_MAP_LAYER_CAMERA");
            int sateFlag = com.fenvovel.module.upsell.UpsellManager.getInstance().getFeatureState("FE_MAP_LAYER_SATELLITE");

            // The layer panel exists only when at least one layer feature state is non-zero; each
            // non-zero state turns on its layer in the panel.
            if (trafficFlag != 0 || cameraFlag != 0 || sateFlag != 0) {
                com.fenvovel.tnui.core.Component layerPanel = new LayerPanel(11113,
                        trafficFlag != 0, cameraFlag != 0,
                        sateFlag != 0);
                ((LayerPanel) layerPanel).setDayMode(city);
                layerPanel.setCommandListener(this);
                layerPanel.getStyle().set(-10000000, ((MapStyle) uiStyle).sideButtonWidth);
                layerPanel.getStyle().set(-10000001, ((MapStyle) uiStyle).sideButtonHeight);

                layerPanel.getStyle().set(-10000004, ((MapStyle) uiStyle).layerPanelX);
                layerPanel.getStyle().set(-10000005, ((MapStyle) uiStyle).layerPanelY);
                mapView.addWidget(layerPanel);
            }
            int poiType = 5;
            com.fenvovel.module.poi.PoiList cachedPoi = (com.fenvovel.module.poi.PoiList) model.get(KEY_POI_LIST);
            if (cachedPoi != null) {
                poiType = cachedPoi.getPoiType();
            }
            // Selection mode uses this view's five-slot menu; otherwise the base class config for
            // 1001006 is used.
            com.fenvovel.tnui.core.Container menu = buildMenu((com.fenvovel.tnui.core.Container) null, isPoiSelectionMode() ? buildMenuConfig() : createMenuConfig(1001006));

            menu.setId(1006);
            mapView.addWidget(menu);
            BasicPanel zoomPanel = com.fenvovel.ui.UiFactory.getInstance().createPanel(1013);
            zoomPanel.getStyle().set(-10000000, ((MapStyle) uiStyle).screenWidth);
            zoomPanel.getStyle().set(-10000001, ((MapStyle) uiStyle).bottomPanelHeight);
            zoomPanel.getStyle().set(-10000004, ((MapStyle) uiStyle).bottomPanelX);
            zoomPanel.getStyle().set(-10000005, ((MapStyle) uiStyle).bottomPanelY);
            com.fenvovel.tnui.core.Component searchPanel = createSearchPanel();
            searchPanel.getStyle().set(-10000004, ((MapStyle) uiStyle).bottomPanelX);
            searchPanel.getStyle().set(-10000005, ((MapStyle) uiStyle).bottomPanelY);
            mapView.addWidget(zoomPanel);

            mapView.addWidget(searchPanel);
            int appState = model.getInt(KEY_MAP_STATE);
            int appOp = model.getInt(KEY_OPERATION);
            // The search container is hidden for POI type 7, for states 1, 12, 3 and 9 in
            // orientation 2, for state 10 and for operation 13; it is shown otherwise.
            if (poiType == 7) {
                searchPanel.setVisible(false);
            } else if (poiType != 7
                    && ((appState == 1) || (appState == 12) || (appState == 3)
                            || (appState == 9))
                    && ((com.fenvovel.tnui.core.UiEngine) com.fenvovel.tnui.core.UiEngine.getInstance())
                        .getOrientation() == 2) {
                searchPanel.setVisible(false);
            } else if (appState == 10) {
                searchPanel.setVisible(false);
            } else if (appOp == 13) {
                searchPanel.setVisible(false);
            } else {
                searchPanel.setVisible(true);
            }

            MapController.getInstance().setOverlayStyle(((MapStyle) uiStyle).mapOverlayStyle);

            MapController.getInstance().setIndicatorPosition(((MapStyle) uiStyle).mapIndicatorX, ((MapStyle) uiStyle).mapIndicatorY);

            // The listener is set before loadModeContent, the same order as in buildMapScreen.
            MapController.getInstance().setMapListener((com.fenvovel.ui.citizen.map.MapListener) this);
            loadModeContent(MapController.getInstance(), 1);

        }
        return map;
    }

    /**
     * Only screens 7001 and 7006 get a panel; other ids return null.
     */
    @Override
    protected com.fenvovel.tnui.core.StatePanel createScreenPanel(int screenId) {
        com.fenvovel.tnui.core.StatePanel panel = null;
        switch (screenId) {
            case 7001:
            case 7006:
                panel = createStatePanel(screenId);
                break;

            default:
                break;
        }
        return panel;
    }

    /**
     * Part of the periodic job contract: the scheduler stores its run time here and reads it back
     * through getLastRunTime.
     */
    @Override
    public void setLastRunTime(long interval) {
        locationTime = interval;
    }

    /**
     * The fix is handed to a task on the map's queue, so the map moves when that task runs.
     */
    protected void queueLocationUpdate(final com.fenvovel.location.Location nmeaData) {
        final LocationUpdateTask task = new LocationUpdateTask(this, nmeaData);
        MapController.getInstance().post(task);
    }

    /**
     * The view token and engine are taken now and given to the posted task.
     */
    protected void refreshMapEngine(final MapController map) {
        final long token = map.getViewToken();
        final IMapEngine ms = MapEngineHolder.getInstance().getEngine();
        map.post(new MapEngineRefreshTask(this, ms, token));
    }

    /**
     * Cancels the periodic banner job first, then queues the map refresh on the UI thread;
     * startRefresh does the reverse.
     */
    protected void refreshOnThread(final MapController map) {
        com.fenvovel.threadpool.JobScheduler.getInstance().cancel(this);
        ((com.fenvovel.tnui.core.UiEngine) com.fenvovel.tnui.core.UiEngine.getInstance())
                .invokeLater(new MapRefreshRunnable(this, map));

    }

    /**
     * Only map state 0 counts as idle, which decides how onLocationChanged and
     * onLocationUnavailable react.
     */
    protected boolean isIdle() {
        return model.getInt(KEY_MAP_STATE) == 0;
    }

    @Override
    protected boolean handleStateExit(int screenId) {
        boolean result = false;

        switch (screenId) {
            default:
                result = super.handleStateExit(screenId);
        }

        return result;
    }

    /**
     * Queues a start-refresh runnable on the UI thread and schedules this view as a periodic job,
     * so execute animates the banner every 500 ms until refreshOnThread cancels it.
     */
    protected void startRefresh(final MapController map) {
        ((com.fenvovel.tnui.core.UiEngine) com.fenvovel.tnui.core.UiEngine.getInstance())
                .invokeLater(new MapStartRefreshRunnable(this, map));
        com.fenvovel.threadpool.JobScheduler.getInstance().schedule(this);
    }

    /**
     * After the controller is stopped and unhooked, refreshOnThread also cancels the banner job.
     */
    protected void detachListeners() {
        CitizenController.getInstance().stop();
        CitizenController.getInstance().setListener((com.fenvovel.ui.citizen.map.CitizenListener) null);
        refreshOnThread(MapController.getInstance());
    }

    @Override
    public void onMapReset(final MapController map) {

        // Selection is reset before any layer animation is stopped.
        resetSelection();
        stopLayerAnimation();
    }

    @Override
    public long getLastRunTime() {
        return locationTime;
    }

    /**
     * Builds a title bar with a confirm (1008112), locate (1008111) and clear (1001002) menu, plus
     * a hint subtitle. Only the title, locate and clear strings get an empty fallback.
     */
    protected com.fenvovel.tnui.widget.Widget createTripChoiceWidget(int widgetId) {
        String titleText = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30037, "nav");
        String confirmText = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30038, "nav");
        String locateText = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30026, "nav");
        String clearText = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5003, "common");
        com.fenvovel.tnui.core.CommandMenu option = com.fenvovel.ui.UiFactory.getInstance().createMenu();
        String title = titleText == null ? "" : titleText;
        String locate = locateText == null ? "" : locateText;
        String clear = clearText == null ? "" : clearText;
        option.add(confirmText, 1008112);
        option.add(locate, 1008111);
        option.add(clear, 1001002);
        com.fenvovel.ui.frogui.widget.TitleBar widget = com.fenvovel.ui.UiFactory.getInstance().createTitleBarWithMenu(widgetId, title, option);
        com.fenvovel.tnui.core.Container menuContainer = widget.getMenuContainer();
        com.fenvovel.tnui.core.StyleValue width;
        // The hint label takes the width style of the menu container when there is one; otherwise
        // it keeps its own width.
        if (menuContainer != null) {
            width = menuContainer.getStyle().get(-10000000);
        } else {
            width = null;
        }
        String hint = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30039, "nav");
        com.fenvovel.ui.frogui.widget.Label hintLabel = com.fenvovel.ui.UiFactory.getInstance().createLabel(0, hint);
        hintLabel.setMargins(ThemeManager.getInstance().getSize(9), ThemeManager.getInstance().getSize(9));
        hintLabel.setFocusFont(ThemeManager.getInstance().getFont(1024));
        hintLabel.setAlignment(1);
        if (width != null) {
            hintLabel.getStyle().set(-10000000, width);
        }
        widget.setSubtitle(hintLabel);
        return widget;
    }

    public void moveSelection(int direction) {
        // Example: with 5 markers and index 4 selected, moving forward does nothing; with index 0
        // selected, moving back does nothing.
        if (direction == 0) {
            if (selectedIndex + 1 < markers.size()) {
                setSelectedIndex(selectedIndex + 1, (byte) 4);
            }
        } else if (direction == 1 && selectedIndex - 1 >= 0) {
            setSelectedIndex(selectedIndex - 1, (byte) 4);
        }
    }

    /**
     * Acts only when idle or after a locate request: it refreshes the map, shows the banner and
     * clears the pending request.
     */
    @Override
    public void onLocationUnavailable() {
        if (isIdle() || locationPending) {
            refreshOnThread(MapController.getInstance());
            showBanner();
            locationPending = false;
        }
    }

    public void setPage(int page) {
        pageNumber = page;
    }

    /**
     * Rebuilds the markers for pageNumber: a flag at the search center for POI type 7, the page's
     * featured POI at index 0 when it is valid, then the page entries, with the first one focused.
     * The POI list follows that focus, the map zooms to fit around it and moves there. Needs a
     * list in KEY_POI_LIST and at least one entry on the page, since focusedPoi is read at the
     * end.
     */
    public void loadPageItems(int direction) {
        com.fenvovel.module.poi.PoiList poiList = (com.fenvovel.module.poi.PoiList) model.get(KEY_POI_LIST);
        MapController.getInstance().clearMarkers();
        markers.removeAllElements();
        com.fenvovel.data.datatypes.address.Address focusedPoi = null;
        if (poiList.getPoiType() == 7) {
            showLatLonPoint(poiList.getSearchCenter());
        }
        com.fenvovel.data.datatypes.address.Address ap = poiList.getFeaturedPoi(pageNumber);
        boolean flagUserPoi;
        if (ap != null && ap.isValid() && ap.getPoiInfo() != null && ap.getPoiInfo().getSourceType() != -100) {
            selectedMarker = new PoiMarker(ap, 0, false, true, poiList.getListType());
            selectedMarker.setEventListener(this);
            markers.addElement(selectedMarker);
            flagUserPoi = true;
        } else {
            flagUserPoi = false;
        }
        int endIndex = (pageNumber + 1) * 10;
        // Only direction 0 caps the end at the total. Page up moves to an earlier page, which is
        // full whenever a later page exists.
        if (direction == 0 && poiList.getTotalCount() < endIndex) {
            endIndex = poiList.getTotalCount();
        }
        // Example: page 1 of 14 POIs with direction 0 logs 4 entries, for indices 10 to 13.
        com.fenvovel.log.mis.helper.MisLogHelper.getInstance().logPage(pageNumber, endIndex - pageNumber * 10, flagUserPoi);
        for (int i = pageNumber * 10; i < endIndex; i++) {
            com.fenvovel.data.datatypes.address.Address entity = poiList.getPoiAt(i);
            PoiMarker poi;
            // the first poi of the page is focused
            if (i % 10 == 0) {
                com.fenvovel.log.mis.helper.MisLogHelper.getInstance().logPoiImpression(i, true, 2);
                poi = new PoiMarker(entity, i, true, flagUserPoi, poiList.getListType());
                focusedPoi = entity;
            } else {
                poi = new PoiMarker(entity, i, false, flagUserPoi, poiList.getListType());
            }
            poi.setEventListener(this);
            markers.addElement(poi);
        }
        // The focused first entry follows the featured marker when there is one, so selectedIndex
        // is 1; otherwise 0.
        if (flagUserPoi) {
            selectedIndex = 1;
        } else {
            selectedIndex = 0;
        }
        poiList.select(poiList.indexOf(focusedPoi));
        MapController.getInstance().setAnnotations(markers, true);
        zoomToFit(markers, focusedPoi.getLocation().getLatitude() / 100000.0, focusedPoi.getLocation().getLongitude() / 100000.0);
        // Orientation 2 gets the fixed -0.45 offset used by adjustMapCenter; any other orientation
        // gets 0.
        if (((com.fenvovel.tnui.core.UiEngine) com.fenvovel.tnui.core.UiEngine.getInstance()).getOrientation() == 2) {
            MapController.getInstance().setCenterOffset(-0.45);
        } else {
            MapController.getInstance().setCenterOffset(0.0);
        }
        MapController.getInstance().moveTo(focusedPoi.getLocation().getLatitude() / 100000.0, focusedPoi.getLocation().getLongitude() / 100000.0, 0.0F, 0.0F);
    }

    /**
     * Operation 13 uses title 30032. Otherwise a pending trip that the nav engine can resume gets
     * the trip choice widget instead, and everything else uses title 30025. The menu holds locate
     * (1008111) and clear (1001002).
     */
    protected com.fenvovel.tnui.widget.Widget createModeWidget(int widgetId) {
        com.fenvovel.i18n.StringTable res = com.fenvovel.res.ResourceManager.getInstance().getStringTable();

        String chooseDest;
        if (model.getInt(KEY_OPERATION) == 13) {
            chooseDest = res.getString(30032, "nav");
        } else {
            if (com.fenvovel.data.dao.misc.DaoManager.getInstance().getTripDao().hasPendingTrip() && com.fenvovel.nav.NavEngine.getInstance().isResumable()) {
                return createTripChoiceWidget(widgetId);
            }
            chooseDest = res.getString(30025, "nav");
        }
        String locate = res.getString(30026, "nav");
        String clear = res.getString(5003, "common");
        com.fenvovel.tnui.core.CommandMenu option = com.fenvovel.ui.UiFactory.getInstance().createMenu();

        String one = chooseDest == null ? "" : chooseDest;
        String four = clear == null ? "" : clear;
        option.add(locate == null ? "" : locate, 1008111);
        option.add(four, 1001002);
        com.fenvovel.tnui.widget.Widget widget = com.fenvovel.ui.UiFactory.getInstance().createTitleBarWithMenu(widgetId, one, option);
        return widget;
    }

    /**
     * Queues a NavRefreshTask on the map; onLocationChanged uses it for non-network fixes.
     */
    protected void scheduleRefresh() {

        final NavRefreshTask mapNavRefresher = new NavRefreshTask(this);
        MapController.getInstance().post(mapNavRefresher);
    }

    /**
     * Same focus handover as setSelectedIndex, but for address annotations: the FocusAddressTask
     * gets the index, with no list sync or logging. An out-of-range index only clears focus and is
     * stored as is.
     */
    public void setSelectedAddressIndex(int index) {
        if (selectedAddressIndex >= 0 && selectedAddressIndex < addresses.size()) {
            com.fenvovel.ui.citizen.map.AddressAnnotation annotation = (com.fenvovel.ui.citizen.map.AddressAnnotation) addresses.elementAt(selectedAddressIndex);
            if (annotation.isFocused()) {
                annotation.setFocused(false);
            }
        } else if (selectedAddressIndex == -1) {
            for (int i = 0; i < addresses.size(); i++) {
                com.fenvovel.ui.citizen.map.AddressAnnotation annotation = (com.fenvovel.ui.citizen.map.AddressAnnotation) addresses.elementAt(i);
                if (annotation.isFocused()) {
                    annotation.setFocused(false);
                    break;
                }
            }
        }
        if (index >= 0 && index < addresses.size()) {
            MapController.getInstance().post(new FocusAddressTask(this, index));
        }
        selectedAddressIndex = index;
    }

    /**
     * A highlighted label, padded for the three dots that scrollBanner appends to it.
     */
    protected com.fenvovel.ui.frogui.widget.Label buildStatusLabel() {
        return createStyledLabel(com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30028, "nav"), true);
    }

    public void selectIndex(int index) {
        setSelectedIndex(index, (byte) 0);
    }

    /**
     * Replaces any current banner with popup 1018 holding a non-highlighted label. After 3000 it
     * sends 1008132, which onUiEvent handles by dropping the reference. The popup sits at the
     * status label position moved down by the status bar height: label y 20 with a 40-pixel bar
     * gives 60. It is registered for bounds changes so onBoundsChanged can show it again.
     */
    protected void showBanner() {
        dismissBanner();
        com.fenvovel.ui.frogui.widget.Label label = createStyledLabel(com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(5024, "common"), false);
        if (label != null) {
            progressPanel = com.fenvovel.ui.UiFactory.getInstance().createTimedPopup(1018);
            progressPanel.setContent(label);
            // dismissed with command 1008132 after the timeout
            progressPanel.setTimeout(3000, 1008132);
            progressPanel.setDelays(0L, 0L);
            int x = ((MapStyle) uiStyle).statusLabelX.getInt();
            int y = ((MapStyle) uiStyle).statusLabelY.getInt() + com.fenvovel.module.AppConfig.getStatusBarHeight();
            int width = ((MapStyle) uiStyle).statusLabelWidth.getInt();
            int height = ((MapStyle) uiStyle).statusLabelHeight.getInt();
            progressPanel.show(MapController.getInstance(), x, y, width, height, false);
            progressPanel.setBoundsListener((com.fenvovel.tnui.core.BoundsListener) this);
        }
    }

    public void selectAddressIndex(int index) {
        setSelectedAddressIndex(index);
    }

    /**
     * Combines the traffic annotation panel and the item button (1008124) into one popup, so it
     * needs a traffic item stored in the model.
     */
    protected com.fenvovel.tnui.widget.Widget createListWidget(int widgetId) {
        com.fenvovel.i18n.StringTable res = com.fenvovel.res.ResourceManager.getInstance().getStringTable();
        com.fenvovel.tnui.widget.Widget popup = com.fenvovel.ui.UiFactory.getInstance().createPopup(widgetId);
        com.fenvovel.tnui.widget.LinearPanel content = com.fenvovel.ui.UiFactory.getInstance().createContainer(0, true, 3);
        com.fenvovel.tnui.widget.LinearPanel annotationPanel = createAnnotationPanel();
        com.fenvovel.tnui.widget.LinearPanel itemPanel = createItemWidget(1008124, res.getString(5009, "common"));
        content.add(annotationPanel);
        content.add(itemPanel);
        popup.setContent(content);
        return popup;
    }

    /**
     * Safe to call with no banner shown; the reference is cleared so onBoundsChanged stops
     * reacting.
     */
    protected void dismissBanner() {
        if (progressPanel != null) {
            progressPanel.dismiss();
            progressPanel = null;
        }
    }

    /**
     * Runs only while screen 7001 or 7006 is current and label 1005 exists. Trace: tick 1 appends
     * a dot and goes to 2, tick 2 appends and goes to 3, tick 3 appends and goes to 4, then the
     * next call sees 4 % 4 == 0, resets the text to the plain message and sets the tick back to 1.
     */
    protected void scrollBanner() {
        int appState = model.getStateId();
        if (appState == 7001 || appState == 7006) {
            String msg = com.fenvovel.res.ResourceManager.getInstance().getStringTable().getString(30028, "nav");

            final com.fenvovel.ui.frogui.widget.Label banner = (com.fenvovel.ui.frogui.widget.Label) MapController
                    .getInstance().findById(1005L);
            if (banner != null) {
                // append a dot on every tick, restart after three dots
                if (scrollTick % 4 == 0) {
                    scrollTick = 1;
                    banner.setText(msg);
                } else {
                    banner.setText(banner.getText() + separator);
                    scrollTick++;
                }
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * current selected
     */
    public com.fenvovel.data.datatypes.address.Address getSelectedAddress() {

        // Returns the address of the marker at selectedIndex, or null when no marker is selected.
        // With a featured marker at index 0, index 1 is the first entry of the page.
        if (selectedIndex >= 0 && selectedIndex < markers.size()) {
            PoiMarker poi = (PoiMarker) markers.elementAt(selectedIndex);
            if (poi != null) {
                return poi.getAddress();
            }
        }
        return null;
    }

    /**
     * reset to initial status
     */
    protected void resetSelection() {
        // States 10, 1, 12, 3 and 9 show POI markers, so their marker selection is cleared; every
        // other state clears the address selection.
        int status = model.getInt(KEY_MAP_STATE);
        if (status == 10 || status == 1 || status == 12 || status == 3 || status == 9) {
            selectIndex(-1);
        } else {
            selectAddressIndex(-1);
        }
    }

    protected void stopLayerAnimation() {
        // Id 11113 is the layer panel added by buildDefaultScreen; nothing happens when it is
        // absent or not animating.
        com.fenvovel.tnui.core.Component container = MapController.getInstance().findById(11113L);
        if (container != null && container instanceof LayerPanel) {
            if (((LayerPanel) container).isAnimating()) {
                ((LayerPanel) container).stopAnimation();
            }
        }
    }

    protected void scheduleRouteUpdate() {
        // The route update runs later as a task on the map's queue.
        MapController.getInstance()
                .post(new RouteUpdateTask(this));
    }

    @Override
    public void onMapModeChanged() {
        // In state 6 the route redraw is queued on the UI thread.
        int appState = model.getInt(KEY_MAP_STATE);
        if (appState == 6) {
            ((com.fenvovel.tnui.core.UiEngine) com.fenvovel.tnui.core.UiEngine.getInstance())
                    .invokeLater(new RouteRedrawRunnable(this));
        }
        com.fenvovel.tnui.core.Component container = MapController.getInstance().findById(11113L);
        if (container != null && container instanceof LayerPanel) {
            LayerPanel panel = (LayerPanel) container;
            // stop animation
            if (((LayerPanel) container).isAnimating()) {
                ((LayerPanel) container).stopAnimation();
            }
            // Style values are applied again and refreshStyle is called, so the panel picks up the
            // values of the current style.
            panel.getStyle().set(-10000000, ((MapStyle) uiStyle).sideButtonWidth);
            panel.getStyle().set(-10000001, ((MapStyle) uiStyle).sideButtonHeight);
            panel.getStyle().set(-10000004, ((MapStyle) uiStyle).layerPanelX);
            panel.getStyle().set(-10000005, ((MapStyle) uiStyle).layerPanelY);
            ((LayerPanel) panel).refreshStyle();
        }
        ((com.fenvovel.tnui.core.UiEngine) com.fenvovel.tnui.core.UiEngine.getInstance())
                .invokeLater(new MapModeChangedRunnable(this, appState));
    }

    protected com.fenvovel.tnui.widget.Widget createEmptyWidget() {
        // A title with empty text, used as a spacer widget.
        return com.fenvovel.ui.UiFactory.getInstance().createTitle(0, "");
    }

    /**
     * invalidate cursor and car position
     */
    @Override
    public void onLocationInvalid() {
        // Cursor index -1 clears the cursor, and false is passed as the second argument.
        MapController.getInstance().setCursorIndex(-1, false);
    }
}
