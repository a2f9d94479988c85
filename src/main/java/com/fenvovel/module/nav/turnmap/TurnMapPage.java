package com.fenvovel.module.nav.turnmap;

import com.fenvovel.data.datatypes.address.Address;
import com.fenvovel.map.ZoomLevels;
import com.fenvovel.module.RouteMapUpdater;
import com.fenvovel.mvc.AbstractView;
import com.fenvovel.mvc.CommandBarConfig;
import com.fenvovel.mvc.Controller;
import com.fenvovel.res.ResourceManager;
import com.fenvovel.tnui.core.Command;
import com.fenvovel.tnui.core.Component;
import com.fenvovel.tnui.core.DisplayManager;
import com.fenvovel.tnui.core.Menu;
import com.fenvovel.tnui.core.MenuModel;
import com.fenvovel.tnui.core.Screen;
import com.fenvovel.tnui.core.UiEvent;
import com.fenvovel.tnui.core.UiResource;
import com.fenvovel.tnui.widget.Container;
import com.fenvovel.tnui.widget.Popup;
import com.fenvovel.ui.ImageRes;
import com.fenvovel.ui.StyleRes;
import com.fenvovel.ui.ThemeManager;
import com.fenvovel.ui.UiFactory;
import com.fenvovel.ui.citizen.CitizenScreen;
import com.fenvovel.ui.citizen.map.MapController;
import com.fenvovel.ui.citizen.map.MapListener;
import com.fenvovel.ui.citizen.map.MapSessionManager;
import com.fenvovel.ui.frogui.widget.FrogButton;
import com.fenvovel.ui.frogui.widget.FrogDialog;
import com.fenvovel.ui.frogui.widget.FrogLabel;
import com.fenvovel.util.PrimitiveCache;

import java.util.Calendar;

public class TurnMapPage extends AbstractView implements ITurnMapView {
	/**
	 * Copied into zoomLevel when each page is constructed; because it is static, changing it
	 * affects only pages created afterwards.
	 */
	protected static float defaultZoomLevel = 1.0F;

	/**
	 * Last display orientation seen. createPage sets it as the baseline, and onLayoutChanged
	 * compares against it so the layout is redone only when the orientation actually changes.
	 */
	protected int lastState;

	/**
	 * Read by LookAtTask when recentering; no method in this class assigns it.
	 */
	protected double centerLatitude;

	protected double centerLongitude;

	/**
	 * Applied to the map by LookAtTask, which also truncates it to update the zoom buttons.
	 */
	protected float zoomLevel = TurnMapPage.defaultZoomLevel;

	protected long lastEventId = -1;

	protected long lastRouteId = -1;

	protected long lastStepId = -1;

	protected long lastSegmentId = -1;
	
	boolean autoRefresh = true;

	public TurnMapPage(Controller module) {
		super(module);
	}

	/**
	 * Posts the task to the map controller's queue instead of registering directly;
	 * registerListeners always posts it before the tick listener.
	 */
	private void registerStateListener() {
		MapController.getInstance().post(new StateListenerTask(this));
	}

	/**
	 * Defines a five-slot command bar, used only when the page runs with KEY_IS_BACKGROUND set.
	 * The command in slot 2 depends on whether AppConfig.variant equals "ttx". Slot 2 is given no
	 * label id, so it keeps the int default of 0.
	 */
	private CommandBarConfig buildButtonConfig() {
		CommandBarConfig config = new CommandBarConfig(-1);
		config.commandIds = new int[5];
		config.commandIds[0] = -1;
		config.commandIds[1] = 1035001;
		config.commandIds[2] = ("ttx".equals(com.fenvovel.module.AppConfig.variant) ? 1001028
				: 1001008);
		config.commandIds[3] = 1001009;
		config.commandIds[4] = 1035006;
		config.labelIds = new int[5];
		config.labelIds[0] = 5122;
		config.labelIds[1] = 5119;
		config.labelIds[3] = 5120;
		config.labelIds[4] = 5121;
		config.icons = new UiResource[5];
		config.icons[0] = ImageRes.ICON_BAR_FIRST;
		config.icons[1] = ImageRes.ICON_BAR_SECOND;
		config.icons[2] = ImageRes.ICON_BAR_THIRD;
		config.icons[3] = ImageRes.ICON_BAR_FOURTH;
		config.icons[4] = ImageRes.ICON_BAR_FIFTH;
		config.focusedIcons = new UiResource[5];
		config.focusedIcons[0] = ImageRes.ICON_BAR_FIRST_FOCUSED;
		config.focusedIcons[1] = ImageRes.ICON_BAR_SECOND_FOCUSED;
		config.focusedIcons[2] = ImageRes.ICON_BAR_THIRD;
		config.focusedIcons[3] = ImageRes.ICON_BAR_FOURTH_FOCUSED;
		config.focusedIcons[4] = ImageRes.ICON_BAR_FIFTH_FOCUSED;
		return config;
	}

