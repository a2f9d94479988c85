/*
 * Names the analytics events the app reports, grouped by comments into startup, trip log, map,
 * navigation, favorites, search, UI and FTUE areas. The constants carry no data and do not
 * override toString, so name() and toString() both give the identifier exactly as written, mixed
 * case included.
 */
package app.analytics.events;

/**
 * Declaration order fixes each constant's ordinal(), so inserting or moving a constant shifts the
 * ordinals of all that follow it, while appending at the end keeps existing ordinals unchanged.
 */
public enum EventName {
	// startup
	AppActivated,
	AppDeactivated,
	UserLogin,
	// explore categories
	ExploreCategory,
	// trip log Analytics
	TripReclassify,
	SelectTrips,
	MoveNewTrip,
	AddTripNotes,
	AddTripExpense,
	ExportTrips,
	MileageSetting,
	// map interaction events
	PanMap,
	ClickButtonZoom,
	DoubleTapZoom,
	PinchZoom,
	FocusCurrLocation,
	PersistentLocation,
	MapStyleDimension,
	MapListToggle,
	PinDetails,
	TrafficDetails,
	PlacesOnMap,
	DashboardDisplayed,
	SetPersistentLocation,
	EditPersistentLocation,
	SavePersistentLocation,
	MapAttributesShortcut,
	ResumeRoute,
	TabBar,
	
	// Basic Nav Event analytics
	Route,
	NavStart,
	NavEnd,
	Traffic,
	ReportTraffic,
	ReportNavIssue,
	OpenDTS,
	UserLogout,
	//favorites
	AddFavorite,
	DeleteRecent,
	DeleteFavorite,
	SwipeRecent,
	SwipeFavorite,
	// search 
	OpenOnebox,
	Autosuggest, 
	Waypoint,
	NavDirectionList,
	AlterRoute,
	MuteVoice,
	SoftwareUpdate,
	Speech,
	OpenVoice,
	ShareETA,
	Share,
	AppSettings,
	DownloadMap,
	CustomNavIcon,
	OpenLanguage,
	
	CommuteAlertSetup,
	CommuteAlertTime,

	// UI Events
	MapAndNav,
	RouteOption,
	AlertsWarnings,
	AudioGuidance,
	AboutNavigator,
	RateApp,
	PlanCancel,
	SharePlace,
	PlaceDetails,
	OpenUpgrade,
	PlanUpgrade,
	AppFeedback,
	
	EntityFeedback,
	GasGrade,
	Search,
	EntityCall,
	ResizeDetail,
	SwipeDetail,
	ReleaseNotes,
	CommuteAlertReceived,
	CommuteAlert,
	ViewSuggestion,
	OpenExternalLink,
	MileageRate,
	TermsAndConditions,
	StaticNavDirection,
	OpenProfile,
	
	// FTUE & DSR Events
	DealSavingsTracker,
	FtueSplashScreen,
	MoreFromCarrier,
	
	ViewCommuteReport,
	AppPermissions,
	AlternativeRoutes,
	RouteMode,
	CommuteAlertPrompt,
	
	/**
	 * These two follow the last group without a group comment of their own, and the trailing comma
	 * after the final constant is legal Java.
	 */
	FollowMeStart,
	FollowMeEnd,
}