	/**
	 * Resets the map session before the parent release, which undoes the setActive(true) made in
	 * createPage.
	 */
	@Override
	protected void release() {
		MapSessionManager.getInstance().reset();
		super.release();
	}

	/**
	 * Sets KEY_SKIP_REFRESH before posting command 1035012 with the MapController as source.
	 * handleEvent reads this flag and registers the refresh listener only when it is false.
	 */
	@Override
	public void activate() {
		super.activate();
		model.put(KEY_SKIP_REFRESH, true);
		UiEvent rg = new UiEvent(1, MapController.getInstance());
		rg.setCommand(new Command(1035012));
		postEvent(rg);
	}

	/**
	 * Maps a key event only in state 34003, and only for action 1 with code 29. In background mode
	 * it returns 1035006, otherwise 1001002. Every other event returns -1.
	 */
	@Override
	protected int getCommandForEvent(int state, UiEvent rg) {
		if (state == 34003) {
			if (rg.getInputEvent() != null && rg.getInputEvent().getAction() == 1) {
				if (rg.getInputEvent().getCode() == 29) {
					if (model.getBool(KEY_IS_BACKGROUND) == true) {
						return 1035006;
					} else {
						return 1001002;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Widget id 1006 matters: updateRouteInfo finds the widget by that id, and handleEvent treats
	 * its absence as "page not built yet". Size and position come from TurnMapLayout, and both
	 * commands are delivered back to this page.
	 */
	protected Component createTurnInfoWidget() {
		TurnInfoWidget widget = new TurnInfoWidget(1006);
        
		widget.getAttributes().set(-10000000, ((TurnMapLayout) uiAttributes).turnInfoWidth);
		widget.getAttributes().set(-10000001, ((TurnMapLayout) uiAttributes).turnInfoHeight);
		widget.getAttributes().set(-10000004, ((TurnMapLayout) uiAttributes).turnInfoX);
		widget.getAttributes().set(-10000005, ((TurnMapLayout) uiAttributes).turnInfoY);
		widget.getAttributes().set(-10000006, StyleRes.TURN_INFO_BG);
		widget.getAttributes().set(-10000007, StyleRes.TURN_INFO_BG);
		widget.setCommands(1035004, 1035003);
		widget.setCommandListener(this);
        
		return widget;
	}

	/**
	 * Order matters here. The session is marked active and every widget is added before
	 * onStateChanged(mapCtrl, 1), so the refresh, route sync and listeners that call may trigger
	 * find the widgets already present. The menu is added only in background mode. The current
	 * orientation is stored last as the baseline for onLayoutChanged.
	 */
	protected Component createPage(CitizenScreen page) {
		MapSessionManager.getInstance().setActive(true);

		MapController mapCtrl = UiFactory.getInstance().createMapController(page, 11112);
		Component turnWidget = createTurnInfoWidget();
		mapCtrl.add(turnWidget);
		Component routeInfoWidget = createRouteDetailWidget();
		mapCtrl.add(routeInfoWidget);
		buildMapWidgets(mapCtrl);
		addCopyrightLabel(mapCtrl);
		addBottomButton(mapCtrl);
		MapController.getInstance().addMapListener((MapListener) this);
		onStateChanged(mapCtrl, 1);

		if (model.getBool(KEY_IS_BACKGROUND)) {
			Menu menu = createMenu(null, buildButtonConfig());
			menu.setId(1011);
			MapController.getInstance().add(menu);
		}
		updateRouteInfo(page);
		int state = ((DisplayManager) DisplayManager.getInstance()).getOrientation();
		lastState = state;
		return mapCtrl;
	}

	/**
	 * Uses the command-bar background for both background attribute slots, so the bar looks the
	 * same whether focused or not.
	 */
	@Override
	protected Menu createMenu(Menu parent, CommandBarConfig config) {
		Menu menu = super.createMenu(parent, config);
		menu.getAttributes().set(-10000006, StyleRes.COMMAND_BAR_BG);
		menu.getAttributes().set(-10000007, StyleRes.COMMAND_BAR_BG);
		return menu;
	}

	/**
	 * Builds popups by id; an unknown id returns null.
	 */
	@Override
	protected Popup createWidgetForId(int id) {
		Popup w = null;
		switch (id) {
		case -2147449646: {
			w = createStopWidget(id);
			break;
		}
		case -2147449644: {
			w = createCancelWidget(id);
			break;
		}
		case -2147449640: {
			w = createConfirmDialog(id);
			break;
		}
		// A message dialog showing the model's KEY_MESSAGE with a single option, 1001001, whose
		// selection is reported to this page.
		case -2147449635: {
			String msg = model.getString(KEY_MESSAGE);
			MenuModel options = UiFactory.getInstance().createMenuModel();
			options.add(ResourceManager.getInstance().getStringResource().getString(5001, "common"),
					1001001);

			w = UiFactory.getInstance().createDialog(id, msg, options);
			((FrogDialog) w).setCommandListener(this);
			break;
		}
		}

		return w;
	}

	/**
	 * A null address yields an empty string instead of calling the formatter.
	 */
	public String formatAddress(Address address) {
		return address == null ? "" : ResourceManager.getInstance().getFormatter()
				.formatAddress(address, false);
	}

	/**
	 * Ignores its parameters and acts only while the model is in state 34003. Orientation 1
	 * selects the portrait layout and any other value selects landscape. Two callbacks in the same
	 * orientation lay out at most once.
	 */
	@Override
	public void onLayoutChanged(Component parent, int state, int focusedIndex,
			int zoomViewId, int bottomBarId) {

		int evtId = model.getState();
		switch (evtId) {
		case 34003: {

			int newState = ((DisplayManager) DisplayManager.getInstance()).getOrientation();

			if (newState != lastState) {
				lastState = newState;
				if (newState == 1) {
					layoutPortrait();
				} else {
					layoutLandscape();
				}
			}
			break;
		}
		}
	}

	/**
	 * Does nothing when there is no step info or no controller. Each widget is looked up by id and
	 * skipped if it is absent, so the method can run before the widgets exist.
	 */
	protected void updateRouteInfo(Screen pg) {

		RouteStepInfo routeInfo = ((TurnMapModel) model).getStepInfo();
		if (routeInfo != null) {

			MapController mapCtrl = MapController.getInstance();

			if (mapCtrl != null) {

				// Update the turn info widget
				Component w = mapCtrl.getWidget(1006L);
				if (w != null) {
					((TurnInfoWidget) w).update(routeInfo.getStepCount(), routeInfo.getCurrentIndex(),
							getTurnDescription(routeInfo.getTurnType()),
							getDistanceText(routeInfo.getDistance()), getTurnText(),
							routeInfo.getDistance());
				}

				// Update route detail
				w = mapCtrl.getWidget(1007L);
				if (w != null) {
					((RouteDetailWidget) w).setText(getRouteProgressText());
				}
			}
		}
	}

	/**
	 * Screen mode 2 selects the ALT focused images and backgrounds; any other mode uses the plain
	 * ones. Each button has a one-item menu model whose command reaches onActionClicked: 1035009
	 * for minus, 1035010 for plus, 1035011 for recenter.
	 */
	protected void buildMapWidgets(MapController mc) {

		int state = MapController.getInstance().getScreenMode();
		boolean rightSide = (state == 2) ? false : true;

		// Zoom-minus button
		FrogButton b = new FrogButton(1008, "");
		if (rightSide) {
			b.setImages(ImageRes.ICON_ZOOM_MINUS.getValue(), ImageRes.ICON_ZOOM_MINUS_FOCUSED.getValue(), 3);
			b.getAttributes().set(-10000007, StyleRes.ZOOM_MINUS_FOCUSED_BG);
		} else {
			b.setImages(ImageRes.ICON_ZOOM_MINUS.getValue(), ImageRes.ICON_ZOOM_MINUS_FOCUSED_ALT.getValue(), 3);
			b.getAttributes().set(-10000007, StyleRes.ZOOM_MINUS_FOCUSED_BG_ALT);
		}
		b.getAttributes().set(-10000006, StyleRes.ZOOM_MINUS_BG);
		b.getAttributes().set(-10000000, ((TurnMapLayout) uiAttributes).zoomButtonWidth);
		b.getAttributes().set(-10000001, ((TurnMapLayout) uiAttributes).zoomButtonHeight);
		b.setPadding(0, 6, 0, 0);
		MenuModel prompt = UiFactory.getInstance().createMenuModel();
		prompt.add("", 1035009);
		b.setMenuModel(prompt, 1);
		b.setCommandListener(this);

		// Zoom-plus button
		FrogButton n = new FrogButton(1009, "");
		n.setPadding(0, 0, 0, 0);
		if (rightSide) {
			n.setImages(ImageRes.ICON_ZOOM_PLUS.getValue(), ImageRes.ICON_ZOOM_PLUS_FOCUSED.getValue(), 3);
			n.getAttributes().set(-10000007, StyleRes.ZOOM_PLUS_FOCUSED_BG);
		} else {
			n.setImages(ImageRes.ICON_ZOOM_PLUS.getValue(), ImageRes.ICON_ZOOM_PLUS_FOCUSED_ALT.getValue(), 3);
			n.getAttributes().set(-10000007, StyleRes.ZOOM_PLUS_FOCUSED_BG_ALT);
		}
		n.getAttributes().set(-10000006, StyleRes.ZOOM_PLUS_BG);
		n.getAttributes().set(-10000000, ((TurnMapLayout) uiAttributes).zoomButtonWidth);
		n.getAttributes().set(-10000001, ((TurnMapLayout) uiAttributes).zoomButtonHeight);
		n.setPadding(0, 0, 0, 6);
		prompt = UiFactory.getInstance().createMenuModel();
		prompt.add("", 1035010);
		n.setMenuModel(prompt, 1);
		n.setCommandListener(this);

		// Button Container
		Container bc = UiFactory.getInstance().createContainer(1012, true, 3);
		bc.getAttributes().set(-10000004, ((TurnMapLayout) uiAttributes).buttonColumnX);
		bc.getAttributes().set(-10000005, ((TurnMapLayout) uiAttributes).zoomContainerY);
		bc.add(b);
		bc.add(n);
		mc.add(bc);

		// Recenter button
		b = UiFactory.getInstance().createButton(1010, "");
		if (rightSide) {
			b.setImages(ImageRes.ICON_RECENTER.getValue(), ImageRes.ICON_RECENTER_FOCUSED.getValue(), 3);
			b.getAttributes().set(-10000007, StyleRes.RECENTER_FOCUSED_BG);
		} else {
			b.setImages(ImageRes.ICON_RECENTER.getValue(), ImageRes.ICON_RECENTER_FOCUSED_ALT.getValue(), 3);
			b.getAttributes().set(-10000007, StyleRes.RECENTER_FOCUSED_BG_ALT);
		}
		b.getAttributes().set(-10000006, StyleRes.RECENTER_BG);
		b.getAttributes().set(-10000004, ((TurnMapLayout) uiAttributes).buttonColumnX);
		// The y position is computed by an action object rather than taken from a fixed layout
		// value.
		b.getAttributes().set(-10000005, new UiResource(PrimitiveCache.valueOf(0), new RGConfirmCancelRouteFocusAction(this)));
		b.getAttributes().set(-10000000, ((TurnMapLayout) uiAttributes).recenterSize);
		b.getAttributes().set(-10000001, ((TurnMapLayout) uiAttributes).recenterSize);
		b.setPadding(0, 0, 0, 0);
		mc.add(b);
		prompt = UiFactory.getInstance().createMenuModel();
		prompt.add("", 1035011);
		b.setMenuModel(prompt, 1);
		b.setCommandListener(this);

		// Rounds the float zoom to the nearest integer: 3.4 + .5 truncates to 3, while 3.5 + .5
		// gives 4.
		updateDistanceButtons((int) (MapController.getInstance()
				.getZoomLevel() + .5));

	}

	/**
	 * Acts only for state 1 while the model is in state 34003. It refreshes the screen, syncs the
	 * route from the current step, and then registers the refresh, state and tick listeners in
	 * that order.
	 */
	public void onStateChanged(MapController mc, int state) {

		if (state == 1
				&& model.getState() == 34003) {
			refreshScreen();

			syncRoutePosition();

			this.registerRefreshListener();
			registerListeners();
		}
	}

	/**
	 * After the parent handles the map event, this sets the skip flag and posts 1035012, the same
	 * way activate does.
	 */
	@Override
	public void onMapEvent(MapController mc, UiEvent rg) {
		super.onMapEvent(mc, rg);
		model.put(KEY_SKIP_REFRESH, true);
		UiEvent rg2 = new UiEvent(1, MapController.getInstance());
		rg2.setCommand(new Command(1035012));
		postEvent(rg2);

	}

	/**
	 * Handles only 34003 and returns true for it, so other events fall through as false. If turn
	 * widget 1006 is missing, the page is built now. Otherwise listeners are re-registered and the
	 * route is resynced when KEY_RESYNC_ROUTE is set, the widgets are updated, and the refresh
	 * listener is registered unless the skip flag is set.
	 */
	@Override
	protected boolean handleEvent(int data1, Screen pg) {
		if (data1 == 34003) {
			TurnInfoWidget d = (TurnInfoWidget) MapController.getInstance().getWidget(1006L);
			if (d == null) {
				createPage((CitizenScreen) pg);
			} else {
				if (model.fetchBool(KEY_RESYNC_ROUTE)) {

					this.registerListeners();
					syncRoutePosition();
				}

				updateRouteInfo(pg);

				if (!model.fetchBool(KEY_SKIP_REFRESH)) {
					this.registerRefreshListener();
					model.put(KEY_SKIP_REFRESH, false);
				}
			}

			return true;
		}

		return false;
	}

	@Override
	protected boolean onWidgetEvent(int id, Popup w) {
		return false;
	}

	/**
	 * Handles only type 1 events. Each zoom command updates the buttons for the level expected
	 * after the step, before the controller changes zoom: at 4.6 the level rounds to 5, so minus
	 * prepares the buttons for 4. Plus also calls activate. Recenter posts a LookAtTask. These
	 * three commands return true; everything else returns false.
	 */
	@Override
	protected boolean onActionClicked(UiEvent rg) {
		if (rg.getType() == 1) {
			Command action = rg.getCommand();
			switch (action.getId()) {
			case 1035009: {
				MapController mc = MapController.getInstance();
				if (mc != null) {
					updateDistanceButtons((int) (MapController.getInstance()
							.getZoomLevel() + .5) - 1);
					mc.decreaseZoom();
				}
				return true;
			}
			case 1035010: {
				MapController mc = MapController.getInstance();
				if (mc != null) {
					updateDistanceButtons((int) (MapController.getInstance()
							.getZoomLevel() + .5) + 1);
					mc.increaseZoom();
					this.activate();
				}
				return true;
			}
			case 1035011: {
				MapController mc = MapController.getInstance();
				mc.post(new LookAtTask(this, mc));
				return true;
			}
			}
		}
		return false;
	}

	/**
	 * Id 1007 is what updateRouteInfo uses to find this widget; the widget is drawn with
	 * transparency 158.
	 */
	protected Component createRouteDetailWidget() {
		RouteDetailWidget routeDetail = new RouteDetailWidget(1007);
		routeDetail.getAttributes().set(-10000000,
				((TurnMapLayout) uiAttributes).routeDetailWidth);
		routeDetail.getAttributes().set(-10000001,
				((TurnMapLayout) uiAttributes).routeDetailHeight);
		routeDetail.getAttributes().set(-10000004,
				((TurnMapLayout) uiAttributes).routeDetailX);
		routeDetail.getAttributes().set(-10000005,
				((TurnMapLayout) uiAttributes).routeDetailY);
		routeDetail.setTransparency(158);
		return routeDetail;
	}
	
	/**
	 * Only id 34003 produces a page; any other id returns null.
	 */
	@Override
	protected Screen createPageForId(int id) {
		Screen page = null;
		switch (id) {
		case 34003: {
			page = createPageWidget(id);
			break;
		}
		}

		return page;
	}
	
	/**
	 * Screen mode 2 selects the ALT bar image. The y position comes from CloseBottomButtonAction.
	 */
	public void addBottomButton(MapController mc) {
		Component bottomButton = null;
		
		int state = MapController.getInstance().getScreenMode();
		boolean rightSide = (state == 2) ? true : false;
		if (rightSide) {
			bottomButton = UiFactory.getInstance().createImageComponent(11116, ImageRes.ICON_BOTTOM_BAR_ALT.getValue());
		} else {
			bottomButton = UiFactory.getInstance().createImageComponent(11116, ImageRes.ICON_BOTTOM_BAR.getValue());
		}
		
		bottomButton.getAttributes().set(-10000004, ((TurnMapLayout) uiAttributes).bottomBarX);
		bottomButton.getAttributes().set(-10000005, new UiResource(PrimitiveCache.valueOf(0), new CloseBottomButtonAction(this)));
		
		mc.add(bottomButton);
	}
	
	public void addCopyrightLabel(MapController mc){
		String copyRight = com.fenvovel.data.dao.misc.DaoManager.getInstance().getProductInfo()
				.getCopyright();
		if (copyRight != null) {
			copyRight = copyRight.toUpperCase();
		}
		if (copyRight == null || copyRight.trim().length() == 0) {
			return;
		}
		Calendar tc = Calendar.getInstance();
		String copyrightText = "© " + tc.get(Calendar.YEAR) + copyRight;
		
		FrogLabel copyright = UiFactory.getInstance().createLabel(11115, copyrightText);
		com.fenvovel.tnui.graphics.Font copyrightFont = ThemeManager.getInstance().getFont(49);
		copyright.setFont(copyrightFont);
		copyright.setAlignment(3);
		int state = MapController.getInstance().getScreenMode();
		boolean rightSide = (state == 2) ? true : false;
		int copyrightLabelBarHeight = 0;
		if (rightSide) {
			copyrightLabelBarHeight = ThemeManager.getInstance().getDimension(28);
		} else {
			copyrightLabelBarHeight = ThemeManager.getInstance().getDimension(27);
		}
		copyright.setInsets(copyrightLabelBarHeight, copyrightLabelBarHeight);
		
		int textWidth = copyrightFont.stringWidth(copyrightText);               
		int copyrightLabelWidth = 8 + textWidth + 8;
		int copyrightLabelHeight = copyrightFont.getHeight();
		
		UiResource copyrightOpenAction = ((TurnMapLayout) uiAttributes).copyrightY;
		
		UiResource copyrightDefaultAction = new UiResource(PrimitiveCache.valueOf(0), new OpenCopyRightAction(this, copyrightLabelWidth));
		
		copyright.getAttributes().set(-10000004, copyrightDefaultAction);
		copyright.getAttributes().set(-10000005, new UiResource(PrimitiveCache.valueOf(0), new CloseCopyRightAction(this, copyrightOpenAction, copyrightLabelHeight)));
		copyright.getAttributes().set(-10000000, new UiResource(PrimitiveCache.valueOf(0), new WidthCopyRightAction(this, copyrightLabelWidth)));
		copyright.getAttributes().set(-10000001, new UiResource(PrimitiveCache.valueOf(0), new HeightCopyRightAction(this, copyrightLabelHeight)));			
		mc.add(copyright);
	}

	/**
	 * Indexed by turn type. A -1 entry means there is no direct string, so getTurnDescription
	 * falls back to getFallbackResId.
	 */
	static final int[] stringIds = { 30068, 30080, 30078, 30076, 30081, 30075, 30077, 30079, -1, -1, 30069, 30069,
		30070, 30070, 30072, 30072, 30068, 30065, 30065, 30065, 30073, 30071, -1, -1, -1, -1, 30066, 30067 };

	/**
	 * On the last step (current index equals count - 1) the destination address from
	 * KEY_DESTINATION is shown; on any other step the street name is shown. With no step info the
	 * result is "<bold></bold>".
	 */
	protected String getTurnText() {
		StringBuffer text = new StringBuffer();
		String temp = "";

		RouteStepInfo route = ((TurnMapModel) model).getStepInfo();
		if (route != null) {
			int stepCount = route.getStepCount();
			if (route.getCurrentIndex() != stepCount - 1) {
				temp = route.getStreetName();
			} else {
				com.fenvovel.data.datatypes.address.Stop destination = ((com.fenvovel.data.datatypes.address.Stop) model
						.get(KEY_DESTINATION));
				temp = (destination != null ? formatAddress(destination.getAddress())
						: "");
			}
		}
		text.append("<bold>").append(temp).append("</bold>");

		return text.toString();
	}

	/**
	 * Resolves a string in three tiers: the table, then the fallback switch, then 30074. For
	 * example, type 3 gives 30076; type 8 has -1 in the table and falls back; type 50 is out of
	 * range and falls back to 30122; type 200 or a negative type ends at 30074.
	 */
	protected String getTurnDescription(int resId) {
		int id = (resId >= 0 && resId < stringIds.length) ? stringIds[resId] : -1;
		if (id < 0) {
			id = getFallbackResId(resId);
		}
		if (id < 0) {
			id = 30074;
		}

		return ResourceManager.getInstance().getStringResource().getString(id, "nav");
	}

	/**
	 * Covers turn types that the table lacks or marks as -1. Unmatched types return -1 so the
	 * caller applies its default.
	 */
	protected int getFallbackResId(int resId) {
		switch (resId) {
		case 50:
			resId = 30122;
			break;
		case 51:
			resId = 30123;
			break;
		case 60:
			resId = 30129;
			break;
		case 61:
			resId = 30124;
			break;
		case 62:
			resId = 30125;
			break;
		case 63:
			resId = 30126;
			break;
		case 70:
		case 67:
			resId = 30130;
			break;
		case 76:
			resId = 30128;
			break;
		case 77:
			resId = 30127;
			break;
		case 88:
			resId = 30069;
			break;
		case 98:
		case 99:
		case 97:
			resId = 30133;
			break;
		case 113:
			resId = 30131;
			break;
		case 114:
			resId = 30132;
			break;
		case 121:
		case 120:
			resId = 30081;
			break;
		default:
			resId = -1;
			break;
		}
		return resId;
	}

	/**
	 * The current index is zero-based, so 1 is added: index 2 of 10 steps gives "3 <step word>
	 * 10". Returns an empty string when there is no step info.
	 */
	protected String getRouteProgressText() {
		StringBuffer detail = new StringBuffer();
		RouteStepInfo route = ((TurnMapModel) model).getStepInfo();
		if (route != null) {
			String step = ResourceManager.getInstance().getStringResource().getString(30082, "nav");
			int currentStep = route.getCurrentIndex() + 1;
			int stepCount = route.getStepCount();
			detail.append(currentStep).append(" ")
			.append(step).append(" ")
			.append(stepCount);
		}

		return detail.toString();
	}

	/**
	 * The unit comes from preference 1. The result is the remaining-distance word, a space, then
	 * the formatted distance in bold.
	 */
	protected String getDistanceText(int distance) {
		StringBuffer info = new StringBuffer();

		int unit = ((com.fenvovel.data.dao.misc.DaoManager) com.fenvovel.data.dao.misc.DaoManager.getInstance())
				.getPreferences().getIntValue(1);

		String remaining = ResourceManager.getInstance().getStringResource().getString(5010, "common");
		String distText = ResourceManager.getInstance().getFormatter().formatDistance(
				(long) distance, unit);

		info.append(remaining).append(" ").append("<bold>").append(distText)
				.append("</bold>");

		return info.toString();
	}

	protected Popup createStopWidget(int id) {
		String stopTitle =  ResourceManager.getInstance().getStringResource().getString(30027, "nav");
		
		return UiFactory.getInstance().createMessageWidget(id, stopTitle);
	}

    protected Popup createCancelWidget(int id) {
        String cancelTitle =  ResourceManager.getInstance().getStringResource().getString(5012, "common");
        
        return UiFactory.getInstance().createMessageWidget(id, cancelTitle);
    }
	
	/**
	 * Skipped when there is no controller; the listener itself is set up by the posted task.
	 */
	protected void registerRefreshListener() {
		MapController mc = MapController.getInstance();
		if (mc != null) {
			mc.post(new RefreshListenerTask(this, mc));
		}
	}
	
	/**
	 * Builds a dialog with two options, 1035005 labelled with the message string and 1001002
	 * labelled with hello. Any null string becomes "".
	 */
	protected com.fenvovel.tnui.widget.Popup createConfirmDialog(int id) {

		String title = ResourceManager.getInstance().getStringResource().getString(30032, "nav");

		String message = ResourceManager.getInstance().getStringResource().getString(30026, "nav");
		String hello = ResourceManager.getInstance().getStringResource().getString(5003, "common");

		MenuModel options = UiFactory.getInstance().createMenuModel();
		title = title == null ? "" : title;
		hello = hello == null ? "" : hello;
		options.add(message == null ? "" : message,
				1035005);
		options.add(hello, 1001002);

		return UiFactory.getInstance().createDialog(id, title, options);
	}

	/**
	 * Requires getStepInfo to be non-null whenever a current route exists. An index equal to the
	 * segment count is stepped back one so it names the last segment: with 12 segments, index 12
	 * becomes 11.
	 */
	protected void syncRoutePosition() {
		MapController mc = MapController.getInstance();
		if (mc != null) {
			com.fenvovel.datatypes.route.Route route = com.fenvovel.datatypes.route.RouteManager.getInstance().getCurrentRoute();
                        if (route != null) {
                            RouteStepInfo advice = ((TurnMapModel) model).getStepInfo();
                            int start = advice.getCurrentIndex();
                            if (start == route.getSegmentCount()) {
                                start -= 1;
                            }
                            RouteMapUpdater.updateRouteFromIndex(mc, start);
                        }
		}
	}

	protected void registerTickListener() {
        MapController.getInstance().post(new TickListenerTask(this));
	}

	/**
	 * Shows the disabled minus images at or below MIN_ZOOM and the disabled plus images at or
	 * above MAX_ZOOM, with ALT variants in screen mode 2. Only the images and focus background
	 * change; the buttons keep their commands.
	 */
	protected void updateDistanceButtons(int currentDistance) {
		MapController mc = MapController.getInstance();
		if (mc != null) {
			Container buttons = (Container) mc.getWidget(1012L);
			if (buttons != null) {
				FrogButton b;
				int state = MapController.getInstance().getScreenMode();
				boolean rightSide = (state == 2) ? false : true;

				b = (FrogButton) buttons.getChild(1008);
				if (b != null) {
					if (currentDistance <= ZoomLevels.MIN_ZOOM) {

						if (rightSide) {
							b.setImages(ImageRes.ICON_ZOOM_MINUS_DISABLED.getValue(), ImageRes.ICON_ZOOM_MINUS_DISABLED.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_MINUS_FOCUSED_BG);
						} else {
							b.setImages(ImageRes.ICON_ZOOM_MINUS_DISABLED_ALT.getValue(), ImageRes.ICON_ZOOM_MINUS_DISABLED_ALT.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_MINUS_FOCUSED_BG_ALT);
						}
					} else {
						if (rightSide) {
							b.setImages(ImageRes.ICON_ZOOM_MINUS.getValue(), ImageRes.ICON_ZOOM_MINUS_FOCUSED.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_MINUS_FOCUSED_BG);
						} else {
							b.setImages(ImageRes.ICON_ZOOM_MINUS.getValue(), ImageRes.ICON_ZOOM_MINUS_FOCUSED_ALT.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_MINUS_FOCUSED_BG_ALT);
						}
					}
				}

				b = (FrogButton) buttons.getChild(1009);
				if (b != null) {
					if (currentDistance >= ZoomLevels.MAX_ZOOM) {

						if (rightSide) {
							b.setImages(ImageRes.ICON_ZOOM_PLUS_DISABLED.getValue(), ImageRes.ICON_ZOOM_PLUS_DISABLED.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_PLUS_FOCUSED_BG);
						} else {
							b.setImages(ImageRes.ICON_ZOOM_PLUS_DISABLED_ALT.getValue(), ImageRes.ICON_ZOOM_PLUS_DISABLED_ALT.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_PLUS_FOCUSED_BG_ALT);
						}
					} else {
						if (rightSide) {
							b.setImages(ImageRes.ICON_ZOOM_PLUS.getValue(), ImageRes.ICON_ZOOM_PLUS_FOCUSED.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_PLUS_FOCUSED_BG);
						} else {
							b.setImages(ImageRes.ICON_ZOOM_PLUS.getValue(), ImageRes.ICON_ZOOM_PLUS_FOCUSED_ALT.getValue(), 3);
							b.getAttributes().set(-10000007, StyleRes.ZOOM_PLUS_FOCUSED_BG_ALT);
						}
					}
				}
			}
		}
	}

	/**
	 * Posts the state task before the tick task, so both run in that order on the controller's
	 * queue.
	 */
	protected void registerListeners() {
		registerStateListener();
		registerTickListener();
	}

	/**
	 * In background mode the first menu is created if it is missing. Then 1001005 is removed,
	 * 1035007 is inserted at position 0 and 1035006 at position 1, so the two end up in that order
	 * at the top.
	 */
	protected Screen createPageWidget(int id) {
		CitizenScreen page = UiFactory.getInstance().createScreen(id);
		createPage(page);
		if (model.getBool(KEY_IS_BACKGROUND) == true) {
			MenuModel parent = page.getMenuBar().getMenu(0);
			if (parent == null) {
				parent = new MenuModel();
				page.getMenuBar().setMenu(parent, 0);
			}
			parent.remove(1001005);
			parent.insert(ResourceManager.getInstance().getStringResource().getString(
					30014, "nav"), 1035007, 0);
			MenuModel ato = parent;
			ato.insert(ResourceManager.getInstance().getStringResource().getString(
					30026, "nav"), 1035006, 1);
		}
		return page;
	}

	/**
	 * Brings the zoom buttons back in line with the controller's zoom, rounded to the nearest
	 * integer.
	 */
	@Override
	public void onRefresh() {
		updateDistanceButtons((int) (MapController.getInstance().getZoomLevel() + .5));
	}

}
