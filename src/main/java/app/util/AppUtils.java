/*
 * Static helpers used across the navigation app, grouped loosely by subject. They map turn-type
 * ordinals to icons and display phrases, pull road and sign-post names from guidance segments,
 * format addresses and entities, and compute distance and travel time over route edges and
 * coordinates. Other groups tune TextView metrics and precomputed-text params, parse font-family
 * XML and its provider certificates, resolve parent activities, copy or map streams, build JSON
 * for the web bridge from decoded records, rewrite SQLite rows, merge search suggestions, start
 * share intents and send analytics events. The three static fields are the only state the class
 * itself holds: a reflective suppressLayout handle resolved on first use, and the time of the last
 * wake lock, which throttles acquireWakeLock. Several mappers switch on enum ordinals, so they
 * depend on the declaration order of RouteTurnType and GLMapAnnotation.LayerType.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;
import android.util.Xml;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.WithHint;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontRequest;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.events.AnalyticsLogger;
import app.analytics.events.LikeAction;
import app.analytics.events.OfferType;
import app.analytics.events.ResultStatus;
import app.analytics.events.SubscriptionPeriod;
import app.analytics.events.TouchAction;
import app.billing.decode.ByteReader;
import app.billing.decode.ClientInfo;
import app.cache.db.DatabaseInitializer;
import app.cache.db.RecordStatus;
import app.cache.db.SyncStore;
import notification.config.NotificationHolder;
import app.config.IntValued;
import app.constants.CountryCode;
import app.context.ContextFactory;
import app.lifecycle.BaseApplication;
import app.datastore.SessionPreferences;
import app.datastore.SessionStore;
import app.datastore.UserMarkerManager;
import app.datastore.UserSettings;
import app.entity.EntityConfigHolder;
import app.entity.EntityServiceClient;
import app.entity.model.StatusCode;
import app.entity.model.country.EntityCountry;
import app.config2.EnvironmentConfig;
import app.log.Category;
import app.log.Level;
import app.log.Module;
import app.log.Logger;
import app.model.type.OwnerType;
import app.model.type.RecentItemType;
import app.navigation.state.NavigationStatus;
import net.jalvovia.HttpRequester;
import net.jalvovia.HttpResult;
import app.notification.CloudUrlConfig;
import app.notification.NotificationHub;
import app.notification.NotificationLogger;
import app.route.guidance.MapLabelSet;
import app.route.guidance.RouteTurnType;
import app.services.CategoryLoader;
import app.share.list.PackageLabelComparator;
import storage.KeyValueStore;
import app.util.StringUtils;
import app.config4.UserItemComparator;
import app.webbridge.BrowserLog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvovel.app.android.uscc.R;
import com.fenvovel.entity.service.model.common.GeoPoint;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.Facet;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.foundation.vo.ServiceContext;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.foundation.vo.Street;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.Name;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.RoadName;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.SegementRoadName;
import com.fenvovel.map.vo.SignPost;
import com.fenvovel.map.vo.TrafficFlow;
import com.fenvovel.scout.app.ScoutApplication;
import com.fenvovel.scout.data.vo.CategoryNode;
import com.fenvovel.scout.data.vo.OneboxKeywordItem;
import com.fenvovel.scout.data.vo.UserItem;
import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnPayPeriod;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.log.Analytics.AddFavoriteLog;
import com.fenvovel.scout.log.Analytics.DeletePersonalDataLog;
import com.fenvovel.scout.module.common.CarrierNotifyRequest;
import com.fenvovel.scout.module.common.Notification;
import com.fenvovel.scout.module.common.NotificationContext;
import com.fenvovel.scout.module.common.NotificationData;
import com.fenvovel.scout.module.common.NotificationReferenceData;
import com.fenvovel.scout.module.common.Recipient;
import com.fenvovel.scout.module.common.RecipientAddress;
import com.fenvovel.scout.module.onebox.OneboxSuggestion;
import com.fenvovel.scout.module.share.ShareItem;
import com.fenvovel.scout.service.module.entity.vo.Entity;
import com.fenvovel.scout.service.module.entity.vo.EntityDetail;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailRequest;
import com.fenvovel.scout.service.module.entity.vo.EntityDetailResponse;
import com.fenvovel.user.ROItem;
import com.fenvovel.user.ROMarker;
import com.fenvovel.user.vo.ItemMarker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.zip.ZipException;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AppUtils {

	/**
	 * Reflective handle to ViewGroup.suppressLayout, filled on the first setLayoutSuppressed call.
	 * It stays null when the lookup threw NoSuchMethodException, and setLayoutSuppressed then does
	 * nothing on every later call.
	 */
	public static Method suppressLayoutMethod;
	/**
	 * Set to true after the first lookup attempt, whether or not it found the method, so later
	 * setLayoutSuppressed calls go straight to the cached handle instead of repeating the
	 * reflection.
	 */
	public static boolean suppressLayoutResolved;
	/**
	 * Wall-clock milliseconds at which acquireWakeLock last took a lock. It starts at 0, so the
	 * first eligible call passes the ten-second gap check; each acquisition moves the window
	 * forward.
	 */
	public static long lastWakeLockTime;

	/**
	 * Switches on the LayerType ordinal, so reordering that enum changes the codes. Ordinals 1 to
	 * 7 shift down by one (ordinal 4 gives 3), ordinal 0 gives -1, 9 and 10 give 37 and 42, and
	 * every other ordinal, including 8, falls to 32.
	 */
	public static int mapAnnotationCode(GLMapAnnotation.LayerType annotationStyle) {
		int ordinal = annotationStyle.ordinal();
		switch (ordinal) {
			case 0:
				return -1;
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 3;
			case 5:
				return 4;
			case 6:
				return 5;
			case 7:
				return 6;
			case 9:
				return 37;
			case 10:
				return 42;
			default:
				return 32;
		}
	}

	/**
	 * Picks the icon by RouteTurnType ordinal, so reordering that enum changes the result. turnIcon
	 * selects the turn icon and false the route list icon; some destination cases return the same
	 * icon either way. Ordinals without a case, such as 37 and 41 to 45, return -1, which is not a
	 * resource id.
	 */
	public static int getTurnListIcon(RouteTurnType routeTurnType, boolean turnIcon) {
		switch (routeTurnType.ordinal()) {
			case 0:
				return !turnIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_continue_unfocused;
			case 1:
				return turnIcon ? R.drawable.turn_icon_slide_right_unfocused : R.drawable.route_list_icon_slide_right_unfocused;
			case 2:
				return turnIcon ? R.drawable.turn_icon_right_unfocused : R.drawable.route_list_icon_right_unfocused;
			case 3:
				return turnIcon ? R.drawable.turn_icon_hard_right_unfocused : R.drawable.route_list_icon_hard_right_unfocused;
			case 4:
				return !turnIcon ? R.drawable.route_list_icon_uturn_left_unfocused : R.drawable.turn_icon_uturn_left_unfocused;
			case 5:
				return turnIcon ? R.drawable.turn_icon_hard_left_unfocused : R.drawable.route_list_icon_hard_left_unfocused;
			case 6:
				return turnIcon ? R.drawable.turn_icon_left_unfocused : R.drawable.route_list_icon_left_unfocused;
			case 7:
				return turnIcon ? R.drawable.turn_icon_slide_left_unfocused : R.drawable.route_list_icon_slide_left_unfocused;
			case 8:
				return !turnIcon ? R.drawable.route_list_icon_merge_left_unfocused : R.drawable.turn_icon_merge_left_unfocused;
			case 9:
				return !turnIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_merge_right_unfocused;
			case 10:
				return !turnIcon ? R.drawable.route_list_icon_exit_left_unfocused : R.drawable.turn_icon_exit_left_unfocused;
			case 11:
				return !turnIcon ? R.drawable.route_list_icon_exit_right_unfocused : R.drawable.turn_icon_exit_right_unfocused;
			// Several later ordinals reuse earlier icons: 12, 15 and 23 show continue, 13 and 26
			// show merge left, and 14, 27 and 32 show merge right. The icon alone therefore does
			// not identify the turn type.
			case 12:
				return !turnIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_continue_unfocused;
			case 13:
				return !turnIcon ? R.drawable.route_list_icon_merge_left_unfocused : R.drawable.turn_icon_merge_left_unfocused;
			case 14:
				return !turnIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_merge_right_unfocused;
			case 15:
				return !turnIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_continue_unfocused;
			case 16:
				return R.drawable.turn_icon_big_on_left_unfocused;
			case 17:
				return R.drawable.turn_icon_big_on_right_unfocused;
			// Ordinals 18 and 33 share the ahead icon, 34 to 36 use the on-right icon and 38 to 40
			// the on-left one. getDestinationText groups the same ordinals the same way, so icon
			// and text stay consistent.
			case 18:
			case 33:
				return R.drawable.turn_icon_big_ahead_unfocused;
			case 19:
				return turnIcon ? R.drawable.turn_icon_roundabout_entertoright_unfocused : R.drawable.route_list_icon_roundabout_entertoright_unfocused;
			case 20:
				return turnIcon ? R.drawable.turn_icon_exit_roundabout_topright_unfocused : R.drawable.route_list_icon_exit_roundabout_topright_unfocused;
			case 21:
				return !turnIcon ? R.drawable.route_list_icon_bear_left_unfocused : R.drawable.turn_icon_bear_left_unfocused;
			case 22:
				return !turnIcon ? R.drawable.route_list_icon_bear_right_unfocused : R.drawable.turn_icon_bear_right_unfocused;
			case 23:
				return !turnIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_continue_unfocused;
			case 24:
				return !turnIcon ? R.drawable.route_list_icon_bear_left_unfocused : R.drawable.turn_icon_bear_left_unfocused;
			case 25:
				return !turnIcon ? R.drawable.route_list_icon_bear_right_unfocused : R.drawable.turn_icon_bear_right_unfocused;
			case 26:
				return !turnIcon ? R.drawable.route_list_icon_merge_left_unfocused : R.drawable.turn_icon_merge_left_unfocused;
			case 27:
				return !turnIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_merge_right_unfocused;
			case 28:
				return !turnIcon ? R.drawable.route_list_icon_exit_right_unfocused : R.drawable.turn_icon_exit_right_unfocused;
			case 29:
			case 30:
				return !turnIcon ? R.drawable.route_list_icon_exit_left_unfocused : R.drawable.turn_icon_exit_left_unfocused;
			case 31:
				return !turnIcon ? R.drawable.route_list_icon_exit_right_unfocused : R.drawable.turn_icon_exit_right_unfocused;
			case 32:
				return !turnIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_merge_right_unfocused;
			case 34:
				return R.drawable.turn_icon_big_on_right_unfocused;
			case 35:
				return R.drawable.turn_icon_big_on_right_unfocused;
			case 36:
				return R.drawable.turn_icon_big_on_right_unfocused;
			case 38:
				return R.drawable.turn_icon_big_on_left_unfocused;
			case 39:
				return R.drawable.turn_icon_big_on_left_unfocused;
			case 40:
				return R.drawable.turn_icon_big_on_left_unfocused;
			case 46:
				return !turnIcon ? R.drawable.route_list_icon_uturn_left_unfocused : R.drawable.turn_icon_uturn_left_unfocused;
			case 47:
				return turnIcon ? R.drawable.turn_icon_uturn_right_unfocused : R.drawable.route_list_icon_uturn_right_unfocused;
			default:
				return -1;
		}
	}

	/**
	 * Sets the bottom padding so that the last baseline sits lastBaselineToBottomHeight pixels above
	 * the bottom. The bottom and descent metrics are positive below the baseline: with descent 5
	 * and a height of 20, the padding becomes 15. A height no larger than that metric leaves the
	 * padding untouched.
	 */
	public static void setLastBaselineToBottomHeight(TextView textView, int lastBaselineToBottomHeight) {
		// A negative height throws IllegalArgumentException before any font metric is read, so the
		// padding is never touched for bad input.
		checkNonNegative(lastBaselineToBottomHeight);
		Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
		int bottom;
		// With font padding included, the font's bottom extent counts below the baseline; without
		// it only the descent does. Because bottom reaches at least as far as descent, the same
		// requested height gives less bottom padding when font padding is on.
		if (textView.getIncludeFontPadding()) {
			bottom = fontMetricsInt.bottom;
		} else {
			bottom = fontMetricsInt.descent;
		}
		// When the requested height is no larger than the glyph extent below the baseline, the
		// computed padding would be zero or negative, so the existing bottom padding is left as it
		// is.
		if (lastBaselineToBottomHeight > Math.abs(bottom)) {
			textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - bottom);
		}
	}

	/**
	 * getFontMetricsInt(null) returns the font's recommended line spacing, and the difference is
	 * added as extra spacing. Spacing 19 with lineHeight = 24 adds 5; a smaller lineHeight gives
	 * negative extra spacing.
	 */
	public static void setLineHeight(TextView textView, int lineHeight) {
		// Rejects a negative line height with IllegalArgumentException before the paint is read.
		checkNonNegative(lineHeight);
		int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
		if (lineHeight != fontMetricsInt) {
			// The multiplier passed is 1.0, so any earlier multiplier set on the TextView is
			// replaced and only the additive extra remains. When lineHeight already equals the
			// font spacing, the call is skipped and the current spacing, multiplier included, is
			// kept.
			textView.setLineSpacing(lineHeight - fontMetricsInt, 1.0f);
		}
	}

	/**
	 * Chooses the left, right or ahead wording for a destination turn type by ordinal. 16 and 38
	 * to 40 read left; 17 and 34 to 36 read right; 18, 33 and 37 read ahead. Every other ordinal,
	 * including the non-destination ones, also falls back to the ahead string, so the method never
	 * returns null for a valid context.
	 */
	public static String getDestinationText(RouteTurnType routeTurnType, Context context) {
		int ordinal = routeTurnType.ordinal();
		switch (ordinal) {
			case 16:
				return context.getString(R.string.destinationOnLeft);
			case 17:
				return context.getString(R.string.destinationOnRight);
			case 18:
				return context.getString(R.string.destinationOnAhead);
			case 33:
				return context.getString(R.string.destinationOnAhead);
			case 34:
			case 35:
			case 36:
				return context.getString(R.string.destinationOnRight);
			case 37:
				return context.getString(R.string.destinationOnAhead);
			case 38:
			case 39:
			case 40:
				return context.getString(R.string.destinationOnLeft);
			default:
				return context.getString(R.string.destinationOnAhead);
		}
	}

	/**
	 * Returns the first non-empty name from officialNames, then alternateNames, then routeNumbers. Gives
	 * an empty string when there is none or the segment is null.
	 */
	public static String getSegmentRoadName(GuidanceSegment guidanceSegment) {
		// Starting from "" lets each later pass test name.isEmpty() to know whether an earlier
		// list already supplied a name. A null segment or a segment without roadName skips all
		// three passes.
		SegementRoadName roadName = guidanceSegment != null ? guidanceSegment.roadName : null;
		String name = "";
		if (roadName != null) {
			ArrayList<RoadName> roadNames = roadName.officialNames;
			if (roadNames != null) {
				for (RoadName candidate : roadNames) {
					if (candidate != null && candidate.name != null && !candidate.name.text.isEmpty()) {
						name = candidate.name.text;
						break;
					}
				}
			}
			if (name.isEmpty()) {
				ArrayList<RoadName> alternateNames = roadName.alternateNames;
				if (alternateNames != null) {
					for (RoadName candidate : alternateNames) {
						if (candidate != null && candidate.name != null && !candidate.name.text.isEmpty()) {
							name = candidate.name.text;
							break;
						}
					}
				}
			}
			// The routeNumbers pass returns directly on a hit. When no route number qualifies, or
			// routeNumbers is null, the still-empty name comes back.
			if (name.isEmpty()) {
				ArrayList<RoadName> otherNames = roadName.routeNumbers;
				if (otherNames != null) {
					for (RoadName candidate : otherNames) {
						if (candidate != null && candidate.name != null && !candidate.name.text.isEmpty()) {
							return candidate.name.text;
						}
					}
					return name;
				}
			}
		}
		return name;
	}

	/**
	 * Resolution order: the road name of guidanceSegment2 via getSegmentRoadName, then
	 * guidanceSegment's sign post, then the localized unnamed-road string from the application
	 * context. A name from the second segment that is only whitespace counts as missing. Within
	 * the sign post, the first official name is tried; only when that first entry or its name
	 * object is absent does the search move to the first place name and then the exit label.
	 */
	public static String getRoadNameForSegment(GuidanceSegment guidanceSegment,
			GuidanceSegment guidanceSegment2) {
		String segmentRoadName = getSegmentRoadName(guidanceSegment2);
		if (segmentRoadName != null && !segmentRoadName.trim().isEmpty()) {
			return segmentRoadName;
		}
		SignPost signPost = guidanceSegment != null ? guidanceSegment.signPost : null;
		if (signPost != null) {
			ArrayList<RoadName> roadNames = signPost.officialNames;
			// When a first sign-post road name exists, placeNames and exitLabel are not consulted, even if
			// that road name's text is empty.
			if (roadNames != null && roadNames.size() > 0 && signPost.officialNames.get(0) != null
					&& signPost.officialNames.get(0).name != null) {
				String text = signPost.officialNames.get(0).name.text;
				if (text.length() > 0) {
					return text;
				}
			} else {
				ArrayList<Name> names = signPost.placeNames;
				if (names != null && names.size() > 0 && !signPost.placeNames.get(0).text.isEmpty()) {
					return signPost.placeNames.get(0).text;
				}
				Name name = signPost.exitLabel;
				if (name != null) {
					String text = name.text;
					if (text != null && !text.isEmpty()) {
						return signPost.exitLabel.text;
					}
				}
			}
		}
		boolean initialized = ScoutApplication.libraryLoaded;
		// Reached when nothing usable was found. That includes a first official sign-post name
		// that is present but empty, because that branch does not fall through to place names or
		// the exit label. The result therefore never comes back empty while the resource is
		// defined.
		return BaseApplication.appContext.getString(R.string.navUnnamedRoad);
	}

	/**
	 * Builds prefix and a space, followed by the turn phrase formatted with roadName. The U-turn,
	 * roundabout and ferry phrases do not use roadName. An ordinal above 47 gives an empty string,
	 * without prefix.
	 */
	public static String getTurnDescription(RouteTurnType routeTurnType, String prefix, String roadName, Context context) {
		switch (routeTurnType.ordinal()) {
			case 0: {
				// Every road-name case has the same shape. The builder already holds prefix plus a
				// space, and StringUtils.appendString formats the given string resource with
				// roadName as its single argument and appends the result to that builder.
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescContinue, new Object[]{roadName}, builder);
			}
			case 1: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescSlightRight, new Object[]{roadName}, builder);
			}
			case 2: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescRight, new Object[]{roadName}, builder);
			}
			case 3: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescHardRight, new Object[]{roadName}, builder);
			}
			case 4:
				return StringUtils.newBuilder(prefix, " ").append(context.getString(R.string.navTurnDescUTurn)).toString();
			case 5: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescHardLeft, new Object[]{roadName}, builder);
			}
			case 6: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescLeft, new Object[]{roadName}, builder);
			}
			case 7: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescSlightLeft, new Object[]{roadName}, builder);
			}
			case 8: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescEnterLeft, new Object[]{roadName}, builder);
			}
			case 9: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescEnterRight, new Object[]{roadName}, builder);
			}
			case 10: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescExitLeft, new Object[]{roadName}, builder);
			}
			case 11: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescExitRight, new Object[]{roadName}, builder);
			}
			case 12: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescExitMiddle, new Object[]{roadName}, builder);
			}
			case 13: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescMergeLeft, new Object[]{roadName}, builder);
			}
			case 14: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescMergeRight, new Object[]{roadName}, builder);
			}
			case 15: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescMergeAhead, new Object[]{roadName}, builder);
			}
			case 16: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationLeft, new Object[]{roadName}, builder);
			}
			case 17: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationRight, new Object[]{roadName}, builder);
			}
			case 18: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationAhead, new Object[]{roadName}, builder);
			}
			case 19:
				return StringUtils.newBuilder(prefix, " ").append(context.getString(R.string.navTurnDescRoundAboutEnterLeft)).toString();
			case 20:
				return StringUtils.newBuilder(prefix, " ").append(context.getString(R.string.navTurnDescRoundAboutExitLeft)).toString();
			case 21: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescStayLeft, new Object[]{roadName}, builder);
			}
			case 22: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescStayRight, new Object[]{roadName}, builder);
			}
			case 23: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescStayMiddle, new Object[]{roadName}, builder);
			}
			// Ordinals 24 and 25 reuse the stay-left and stay-right phrases of 21 and 22. Likewise
			// 26 to 29 reuse the enter and exit phrases of 8 to 11, so these pairs read the same
			// to the user.
			case 24: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescStayLeft, new Object[]{roadName}, builder);
			}
			case 25: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescStayRight, new Object[]{roadName}, builder);
			}
			case 26: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescEnterLeft, new Object[]{roadName}, builder);
			}
			case 27: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescEnterRight, new Object[]{roadName}, builder);
			}
			case 28: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescExitRight, new Object[]{roadName}, builder);
			}
			case 29: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescExitLeft, new Object[]{roadName}, builder);
			}
			case 30: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescH2HExitLeft, new Object[]{roadName}, builder);
			}
			case 31: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescH2HExitRight, new Object[]{roadName}, builder);
			}
			case 32: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescL2HEnter, new Object[]{roadName}, builder);
			}
			case 33: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationAhead, new Object[]{roadName}, builder);
			}
			case 34: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationRight, new Object[]{roadName}, builder);
			}
			case 35: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationRight, new Object[]{roadName}, builder);
			}
			case 36: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationRight, new Object[]{roadName}, builder);
			}
			case 37: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationAhead, new Object[]{roadName}, builder);
			}
			case 38:
			case 39:
			case 40: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescDestinationLeft, new Object[]{roadName}, builder);
			}
			// Ordinals 41 to 43 get waypoint phrases here, while getTurnListIcon, getBigTurnIcon
			// and getTightTurnIcon return -1 for them. A caller that shows both icon and text must
			// handle the missing icon.
			case 41: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescWaypointLeft, new Object[]{roadName}, builder);
			}
			case 42: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescWaypointRight, new Object[]{roadName}, builder);
			}
			case 43: {
				StringBuilder builder = StringUtils.newBuilder(prefix, " ");
				return StringUtils.appendString(context, R.string.navTurnDescWaypointAhead, new Object[]{roadName}, builder);
			}
			case 44:
				return StringUtils.newBuilder(prefix, " ").append(context.getString(R.string.navTurnDescFerryEnter)).toString();
			case 45:
				return StringUtils.newBuilder(prefix, " ").append(context.getString(R.string.navTurnDescFerryExit)).toString();
			// Ordinals 46 and 47 use the same U-turn phrase as ordinal 4, so left and right
			// U-turns produce identical text even though their icons differ.
			case 46:
				return StringUtils.newBuilder(prefix, " ").append(context.getString(R.string.navTurnDescUTurn)).toString();
			case 47:
				return StringUtils.newBuilder(prefix, " ").append(context.getString(R.string.navTurnDescUTurn)).toString();
			default:
				return "";
		}
	}

	/**
	 * Scans the SYSTEM-owned markers in the order getMarkers returns them. It returns
	 * markedUtcTimestamp of the first marker that is not removed and whose markerId equals the
	 * RecentItemType name, ignoring case. With no such marker, the item's modifiedUtcTimestamp is
	 * used, so the method always returns some time for a non-null item.
	 */
	public static long getSystemMarkerTime(UserItem userItem, RecentItemType recentItemType) {
		for (ItemMarker itemMarker : userItem.item.getMarkers(OwnerType.SYSTEM)) {
			if (!itemMarker.removed && itemMarker.markerId.equalsIgnoreCase(recentItemType.name())) {
				return itemMarker.markedUtcTimestamp;
			}
		}
		return userItem.item.modifiedUtcTimestamp;
	}

	/**
	 * Checks that the bytes form well-formed UTF-8 under the standard rules. Lead bytes must lie
	 * in 194 to 244, continuation bytes in 128 to 191, and some leads restrict their second byte
	 * to rule out overlong forms, surrogates and code points past U+10FFFF. An empty ByteString is
	 * valid.
	 */
	public static boolean isValidUtf8(com.google.protobuf.ByteString byteString) {
		int length = byteString.size();
		int i = 0;
		while (i < length) {
			int next = i + 1;
			byte[] bytes = byteString.toByteArray();
			int first = bytes[i] & 0xff;
			if (first < 128) {
				i = next;
				continue;
			}
			// Bytes 128 to 193 cannot start a sequence: 128 to 191 are continuation bytes and 192
			// or 193 would start an overlong two-byte form. Leads above 244 would encode code
			// points past U+10FFFF. Both cases fail.
			if (first < 194 || first > 244) {
				return false;
			}
			// A multi-byte lead at the very end is a truncated sequence, so a lone 195 as the last
			// byte gives false. The same end-of-input check guards the third and fourth bytes
			// below.
			if (next >= length) {
				return false;
			}
			i = next + 1;
			int second = bytes[next] & 0xff;
			if (second < 128 || second > 191) {
				return false;
			}
			// Leads up to 223 finish after two bytes; i already points past the second byte, so
			// the loop simply continues. Leads above 223 need at least a third byte.
			if (first > 223) {
				if (i >= length) {
					return false;
				}
				int afterThird = i + 1;
				int third = bytes[i] & 0xff;
				if (third < 128 || third > 191) {
					return false;
				}
				if (first <= 239) {
					// For three-byte sequences, lead 224 with a second byte below 160 would be an
					// overlong encoding. Lead 237 with a second byte above 159 would encode a
					// UTF-16 surrogate. Both are rejected; bytes 226 130 172 pass as one valid
					// three-byte character.
					if (first == 224 && second < 160 || first == 237 && second > 159) {
						return false;
					}
					i = afterThird;
					continue;
				}
				if (afterThird >= length) {
					return false;
				}
				i = afterThird + 1;
				int fourth = bytes[afterThird] & 0xff;
				// For four-byte sequences, lead 240 needs a second byte of at least 144 to avoid
				// overlong forms, and lead 244 allows at most 143 so the code point stays at or
				// below U+10FFFF.
				if (fourth < 128 || fourth > 191 || first == 240 && second < 144 || first == 244 && second > 143) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Sorts the caller's list in place. Collections.sort is a stable merge sort, so items the
	 * comparator treats as equal keep their current relative order.
	 */
	public static void sortUserItems(ArrayList<UserItem> userItems, UserItem.SortOrder sortOrder, boolean useEventTime, RecentItemType recentItemType) {
		Collections.sort(userItems, new UserItemComparator(sortOrder, recentItemType, useEventTime));
	}

	/**
	 * A null point gives null, letting callers convert optional coordinates without their own null
	 * check.
	 */
	public static LatLon toLatLon(GeoPoint geoPoint) {
		if (geoPoint == null) {
			return null;
		}
		LatLon latLon = new LatLon();
		latLon.lat = geoPoint.getLatitude();
		latLon.lon = geoPoint.getLongitude();
		return latLon;
	}

	/**
	 * A null list gives null rather than an empty list. Null entries stay null at the same index,
	 * so the output lines up one to one with the input.
	 */
	public static List<GeoPoint> toGeoPoints(ArrayList<LatLon> list) {
		if (list == null) {
			return null;
		}
		ArrayList<GeoPoint> geoPoints = new ArrayList<>();
		for (LatLon latLon : list) {
			GeoPoint geoPoint;
			if (latLon == null) {
				geoPoint = null;
			} else {
				geoPoint = new GeoPoint();
				geoPoint.setLatitude(latLon.lat);
				geoPoint.setLongitude(latLon.lon);
			}
			geoPoints.add(geoPoint);
		}
		return geoPoints;
	}

	/**
	 * Copies the entity-service address field by field into the app Address. Street and cross
	 * street go through toAppStreet, and the country string is turned into a CountryCode.
	 */
	public static Address toAppAddress(com.fenvovel.entity.service.model.common.Address address) {
		if (address == null) {
			return null;
		}
		Address appAddress = new Address();
		appAddress.formattedAddress = address.getFormattedAddress();
		appAddress.houseNumber = address.getHouseNumber();
		appAddress.suite = address.getSuite();
		appAddress.subStreet = address.getSubStreet();
		appAddress.street = toAppStreet(address.getStreet());
		appAddress.crossStreet = toAppStreet(address.getCrossStreet());
		appAddress.subLocality = address.getSubLocality();
		appAddress.locality = address.getLocality();
		appAddress.city = address.getCity();
		appAddress.county = address.getCounty();
		appAddress.state = address.getState();
		String country = address.getCountry();
		// known becomes true only when the country string equals the toString of some CountryCode
		// constant; only then is CountryCode.valueOf used.
		boolean known = false;
		if (!TextUtils.isEmpty(country)) {
			CountryCode[] values = CountryCode.values();
			int length = values.length;
			int i = 0;
			while (i < length) {
				if (values[i].toString().equals(country)) {
					known = true;
					break;
				}
				i++;
			}
		}
		CountryCode countryCode;
		if (known) {
			countryCode = CountryCode.valueOf(country);
		} else {
			// Maps the entity service country by its position in that enum.
			try {
				// A null or empty country skips the loop above and lands here.
				// EntityCountry.valueOf then throws, NullPointerException for null or
				// IllegalArgumentException for an unknown name, and the catch sets UNKNOWN.
				int ordinal = EntityCountry.valueOf(country).ordinal();
				// Four ordinals are singled out: 37 gives CA, 154 gives MX, 227 gives US and 243
				// gives UNKNOWN. Every other recognized EntityCountry becomes US.
				countryCode = ordinal != 37
						? ordinal != 154
						? ordinal != 227 ? ordinal != 243 ? CountryCode.US : CountryCode.UNKNOWN : CountryCode.US
						: CountryCode.MX : CountryCode.CA;
			} catch (Exception e) {
				e.printStackTrace();
				countryCode = CountryCode.UNKNOWN;
			}
		}
		appAddress.country = countryCode;
		appAddress.postalCode = address.getPostalCode();
		return appAddress;
	}

	/**
	 * Builds a new app Street. When the source has directions, they are appended to the new
	 * Street's existing directions list; a null list leaves it as created.
	 */
	public static Street toAppStreet(com.fenvovel.entity.service.model.common.Street street) {
		if (street == null) {
			return null;
		}
		Street appStreet = new Street();
		if (street.getDirs() != null) {
			List dirs = street.getDirs();
			appStreet.directions.addAll(dirs);
		}
		appStreet.body = street.getBody();
		appStreet.type = street.getType();
		appStreet.formattedName = street.getFormattedName();
		return appStreet;
	}

	/**
	 * withCounty adds the county, and withStateAndPostalCode adds the state and postal code. City
	 * and county are lowercased and then capitalized word by word; the state is upper-cased. City
	 * "SPRING VALLEY", state "ca", postal "95110" with withCounty false and withStateAndPostalCode
	 * true give "Spring Valley, CA 95110". A null address gives "".
	 */
	public static String formatAddress(Address address, boolean withCounty, boolean withStateAndPostalCode) {
		String text = "";
		if (address == null) {
			return "";
		}
		String city = address.city;
		// The city is upper-cased and then lower-cased before capitalizeWords, so the net effect
		// is lowercase text with each word's first letter title-cased.
		String cityText = capitalizeWords((city != null ? city.toUpperCase() : "").toLowerCase());
		String countyText = (withCounty && address.county != null) ? address.county.toUpperCase() : "";
		countyText = capitalizeWords(countyText.toLowerCase());
		String stateText = address.state != null ? address.state.toUpperCase() : "";
		String postalCode = address.postalCode != null ? address.postalCode : "";
		if (withStateAndPostalCode) {
			// When both state and postal code are present, they join with one space. With only a
			// postal code, it stands alone. With only a state, the upper-cased state is kept. With
			// withStateAndPostalCode false, both are dropped.
			if (stateText.length() > 0 && postalCode.length() > 0) {
				stateText = String.format("%s %s", stateText, postalCode);
			} else if (stateText.length() <= 0) {
				stateText = postalCode.length() > 0 ? postalCode : "";
			}
		} else {
			stateText = "";
		}
		// The first matching pattern wins: city, county and state; then city and county; then
		// county and state; then city and state; then whichever single part is non-empty. A city
		// plus county hides the state whenever the county is present but the state is empty.
		if (cityText.length() > 0 && stateText.length() > 0 && countyText.length() > 0) {
			text = String.format("%s, %s, %s", cityText, countyText, stateText);
		} else if (countyText.length() > 0 && cityText.length() > 0) {
			text = String.format("%s, %s", cityText, countyText);
		} else if (countyText.length() > 0 && stateText.length() > 0) {
			text = String.format("%s, %s", countyText, stateText);
		} else if (cityText.length() > 0 && stateText.length() > 0) {
			text = String.format("%s, %s", cityText, stateText);
		} else if (cityText.length() > 0) {
			text = cityText;
		} else if (countyText.length() > 0) {
			text = countyText;
		} else if (stateText.length() > 0) {
			text = stateText;
		}
		return text;
	}

	/**
	 * Delegates to formatAddress with county off and state and postal on. That call already
	 * returns "" for a null address and for an address with no parts, so the result equals
	 * formatAddress(address, false, true).
	 */
	public static String formatAddressOrEmpty(Address address) {
		if (address == null) {
			return "";
		}
		String formatAddress = formatAddress(address, false, true);
		if (formatAddress.length() > 0) {
			return formatAddress;
		}
		return "";
	}

	/**
	 * Joins the street line and the city and state line with ", " when both exist, otherwise
	 * returns whichever one exists, otherwise "". "12 Main St" and "Spring Valley, CA 95110" give
	 * "12 Main St, Spring Valley, CA 95110".
	 */
	public static String formatFullAddress(Address address) {
		String text = "";
		if (address == null) {
			return text;
		}
		String streetLine = getStreetLine(address);
		String formatAddress = formatAddress(address, false, true);
		if (streetLine.length() <= 0 || formatAddress.length() <= 0) {
			if (streetLine.length() > 0) {
				formatAddress = streetLine;
			} else if (formatAddress.length() <= 0) {
				formatAddress = text;
			}
		} else {
			formatAddress = String.format("%s, %s", new Object[]{streetLine, formatAddress});
		}
		return formatAddress;
	}

	/**
	 * For a non-null address this returns exactly getStreetLine(address), which is "" when no
	 * street is named.
	 */
	public static String formatAddressLine(Address address) {
		if (address == null) {
			return "";
		}
		String streetLine = getStreetLine(address);
		return streetLine.length() > 0 ? streetLine : "";
	}

	public static String getStreetLine(Address address) {
		String text = "";
		if (address == null) {
			return text;
		}
		String houseNumber = address.houseNumber != null ? address.houseNumber : "";
		String streetName = (address.street == null || address.street.formattedName == null) ? "" : address.street.formattedName;
		String crossStreetName = (address.crossStreet == null || address.crossStreet.formattedName == null) ? "" : address.crossStreet.formattedName;
		// When both a street and a cross street are named, the street name alone is returned and
		// the house number is dropped. The cross street itself never appears in the result.
		if (streetName.length() > 0 && crossStreetName.length() > 0) {
			return streetName;
		}
		// House number and street join with one space: "12" and "Main St" give "12 Main St". A
		// house number without a street gives "".
		if (houseNumber.length() > 0 && streetName.length() > 0) {
			return String.format("%s %s", new Object[]{houseNumber, streetName});
		}
		if (streetName.length() <= 0) {
			return text;
		}
		text = streetName;
		return text;
	}

	/**
	 * Title order: the entity name, then the street line, then the city and state line cut at its
	 * first comma. An entity with no name or street and the address line "Spring Valley, CA 95110"
	 * gets the title "Spring Valley". A null entity gives "".
	 */
	public static String getEntityTitle(Entity entity) {
		String title;
		if (entity == null || entity.name == null || entity.name.isEmpty()) {
			title = null;
		} else {
			title = entity.name;
		}
		// getEntityStreet returns "" rather than null for a missing street, so the next check also
		// tests length to fall through to the address line.
		if (title == null) {
			title = getEntityStreet(entity);
		}
		if (title == null || title.length() == 0) {
			if (entity != null) {
				title = formatAddress(entity.displayAddress, false, true);
			} else {
				title = "";
			}
			// The cut happens only when a comma exists after the first character, so text without
			// a comma, or text starting with a comma, is kept whole.
			int commaIndex = title.indexOf(",");
			if (commaIndex > 0) {
				title = title.substring(0, commaIndex);
			}
		}
		return title;
	}

	public static String getEntityAddress(Entity entity) {
		return entity != null ? formatAddress(entity.displayAddress, false, true) : "";
	}

	public static String getEntityStreet(Entity entity) {
		return entity != null ? getStreetLine(entity.displayAddress) : "";
	}

	/**
	 * Must be called with the parser on a START_TAG; returns once the matching END_TAG has been
	 * consumed. Nested START_TAG and END_TAG events raise and lower the depth. The element must be
	 * closed in the input.
	 */
	public static void skipXmlElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth > 0) {
			int next = xmlPullParser.next();
			if (next != XmlPullParser.START_TAG) {
				if (next == XmlPullParser.END_TAG) {
					depth--;
				}
			} else {
				depth++;
			}
		}
	}

	public static float lerpFloat(float start, float end, float fraction) {
		// Returns start when fraction is 0 and end when fraction is 1; 10, 20 and 0.25 give 12.5.
		// A fraction outside 0..1 extrapolates.
		return (fraction * end) + (start * (1.0f - fraction));
	}

	/**
	 * Euclidean distance between two points. Math.hypot computes it without overflow in the
	 * intermediate squares, and the double result is narrowed back to float.
	 */
	public static float distance2D(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot((double) (x2 - x1), (double) (y2 - y1));
	}

	/**
	 * Converts metersPerSecond from per-second to per-hour and from meters to kilometers,
	 * truncates, then scales by 0.6214 with rounding. Example: 10 gives 36 and then 22.
	 */
	public static int speedToMph(float metersPerSecond) {
		return kphToMph((int) ((metersPerSecond * 3600.0f) / 1000.0f));
	}

	/**
	 * One mile is 1.60934 kilometers, so 2 miles give 3218.68 meters.
	 */
	public static double milesToMeters(double miles) {
		return miles * 1000.0d * 1.60934d;
	}

	/**
	 * Adding 0.5 before the int cast rounds half up for non-negative speeds: 100 kph gives 62.14
	 * plus 0.5, which truncates to 62. Negative input truncates toward zero after the shift.
	 */
	public static int kphToMph(int kph) {
		return (int) ((((double) kph) * 0.6214d) + 0.5d);
	}

	/**
	 * Returns min when value is below min before max is even examined, so when min is greater than
	 * max, low values return min and high values return max.
	 */
	public static int clamp(int value, int min, int max) {
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	/**
	 * On API 29 and later, the platform PrecomputedText inside the compat object is set directly.
	 * On earlier versions the compat object itself, a Spannable, is set as the text.
	 */
	public static void setPrecomputedTextSafe(TextView textView, PrecomputedTextCompat precomputedText) {
		if (Build.VERSION.SDK_INT >= 29) {
			// requireNonNull throws NullPointerException immediately for a null precomputed text,
			// before the TextView is touched.
			Objects.requireNonNull(precomputedText);
			textView.setText(precomputedText.getPrecomputedText());
			return;
		}
		PrecomputedTextCompat.Params createTextLayoutParams = createTextLayoutParams(textView);
		Objects.requireNonNull(precomputedText);
		createTextLayoutParams.equalsWithoutTextDirection(precomputedText.getParams());
		textView.setText(precomputedText);
	}

	/**
	 * Builds PrecomputedTextCompat params that match the TextView's current paint, break strategy,
	 * hyphenation frequency and text direction. Precomputed text created with these params then
	 * lays out the same way in that view.
	 */
	public static PrecomputedTextCompat.Params createTextLayoutParams(TextView textView) {
		int sdkInt = Build.VERSION.SDK_INT;
		// On API 28 and later, getTextMetricsParams supplies all of this at once; the remaining
		// code rebuilds the same values by hand for older versions.
		if (sdkInt >= 28) {
			return new PrecomputedTextCompat.Params(textView.getTextMetricsParams());
		}
		// TextPaint(Paint) copies the paint, so later changes to the TextView's paint do not alter
		// params already built.
		TextPaint textPaint = new TextPaint(textView.getPaint());
		TextDirectionHeuristic defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
		int breakStrategy = textView.getBreakStrategy();
		int hyphenationFrequency = textView.getHyphenationFrequency();
		TextDirectionHeuristic textDirectionHeuristic;
		// Password fields always lay out left to right, whatever the view's text direction
		// setting.
		if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
			textDirectionHeuristic = TextDirectionHeuristics.LTR;
		} else {
			boolean rtlLayout = false;
			if (sdkInt >= 28 && (textView.getInputType() & 0xf) == 3) {
				byte directionality = Character.getDirectionality(android.icu.text.DecimalFormatSymbols
						.getInstance(textView.getTextLocale()).getDigitStrings()[0].codePointAt(0));
				textDirectionHeuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
						: TextDirectionHeuristics.RTL;
			} else {
				// Layout direction 1 is View.LAYOUT_DIRECTION_RTL. It matters only in the default
				// case, where it picks first-strong RTL over first-strong LTR.
				if (textView.getLayoutDirection() == 1) {
					rtlLayout = true;
				}
				// Values 2 to 7 are the View.TEXT_DIRECTION constants ANY_RTL, LTR, RTL, LOCALE,
				// FIRST_STRONG_LTR and FIRST_STRONG_RTL. Inherit (0) and first strong (1) take the
				// default branch, which follows the layout direction.
				switch (textView.getTextDirection()) {
					case 2:
						textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
						break;
					case 3:
						textDirectionHeuristic = TextDirectionHeuristics.LTR;
						break;
					case 4:
						textDirectionHeuristic = TextDirectionHeuristics.RTL;
						break;
					case 5:
						textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
						break;
					case 6:
						textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
						break;
					case 7:
						textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
						break;
					default:
						textDirectionHeuristic = rtlLayout ? TextDirectionHeuristics.FIRSTSTRONG_RTL
								: TextDirectionHeuristics.FIRSTSTRONG_LTR;
						break;
				}
			}
		}
		return new PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(textDirectionHeuristic)
				.setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
	}

	/**
	 * On API 28 and later, the platform call does this. Otherwise top and ascent are negative, so
	 * the top padding firstBaselineToTopHeight + top is the distance still needed: ascent -18 with
	 * a height of 24 gives 6.
	 */
	public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
		checkNonNegative(firstBaselineToTopHeight);
		if (Build.VERSION.SDK_INT >= 28) {
			textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
			return;
		}
		Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
		int top;
		if (textView.getIncludeFontPadding()) {
			top = fontMetricsInt.top;
		} else {
			top = fontMetricsInt.ascent;
		}
		if (firstBaselineToTopHeight > Math.abs(top)) {
			textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + top, textView.getPaddingRight(), textView.getPaddingBottom());
		}
	}

	/**
	 * Calls the hidden ViewGroup.suppressLayout through reflection, so layout requests on
	 * viewGroup can be held back while suppress is true. When the method is missing or the
	 * invocation fails, the call silently does nothing.
	 */
	public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
		if (!suppressLayoutResolved) {
			try {
				suppressLayoutMethod = ViewGroup.class.getDeclaredMethod("suppressLayout", new Class[]{Boolean.TYPE});
				suppressLayoutMethod.setAccessible(true);
			} catch (NoSuchMethodException unused) {
			}
			// Set after the try block, so a failed lookup is also remembered and never retried.
			suppressLayoutResolved = true;
		}
		if (suppressLayoutMethod != null) {
			try {
				suppressLayoutMethod.invoke(viewGroup, new Object[]{Boolean.valueOf(suppress)});
			} catch (IllegalAccessException | InvocationTargetException unused2) {
			}
		}
	}

	/**
	 * Same ordinal mapping as getTurnListIcon, but bigIcon uses the big icons and all destination
	 * cases share one destination icon. Ordinals 28 and 29 use the regular turn icons. Unmapped
	 * ordinals give -1.
	 */
	public static int getBigTurnIcon(RouteTurnType routeTurnType, boolean bigIcon) {
		switch (routeTurnType.ordinal()) {
			case 0:
				return !bigIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_big_continue_unfocused;
			case 1:
				return bigIcon ? R.drawable.turn_icon_big_slide_right_unfocused : R.drawable.route_list_icon_slide_right_unfocused;
			case 2:
				return bigIcon ? R.drawable.turn_icon_big_right_unfocused : R.drawable.route_list_icon_right_unfocused;
			case 3:
				return bigIcon ? R.drawable.turn_icon_big_hard_right_unfocused : R.drawable.route_list_icon_hard_right_unfocused;
			case 4:
				return !bigIcon ? R.drawable.route_list_icon_uturn_left_unfocused : R.drawable.turn_icon_big_uturn_left_unfocused;
			case 5:
				return bigIcon ? R.drawable.turn_icon_big_hard_left_unfocused : R.drawable.route_list_icon_hard_left_unfocused;
			case 6:
				return bigIcon ? R.drawable.turn_icon_big_left_unfocused : R.drawable.route_list_icon_left_unfocused;
			case 7:
				return bigIcon ? R.drawable.turn_icon_big_slide_left_unfocused : R.drawable.route_list_icon_slide_left_unfocused;
			case 8:
				return !bigIcon ? R.drawable.route_list_icon_merge_left_unfocused : R.drawable.turn_icon_big_merge_left_unfocused;
			case 9:
				return !bigIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_big_merge_right_unfocused;
			case 10:
				return !bigIcon ? R.drawable.route_list_icon_exit_left_unfocused : R.drawable.turn_icon_big_exit_left_unfocused;
			case 11:
				return !bigIcon ? R.drawable.route_list_icon_exit_right_unfocused : R.drawable.turn_icon_big_exit_right_unfocused;
			case 12:
				return !bigIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_big_continue_unfocused;
			case 13:
				return !bigIcon ? R.drawable.route_list_icon_merge_left_unfocused : R.drawable.turn_icon_big_merge_left_unfocused;
			case 14:
				return !bigIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_big_merge_right_unfocused;
			case 15:
				return !bigIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_big_continue_unfocused;
			// These ten destination ordinals return the big destination icon whatever bigIcon
			// says, so the list view gets the big icon too.
			case 16:
			case 17:
			case 18:
			case 33:
			case 34:
			case 35:
			case 36:
			case 38:
			case 39:
			case 40:
				return R.drawable.turn_icon_big_destination_unfocused;
			case 19:
				return bigIcon ? R.drawable.turn_icon_big_roundabout_entertoright_unfocused : R.drawable.route_list_icon_roundabout_entertoright_unfocused;
			case 20:
				return bigIcon ? R.drawable.turn_icon_big_exit_roundabout_topright_unfocused : R.drawable.route_list_icon_exit_roundabout_topright_unfocused;
			case 21:
				return !bigIcon ? R.drawable.route_list_icon_bear_left_unfocused : R.drawable.turn_icon_big_bear_left_unfocused;
			case 22:
				return !bigIcon ? R.drawable.route_list_icon_bear_right_unfocused : R.drawable.turn_icon_big_bear_right_unfocused;
			case 23:
				return !bigIcon ? R.drawable.route_list_icon_continue_unfocused : R.drawable.turn_icon_big_continue_unfocused;
			case 24:
				return !bigIcon ? R.drawable.route_list_icon_bear_left_unfocused : R.drawable.turn_icon_big_bear_left_unfocused;
			case 25:
				return !bigIcon ? R.drawable.route_list_icon_bear_right_unfocused : R.drawable.turn_icon_big_bear_right_unfocused;
			case 26:
				return !bigIcon ? R.drawable.route_list_icon_merge_left_unfocused : R.drawable.turn_icon_big_merge_left_unfocused;
			case 27:
				return !bigIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_big_merge_right_unfocused;
			case 28:
				return bigIcon ? R.drawable.turn_icon_exit_right_unfocused : R.drawable.route_list_icon_exit_right_unfocused;
			case 29:
				return bigIcon ? R.drawable.turn_icon_exit_left_unfocused : R.drawable.route_list_icon_exit_left_unfocused;
			case 30:
				return !bigIcon ? R.drawable.route_list_icon_exit_left_unfocused : R.drawable.turn_icon_big_exit_left_unfocused;
			case 31:
				return !bigIcon ? R.drawable.route_list_icon_exit_right_unfocused : R.drawable.turn_icon_big_exit_right_unfocused;
			case 32:
				return !bigIcon ? R.drawable.route_list_icon_merge_right_unfocused : R.drawable.turn_icon_big_merge_right_unfocused;
			case 46:
				return !bigIcon ? R.drawable.route_list_icon_uturn_left_unfocused : R.drawable.turn_icon_big_uturn_left_unfocused;
			case 47:
				return bigIcon ? R.drawable.turn_icon_big_uturn_right_unfocused : R.drawable.route_list_icon_uturn_right_unfocused;
			default:
				return -1;
		}
	}

	/**
	 * tightIcon selects the tight icons and false the big ones. With tightIcon set, every
	 * destination case shares one tight destination icon. Unmapped ordinals give -1.
	 */
	public static int getTightTurnIcon(RouteTurnType routeTurnType, boolean tightIcon) {
		switch (routeTurnType.ordinal()) {
			case 0:
				return !tightIcon ? R.drawable.turn_icon_big_continue_unfocused : R.drawable.tight_turn_icon_continue_unfocused;
			case 1:
				return tightIcon ? R.drawable.tight_turn_icon_slide_right_unfocused : R.drawable.turn_icon_big_slide_right_unfocused;
			case 2:
				return tightIcon ? R.drawable.tight_turn_icon_right_unfocused : R.drawable.turn_icon_big_right_unfocused;
			case 3:
				return tightIcon ? R.drawable.tight_turn_icon_hard_right_unfocused : R.drawable.turn_icon_big_hard_right_unfocused;
			case 4:
				return !tightIcon ? R.drawable.turn_icon_big_uturn_left_unfocused : R.drawable.tight_turn_icon_uturn_left_unfocused;
			case 5:
				return tightIcon ? R.drawable.tight_turn_icon_hard_left_unfocused : R.drawable.turn_icon_big_hard_left_unfocused;
			case 6:
				return tightIcon ? R.drawable.tight_turn_icon_left_unfocused : R.drawable.turn_icon_big_left_unfocused;
			case 7:
				return tightIcon ? R.drawable.tight_turn_icon_slide_left_unfocused : R.drawable.turn_icon_big_slide_left_unfocused;
			case 8:
				return !tightIcon ? R.drawable.turn_icon_big_merge_left_unfocused : R.drawable.tight_turn_icon_merge_left_unfocused;
			case 9:
				return !tightIcon ? R.drawable.turn_icon_big_merge_right_unfocused : R.drawable.tight_turn_icon_merge_right_unfocused;
			case 10:
				return !tightIcon ? R.drawable.turn_icon_big_exit_left_unfocused : R.drawable.tight_turn_icon_exit_left_unfocused;
			case 11:
				return !tightIcon ? R.drawable.turn_icon_big_exit_right_unfocused : R.drawable.tight_turn_icon_exit_right_unfocused;
			case 12:
				return !tightIcon ? R.drawable.turn_icon_big_continue_unfocused : R.drawable.tight_turn_icon_continue_unfocused;
			case 13:
				return !tightIcon ? R.drawable.turn_icon_big_merge_left_unfocused : R.drawable.tight_turn_icon_merge_left_unfocused;
			case 14:
				return !tightIcon ? R.drawable.turn_icon_big_merge_right_unfocused : R.drawable.tight_turn_icon_merge_right_unfocused;
			case 15:
				return !tightIcon ? R.drawable.turn_icon_big_continue_unfocused : R.drawable.tight_turn_icon_continue_unfocused;
			case 16:
				// With tightIcon false, the destination cases keep their side in the big icon set:
				// 16 and 38 to 40 use on-left, 17 and 34 to 36 on-right, 18 and 33 ahead.
				return tightIcon ? R.drawable.tight_turn_icon_destination_unfocused : R.drawable.turn_icon_big_destination_onleft_unfocused;
			case 17:
				return tightIcon ? R.drawable.tight_turn_icon_destination_unfocused : R.drawable.turn_icon_big_destination_onright_unfocused;
			case 18:
				return tightIcon ? R.drawable.tight_turn_icon_destination_unfocused : R.drawable.turn_icon_big_destination_ahead_unfocused;
			case 19:
				return tightIcon ? R.drawable.tight_turn_icon_roundabout_entertoright_unfocused : R.drawable.turn_icon_big_roundabout_entertoright_unfocused;
			case 20:
				return tightIcon ? R.drawable.tight_turn_icon_exit_roundabout_topright_unfocused : R.drawable.turn_icon_big_exit_roundabout_topright_unfocused;
			case 21:
				return !tightIcon ? R.drawable.turn_icon_big_bear_left_unfocused : R.drawable.tight_turn_icon_bear_left_unfocused;
			case 22:
				return !tightIcon ? R.drawable.turn_icon_big_bear_right_unfocused : R.drawable.tight_turn_icon_bear_right_unfocused;
			case 23:
				return !tightIcon ? R.drawable.turn_icon_big_continue_unfocused : R.drawable.tight_turn_icon_continue_unfocused;
			case 24:
				return !tightIcon ? R.drawable.turn_icon_big_bear_left_unfocused : R.drawable.tight_turn_icon_bear_left_unfocused;
			case 25:
				return !tightIcon ? R.drawable.turn_icon_big_bear_right_unfocused : R.drawable.tight_turn_icon_bear_right_unfocused;
			case 26:
				return !tightIcon ? R.drawable.turn_icon_big_merge_left_unfocused : R.drawable.tight_turn_icon_merge_left_unfocused;
			case 27:
				return !tightIcon ? R.drawable.turn_icon_big_merge_right_unfocused : R.drawable.tight_turn_icon_merge_right_unfocused;
			case 28:
				return !tightIcon ? R.drawable.turn_icon_big_exit_right_unfocused : R.drawable.tight_turn_icon_exit_right_unfocused;
			case 29:
				return !tightIcon ? R.drawable.turn_icon_big_exit_left_unfocused : R.drawable.tight_turn_icon_exit_left_unfocused;
			case 30:
				return !tightIcon ? R.drawable.turn_icon_big_exit_left_unfocused : R.drawable.tight_turn_icon_exit_left_unfocused;
			case 31:
				return !tightIcon ? R.drawable.turn_icon_big_exit_right_unfocused : R.drawable.tight_turn_icon_exit_right_unfocused;
			case 32:
				return !tightIcon ? R.drawable.turn_icon_big_merge_right_unfocused : R.drawable.tight_turn_icon_merge_right_unfocused;
			case 33:
				return tightIcon ? R.drawable.tight_turn_icon_destination_unfocused : R.drawable.turn_icon_big_destination_ahead_unfocused;
			case 34:
			case 35:
			case 36:
				return tightIcon ? R.drawable.tight_turn_icon_destination_unfocused : R.drawable.turn_icon_big_destination_onright_unfocused;
			case 38:
			case 39:
			case 40:
				return tightIcon ? R.drawable.tight_turn_icon_destination_unfocused : R.drawable.turn_icon_big_destination_onleft_unfocused;
			case 46:
				return !tightIcon ? R.drawable.turn_icon_big_uturn_left_unfocused : R.drawable.tight_turn_icon_uturn_left_unfocused;
			case 47:
				return tightIcon ? R.drawable.tight_turn_icon_uturn_right_unfocused : R.drawable.turn_icon_big_uturn_right_unfocused;
			default:
				return -1;
		}
	}

	/**
	 * dateStyle and timeStyle follow the java.text.DateFormat constants FULL 0, LONG 1, MEDIUM 2
	 * and SHORT 3, but always produce US English patterns joined by one space. A dateStyle of 2
	 * with a timeStyle of 3 gives the pattern "MMM d, yyyy h:mm a".
	 */
	public static DateFormat getUsDateTimeFormat(int dateStyle, int timeStyle) {
		StringBuilder builder = new StringBuilder();
		String datePattern;
		switch (dateStyle) {
			case 0:
				datePattern = "EEEE, MMMM d, yyyy";
				break;
			case 1:
				datePattern = "MMMM d, yyyy";
				break;
			case 2:
				datePattern = "MMM d, yyyy";
				break;
			case 3:
				datePattern = "M/d/yy";
				break;
			default:
				// Any style outside 0 to 3 throws IllegalArgumentException naming the bad value;
				// the time style is checked only after the date style passed.
				throw new IllegalArgumentException(StringUtils.concat("Unknown DateFormat style: ", dateStyle));
		}
		builder.append(datePattern).append(" ");
		String timePattern;
		switch (timeStyle) {
			// FULL and LONG share one time pattern that includes the time zone; MEDIUM drops the
			// zone and SHORT also drops seconds.
			case 0:
			case 1:
				timePattern = "h:mm:ss a z";
				break;
			case 2:
				timePattern = "h:mm:ss a";
				break;
			case 3:
				timePattern = "h:mm a";
				break;
			default:
				throw new IllegalArgumentException(StringUtils.concat("Unknown DateFormat style: ", timeStyle));
		}
		return new SimpleDateFormat(builder.append(timePattern).toString(), Locale.US);
	}

	/**
	 * Sums the lengths of the edges before edgeIndex, then adds what remains of that edge past
	 * offset. Edges of 100, 200 and 300 with edgeIndex = 2 and offset = 50 give 550. An edgeIndex
	 * past the last edge gives the total length.
	 */
	public static int getDistanceToEdge(GuidanceSegment guidanceSegment, int edgeIndex, int offset) {
		double distance = 0.0d;
		for (int index = 0; index < edgeIndex && index < guidanceSegment.edges.size(); index++) {
			distance += guidanceSegment.edges.get(index).lengthInMeter;
		}
		if (edgeIndex < guidanceSegment.edges.size()) {
			double remaining = guidanceSegment.edges.get(edgeIndex).lengthInMeter - offset;
			// An offset at or beyond the edge length adds nothing, so the result never drops below
			// the sum of the earlier edges.
			if (remaining > 0.0d) {
				distance += remaining;
			}
		}
		return (int) distance;
	}

	/**
	 * Adds the full edges of every segment before segmentIndex, the edges before edgeIndex in the
	 * current segment, and the part of the current edge after the offset travelled on it (its length less dist2Edge). Example: earlier
	 * segments of 1000, current edges of 100 and 200, edgeIndex 1 and 50 m travelled on it give 1250.
	 * Null segments count as 0.
	 */
	public static int computeRouteDistance(NavigationStatus navigationStatus) {
		int distance = 0;
		for (int segmentIndex = 0; segmentIndex <= navigationStatus.segmentIndex; segmentIndex++) {
			GuidanceSegment segment = navigationStatus.getSegment(segmentIndex);
			if (segment != null) {
				int size = segment.edges.size();
				// In the current segment only the edges before edgeIndex are summed in full. When
				// edgeIndex is at or past the end, every edge counts and no partial edge is added.
				if (segmentIndex == navigationStatus.segmentIndex && navigationStatus.edgeIndex < size) {
					size = navigationStatus.edgeIndex;
				}
				for (int edgeIndex = 0; edgeIndex < size; edgeIndex++) {
					// Each addition truncates to int, so fractional meters are dropped step by
					// step: edges of 100.7 and 200.6 add up to 300, not 301.
					distance = (int) (distance + segment.edges.get(edgeIndex).lengthInMeter);
				}
				if (segmentIndex == navigationStatus.segmentIndex && navigationStatus.edgeIndex < segment.edges.size()) {
					int remaining = (int) (segment.edges.get(navigationStatus.edgeIndex).lengthInMeter - navigationStatus.dist2Edge);
					if (remaining > 0) {
						distance += remaining;
					}
				}
			}
		}
		return distance;
	}

	// Speed limit is stored in km/h and converted to m/s.
	public static double edgeSpeed(Edge edge) {
		double travelSpeed = edge.travelSpeedInMps;
		double speedLimit = edge.speedLimitInKph;
		// A positive speed limit wins over travelSpeedInMps: 72 km/h gives about 20 m/s. A zero or
		// negative limit falls back to the edge's travel speed.
		return speedLimit > 0.0d ? speedLimit / 3.5999999046325684d : travelSpeed;
	}

	/**
	 * Seconds to cross the edge at edgeSpeed plus its turn cost: 200 m at 20 m/s with a 5 s turn
	 * cost gives 15. A non-positive speed gives 0, which drops the turn cost too.
	 */
	public static double edgeDefaultTime(Edge edge) {
		double edgeSpeed = edgeSpeed(edge);
		if (edgeSpeed <= 0.0d) {
			return 0.0d;
		}
		return edge.lengthInMeter / edgeSpeed + edge.turnCostInSecond;
	}

	/**
	 * Traffic speed is used when it is positive and no faster than the edge speed: 200 m at 10 m/s
	 * traffic with a 5 s turn cost gives 25. Traffic faster than a positive edge speed is ignored
	 * in favour of edgeDefaultTime. When the edge speed is not positive, any positive traffic
	 * speed is used.
	 */
	public static double edgeTravelTime(Edge edge) {
		TrafficFlow trafficFlow = edge.trafficFlow;
		if (trafficFlow != null && !(trafficFlow.speedInMps <= 0.0d)) {
			double edgeSpeed = edgeSpeed(edge);
			if (edgeSpeed > 0.0d && trafficFlow.speedInMps > edgeSpeed) {
				return edgeDefaultTime(edge);
			}
			return edge.lengthInMeter / trafficFlow.speedInMps + edge.turnCostInSecond;
		}
		return edgeDefaultTime(edge);
	}

	/**
	 * Location.distanceBetween writes the distance in meters into results[0]. The int cast
	 * truncates, so 12.9 m gives 12.
	 */
	public static int distanceMeters(double startLat, double startLon, double endLat, double endLon) {
		float[] results = new float[1];
		Location.distanceBetween(startLat, startLon, endLat, endLon, results);
		return (int) results[0];
	}

	/**
	 * The longer array also receives the initial and final bearings in its later slots; only the
	 * distance in results[0] is returned, without truncation.
	 */
	public static float distanceMetersFloat(double startLat, double startLon, double endLat, double endLon) {
		float[] results = new float[5];
		Location.distanceBetween(startLat, startLon, endLat, endLon, results);
		return results[0];
	}

	// Distance from a point to the segment between two other points.
	public static double distanceToSegment(LatLon latLon, LatLon latLon2, LatLon latLon3) {
		// The cosine of the point's latitude shrinks longitude differences so both axes are in
		// comparable units near the point. The factor 100000 only scales degrees and cancels in
		// the projection ratio.
		double cos = Math.cos((latLon.lat * 3.141592653589793d) / 180.0d);
		double d = (latLon3.lat - latLon2.lat) * 100000.0d;
		double d2 = ((latLon3.lon - latLon2.lon) * 100000.0d) * cos;
		double d3 = (latLon.lat - latLon2.lat) * 100000.0d;
		double d4 = ((latLon.lon - latLon2.lon) * 100000.0d) * cos;
		double d5 = (d * d) + (d2 * d2);
		if (0.0d < d5) {
			// Projection parameter of the point onto the line through the two ends, clamped to
			// 0..1 so the nearest point stays on the segment: 0 is the first end and 1 the second.
			// The projected point is then rebuilt in degrees and measured with
			// distanceMetersFloat.
			d = ((d3 * d) + (d4 * d2)) / d5;
			if (d < 0.0d) {
				d = 0.0d;
			}
			if (d > 1.0d) {
				d = 1.0d;
			}
			d3 = latLon2.lat + (d * (latLon3.lat - latLon2.lat));
			d4 = latLon2.lon + (d * (latLon3.lon - latLon2.lon));
		} else {
			// Both ends coincide, so the distance is measured to that single point.
			d3 = latLon2.lat;
			d4 = latLon2.lon;
		}
		return (double) distanceMetersFloat(latLon.lat, latLon.lon, d3, d4);
	}

	/**
	 * A null start gives -1 as a marker for no distance; otherwise the ellipsoidal distance is
	 * truncated to whole meters.
	 */
	public static int distanceBetweenLocations(Location start, Location end) {
		if (start == null) {
			return -1;
		}
		float[] results = new float[3];
		Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), results);
		return (int) results[0];
	}

	/**
	 * Same as distanceBetweenLocations but for LatLon pairs: -1 for a null start, otherwise
	 * truncated meters.
	 */
	public static int distanceBetweenLatLon(LatLon start, LatLon end) {
		if (start == null) {
			return -1;
		}
		float[] results = new float[3];
		Location.distanceBetween(start.lat, start.lon, end.lat, end.lon, results);
		return (int) results[0];
	}

	/**
	 * -1 for a null latLon, otherwise the truncated distance in meters from latLon to the
	 * location.
	 */
	public static int distanceToLocation(LatLon latLon, Location location) {
		if (latLon != null) {
			float[] results = new float[3];
			Location.distanceBetween(latLon.lat, latLon.lon, location.getLatitude(), location.getLongitude(), results);
			return (int) results[0];
		}
		return -1;
	}

	/**
	 * Returns the exit label text of the segment's sign post. Null comes back when the segment,
	 * sign post, label or text is missing, or the text is empty, so callers can test for null
	 * alone.
	 */
	public static String getSignPostName(GuidanceSegment guidanceSegment) {
		if (guidanceSegment == null) {
			return null;
		}
		SignPost signPost = guidanceSegment.signPost;
		if (signPost == null || signPost.exitLabel == null || signPost.exitLabel.text == null || signPost.exitLabel.text.length() <= 0) {
			return null;
		}
		return signPost.exitLabel.text;
	}

	/**
	 * Returns the first place name on the sign post, or null when there is no segment, sign post
	 * or place name, or the first name's text is empty.
	 */
	public static String getSignPostFirstName(GuidanceSegment guidanceSegment) {
		if (guidanceSegment == null) {
			return null;
		}
		SignPost signPost = guidanceSegment.signPost;
		if (signPost == null || signPost.placeNames == null || signPost.placeNames.size() <= 0) {
			return null;
		}
		Name name = signPost.placeNames.get(0);
		if (name.text.isEmpty()) {
			return null;
		}
		return name.text;
	}

	/**
	 * Reads a JSON record stored under "Event_Detail~" plus the entity id in the user entity
	 * store. Its facet_data string is parsed again as JSON, and event_start_time, taken as
	 * seconds, is returned in milliseconds: 120 gives 120000. A missing record, a missing or
	 * non-positive value, or a parse error gives -1.
	 */
	public static long getEventStartTimeMillis(Entity entity) {
		KeyValueStore userEntityStore = UserMarkerManager.instance.getUserEntityStore();
		Facet facet;
		try {
			byte[] data = userEntityStore.readBytes("Event_Detail~" + entity.entityId);
			if (data != null) {
				facet = new Facet();
				// new String(byte[]) decodes with the platform default charset.
				JSONObject jSONObject = new JSONObject(new String(data));
				facet.type = jSONObject.getString("type");
				facet.facetData = jSONObject.getString("facet_data");
			} else {
				facet = null;
			}
		} catch (Throwable th) {
			logErrorEventWithCause(Level.warn, UserMarkerManager.class, "addUserItem failed", th);
			facet = null;
		}
		if (facet != null) {
			try {
				// optLong gives the -1 default when the key is absent or not numeric, and the
				// check below turns 0 or negative values into -1 as well.
				long optLong = new JSONObject(facet.facetData).optLong("event_start_time", -1L);
				if (optLong > 0L) {
					return optLong * 1000L;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return -1L;
	}

	public static void checkArgument(boolean bArg) {
		if (!bArg) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Returns its argument unchanged, so it can wrap a value inline. The TextView metric setters
	 * in this class call it to reject negative heights with IllegalArgumentException.
	 */
	public static int checkNonNegative(int nArg) {
		if (nArg >= 0) {
			return nArg;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Always logs through Logger. The error and fatal levels are also sent to the crash reporter
	 * as a log line, together with the throwable when one is given.
	 */
	public static void logEventAndCrashlytics(Class<?> cls, String text, Throwable throwable, Level level,
			Object... args) {
		try {
			// Formats text only when both text and args exist and args is non-empty. A bad format
			// string is printed and the raw text is logged instead, so logging never throws from
			// here.
			if (!(text == null || args == null || args.length <= 0)) {
				text = String.format(text, args);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		Logger.Holder.instance.logThrowable(Module.unknown, Category.trace, level, null, cls.getName(), text, throwable);
		if (Level.error.equals(level) || Level.fatal.equals(level)) {
			FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
			String message = StringUtils.newBuilder("Class: ").append(cls.getName()).append(", Msg: ").append(text)
					.append(".").toString();
			crashlytics.log(message);
			FirebaseCrashlytics crashlyticsForThrowable = FirebaseCrashlytics.getInstance();
			if (throwable != null) {
				crashlyticsForThrowable.recordException(throwable);
			}
		}
	}

	public static void logWarnFormat(String tag, String format, Object arg) {
		tag = tagForLog(tag);
		if (Log.isLoggable(tag, Log.WARN)) {
			String.format(format, new Object[]{arg});
		}
	}

	public static void logInfoFormat(String tag, String format, Object arg) {
		tag = tagForLog(tag);
		if (Log.isLoggable(tag, Log.INFO)) {
			String.format(format, new Object[]{arg});
		}
	}

	public static void logDebugFormat(String tag, String format, Object arg) {
		tag = tagForLog(tag);
		if (Log.isLoggable(tag, Log.DEBUG)) {
			String.format(format, new Object[]{arg});
		}
	}

	public static void logDebugArgs(String tag, String format, Object... args) {
		tag = tagForLog(tag);
		if (Log.isLoggable(tag, Log.DEBUG)) {
			String.format(format, args);
		}
	}

	public static void logErrorEvent(Level level, Class<?> cls, String message) {
		logEventAndCrashlytics(cls, message, null, level, new Object[0]);
	}

	public static void logErrorEventWithCause(Level level, Class<?> cls, String message, Throwable throwable) {
		logEventAndCrashlytics(cls, message, throwable, level, new Object[0]);
	}

	public static void logErrorThrowable(String tag, String message, Throwable throwable) {
		tagForLog(tag);
	}

	/**
	 * Prefixes every tag with "TRuntime.", so "Nav" becomes "TRuntime.Nav" before Log.isLoggable
	 * checks it.
	 */
	public static String tagForLog(String tag) {
		return StringUtils.concat("TRuntime.", tag);
	}

	/**
	 * True only when the user's backlight setting is on_at_turns. The comparison is by enum name,
	 * so two equal names count as a match.
	 */
	public static boolean isTurnsOn() {
		return UserSettings.INSTANCE.getBacklight().name().equals(UserSettings.BacklightMode.on_at_turns.name());
	}

	/**
	 * Holds a wake lock only when the backlight setting is on_at_turns and at least ten seconds
	 * have passed since the last one. Each lock releases itself after 15 seconds, so calls at
	 * ten-second intervals leave no gap between locks.
	 */
	public static void acquireWakeLock(Context context) {
		if (!isTurnsOn()) {
			return;
		}
		if (System.currentTimeMillis() - lastWakeLockTime < 10000L) {
			return;
		}
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		powerManager.newWakeLock(268435466, "TAG").acquire(15000L);
		// The time is taken after acquire, so the next ten-second window starts from this call;
		// calls rejected by the checks above do not move it.
		lastWakeLockTime = System.currentTimeMillis();
	}

	/**
	 * Walks the constants in declaration order and returns the first whose value() equals wanted,
	 * so duplicate values resolve to the earliest constant. With no match the result is null.
	 */
	public static <E extends Enum<E> & IntValued> E findEnumByValue(Class<E> cls, int wanted) {
		for (E value : EnumSet.allOf(cls)) {
			if (value.value() == wanted) {
				return value;
			}
		}
		return null;
	}

	/**
	 * False for a null intent, a direct-boot receive intent or missing extras. Otherwise true only
	 * when the "google.c.a.e" extra is exactly the string "1".
	 */
	public static boolean isFcmAnalyticsMessage(Intent intent) {
		if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
			return false;
		}
		Bundle extras = intent.getExtras();
		if (extras == null) {
			return false;
		}
		return "1".equals(extras.getString("google.c.a.e"));
	}

	/**
	 * Returns the "from" value only when it starts with "/topics/": "/topics/news" comes back
	 * whole with its prefix. Any other sender, or a missing value, gives null.
	 */
	public static String getMessageTopic(Bundle bundle) {
		String from = bundle.getString("from");
		return from == null || !from.startsWith("/topics/") ? null : from;
	}

	/**
	 * Hashes the UTF-8 bytes of text with MD5 and returns 32 lowercase hex characters via
	 * bytesToHex. Null comes back if MD5 or UTF-8 is unavailable; a null text throws
	 * NullPointerException.
	 */
	public static String md5Hex(String text) {
		try {
			MessageDigest instance = MessageDigest.getInstance("MD5");
			instance.reset();
			instance.update(text.getBytes("utf8"));
			return bytesToHex(instance.digest());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
			return null;
		}
	}

	/**
	 * %02x on a Byte formats negative values as their unsigned byte, so each byte gives exactly
	 * two lowercase digits: the bytes 10 and -1 give "0aff".
	 */
	public static String bytesToHex(byte[] bytes) {
		Formatter formatter = new Formatter();
		for (byte valueOf : bytes) {
			formatter.format("%02x", new Object[]{Byte.valueOf(valueOf)});
		}
		return formatter.toString();
	}

	/**
	 * first must have the same length as second or one more. Characters alternate, starting with
	 * first: "ace" and "bd" give "abcde".
	 */
	public static String interleaveStrings(String first, String second) {
		int lengthDifference = first.length() - second.length();
		if (lengthDifference < 0 || lengthDifference > 1) {
			throw new IllegalArgumentException("Invalid input received");
		}
		StringBuilder stringBuilder = new StringBuilder(first.length() + second.length());
		for (int i = 0; i < first.length(); i++) {
			stringBuilder.append(first.charAt(i));
			if (second.length() > i) {
				stringBuilder.append(second.charAt(i));
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Opens the raw resource and delegates to copyStreamToFile, closing the resource stream in
	 * finally. A missing resource id throws Resources.NotFoundException before any file is
	 * written.
	 */
	public static boolean copyRawResourceToFile(File file, Resources resource, int resId) {
		InputStream inputStream = null;
		try {
			inputStream = resource.openRawResource(resId);
			return copyStreamToFile(file, inputStream);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException unused) {
				}
			}
		}
	}

	public static boolean copyStreamToFile(File file, InputStream inputStream) {
		// Disk writes are allowed on this thread for the copy, and the previous policy is restored
		// in finally, even when the copy fails.
		StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
		FileOutputStream outputStream = null;
		try {
			// append false truncates an existing file, so the file ends up holding only this
			// stream's bytes.
			outputStream = new FileOutputStream(file, false);
			byte[] buffer = new byte[1024];
			while (true) {
				int read = inputStream.read(buffer);
				if (read == -1) {
					break;
				}
				outputStream.write(buffer, 0, read);
			}
			// The caller's input stream is not closed here; copyRawResourceToFile closes its own
			// stream.
			return true;
		} catch (IOException e) {
			e.getMessage();
			// An IOException during open, read or write gives false and may leave a partly written
			// file behind.
			return false;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException unused) {
				}
			}
			StrictMode.setThreadPolicy(threadPolicy);
		}
	}

	/**
	 * Memory-maps the whole content behind uri read-only. The descriptor and stream close when the
	 * method returns, while the returned buffer stays usable because a mapping does not depend on
	 * its channel. A null descriptor or an IOException gives null; cancellation through the signal
	 * surfaces as an unchecked exception instead.
	 */
	public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal, Uri uri) {
		ContentResolver contentResolver = context.getContentResolver();
		try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
			if (descriptor == null) {
				return null;
			}
			try (FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor())) {
				FileChannel channel = inputStream.getChannel();
				long size = channel.size();
				return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Uses the platform parent intent first and falls back to the manifest metadata through
	 * getParentActivityName.
	 */
	public static Intent getParentIntent(Activity activity) {
		Intent parentActivityIntent = activity.getParentActivityIntent();
		if (parentActivityIntent != null) {
			return parentActivityIntent;
		}
		try {
			String parentActivityName = getParentActivityName(activity, activity.getComponentName());
			if (parentActivityName == null) {
				return null;
			}
			ComponentName componentName = new ComponentName(activity, parentActivityName);
			try {
				// When the parent declares no parent of its own, it is treated as the task root
				// and a main-activity intent is built for it. Otherwise a plain explicit intent to
				// it is returned.
				if (getParentActivityName(activity, componentName) == null) {
					return Intent.makeMainActivity(componentName);
				}
				return new Intent().setComponent(componentName);
			} catch (PackageManager.NameNotFoundException e) {
				return null;
			}
		} catch (PackageManager.NameNotFoundException e2) {
			// Failing to find this activity's own component turns into IllegalArgumentException,
			// while a missing parent component gives null.
			throw new IllegalArgumentException(e2);
		}
	}

	/**
	 * Same logic as getParentIntent for any component, with the parent assumed to live in the same
	 * package. NameNotFoundException reaches the caller instead of being converted.
	 */
	public static Intent getParentIntentForComponent(Context context, ComponentName componentName)
			throws PackageManager.NameNotFoundException {
		String parentActivityName = getParentActivityName(context, componentName);
		if (parentActivityName == null) {
			return null;
		}
		componentName = new ComponentName(componentName.getPackageName(), parentActivityName);
		if (getParentActivityName(context, componentName) == null) {
			return Intent.makeMainActivity(componentName);
		}
		return new Intent().setComponent(componentName);
	}

	/**
	 * Reads the parent name from the manifest's parentActivityName, or else from the
	 * support-library metadata key. The lookup flags passed to getActivityInfo differ by API
	 * level.
	 */
	public static String getParentActivityName(Context context, ComponentName componentName)
			throws PackageManager.NameNotFoundException {
		ActivityInfo activityInfo = context.getPackageManager()
				.getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
		String parentName = activityInfo.parentActivityName;
		if (parentName != null) {
			return parentName;
		}
		Bundle bundle = activityInfo.metaData;
		if (bundle == null) {
			return null;
		}
		parentName = bundle.getString("android.support.PARENT_ACTIVITY");
		if (parentName == null) {
			return null;
		}
		// A leading '.' means a class name relative to the app package: ".ui.Main" in package
		// "com.example" becomes "com.example.ui.Main".
		return parentName.charAt(0) == '.' ? context.getPackageName() + parentName : parentName;
	}

	/**
	 * Null elements become empty text between separators, so [a, null, b] with "," gives "a,,b".
	 * An empty list gives "", and a single element is returned through toString without a builder.
	 */
	public static String joinList(List<?> list, String separator) {
		Iterator<?> it = list.iterator();
		if (!it.hasNext()) {
			return "";
		}
		Object next = it.next();
		if (!it.hasNext()) {
			return next == null ? "" : next.toString();
		} else {
			StringBuilder stringBuilder = new StringBuilder(256);
			if (next != null) {
				stringBuilder.append(next);
			}
			while (it.hasNext()) {
				stringBuilder.append(separator);
				next = it.next();
				if (next != null) {
					stringBuilder.append(next);
				}
			}
			return stringBuilder.toString();
		}
	}

	/**
	 * Joins exactly size bytes from the chunks, removing them from the queue. Every chunk but the
	 * last one consumed must be full. Example: chunks of 128 and 512 with size = 300 take all 128
	 * bytes of the first chunk and the first 172 of the second.
	 */
	public static byte[] joinByteChunks(Queue<byte[]> queue, int size) {
		if (queue.isEmpty()) {
			return new byte[0];
		}
		byte[] joined = queue.remove();
		// A first chunk of exactly size bytes is returned as is, not copied, so the caller then
		// owns that array.
		if (joined.length == size) {
			return joined;
		}
		int length = size - joined.length;
		// Arrays.copyOf pads or truncates to size. A first chunk longer than size leaves length
		// negative, the loop never runs, and its first size bytes come back: a 300-byte chunk with
		// size 100 gives the first 100.
		joined = Arrays.copyOf(joined, size);
		while (length > 0) {
			// Throws NoSuchElementException if the queue runs out before size bytes are copied.
			// Chunks beyond the needed ones stay in the queue.
			byte[] chunk = queue.remove();
			int min = Math.min(length, chunk.length);
			System.arraycopy(chunk, 0, joined, size - length, min);
			length -= min;
		}
		return joined;
	}

	/**
	 * Fills hintText only when a connection exists and no hint was already set, taking it from the
	 * nearest WithHint ancestor. The walk stops at the first parent that is not a View.
	 */
	public static InputConnection wrapInputConnectionHint(InputConnection inputConnection,
			EditorInfo editorInfo, View view) {
		if (inputConnection != null && editorInfo.hintText == null) {
			for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
				if (parent instanceof WithHint) {
					editorInfo.hintText = ((WithHint) parent).getHint();
					return inputConnection;
				}
			}
		}
		return inputConnection;
	}

	/**
	 * On API 28 and later the callback is returned unchanged. Earlier versions go to TextViewCompat,
	 * whose wrapper (package-private in the library) wraps it once, never wrapping its own again.
	 */
	public static ActionMode.Callback wrapActionModeCallback(TextView textView, ActionMode.Callback callback) {
		if (Build.VERSION.SDK_INT > 27) {
			return callback;
		}
		return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
	}

	/**
	 * Parses a font-family XML resource into either a provider request entry, when authority,
	 * provider package and query are all present, or a set of font file entries. A file family
	 * with no font children gives null.
	 */
	public static FontResourcesParserCompat.FamilyResourceEntry parseFontFamily(XmlPullParser xmlPullParser, Resources resources)
			throws IOException, XmlPullParserException {
		int next;
		do {
			next = xmlPullParser.next();
		} while (next != 2 && next != 1);
		if (next != 2) {
			throw new XmlPullParserException("No start tag found");
		}
		FontResourcesParserCompat.FamilyResourceEntry fontFamily = null;
		// require throws XmlPullParserException when the first element is not font-family, so
		// nothing below runs for other roots.
		xmlPullParser.require(2, null, "font-family");
		if (xmlPullParser.getName().equals("font-family")) {
			TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamily);
			String authority = obtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderAuthority);
			String providerPackage = obtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderPackage);
			String query = obtainAttributes.getString(androidx.core.R.styleable.FontFamily_fontProviderQuery);
			int resourceId = obtainAttributes.getResourceId(androidx.core.R.styleable.FontFamily_fontProviderCerts, 0);
			// The fetch strategy defaults to 1 and the timeout to 500 when the attributes are
			// missing.
			int fetchStrategy = obtainAttributes.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchStrategy, 1);
			int fetchTimeout = obtainAttributes.getInteger(androidx.core.R.styleable.FontFamily_fontProviderFetchTimeout, 500);
			// The values were already copied into locals, so the TypedArray is returned to the
			// pool before the children are read.
			obtainAttributes.recycle();
			if (authority != null && providerPackage != null && query != null) {
				while (xmlPullParser.next() != 3) {
					skipXmlElement(xmlPullParser);
				}
				// Loads the certificate sets named by fontProviderCerts; an id of 0 gives an empty
				// list.
				List<List<byte[]>> certificates = loadFontCertificates(resources, resourceId);
				fontFamily = new FontResourcesParserCompat.ProviderResourceEntry(new FontRequest(authority, providerPackage, query, certificates), fetchStrategy, fetchTimeout);
			} else {
				ArrayList<FontResourcesParserCompat.FontFileResourceEntry> fonts = new ArrayList<>();
				while (xmlPullParser.next() != 3) {
					// Events that are not start tags, such as text, are passed over without
					// calling skipXmlElement.
					if (xmlPullParser.getEventType() != 2) {
						continue;
					}
					if (xmlPullParser.getName().equals("font")) {
						TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), androidx.core.R.styleable.FontFamilyFont);
						int weightIndex = androidx.core.R.styleable.FontFamilyFont_fontWeight;
						// App-namespace attributes take precedence and the android: ones are the
						// fallback. The same rule applies to style, ttcIndex, variation settings
						// and font below. Weight defaults to 400, and a style value of 1 means
						// italic.
						if (!fontAttributes.hasValue(weightIndex)) {
							weightIndex = androidx.core.R.styleable.FontFamilyFont_android_fontWeight;
						}
						int weight = fontAttributes.getInt(weightIndex, 400);
						int styleIndex = androidx.core.R.styleable.FontFamilyFont_fontStyle;
						if (!fontAttributes.hasValue(styleIndex)) {
							styleIndex = androidx.core.R.styleable.FontFamilyFont_android_fontStyle;
						}
						boolean italic = 1 == fontAttributes.getInt(styleIndex, 0);
						int ttcIndexIndex = androidx.core.R.styleable.FontFamilyFont_ttcIndex;
						if (!fontAttributes.hasValue(ttcIndexIndex)) {
							ttcIndexIndex = androidx.core.R.styleable.FontFamilyFont_android_ttcIndex;
						}
						int variationIndex = androidx.core.R.styleable.FontFamilyFont_fontVariationSettings;
						if (!fontAttributes.hasValue(variationIndex)) {
							variationIndex = androidx.core.R.styleable.FontFamilyFont_android_fontVariationSettings;
						}
						String variationSettings = fontAttributes.getString(variationIndex);
						int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
						int fontIndex = androidx.core.R.styleable.FontFamilyFont_font;
						if (!fontAttributes.hasValue(fontIndex)) {
							fontIndex = androidx.core.R.styleable.FontFamilyFont_android_font;
						}
						int fontResourceId = fontAttributes.getResourceId(fontIndex, 0);
						// fileName is the raw string of the same font attribute whose resource id
						// was just read, so each entry keeps both forms.
						String fileName = fontAttributes.getString(fontIndex);
						fontAttributes.recycle();
						while (xmlPullParser.next() != 3) {
							skipXmlElement(xmlPullParser);
						}
						fonts.add(new FontResourcesParserCompat.FontFileResourceEntry(fileName, weight, italic, variationSettings, ttcIndex, fontResourceId));
						continue;
					}
					// Child elements other than font are skipped whole, nested children included.
					skipXmlElement(xmlPullParser);
				}
				if (!fonts.isEmpty()) {
					fontFamily = new FontResourcesParserCompat.FontFamilyFilesResourceEntry(fonts.toArray(new FontResourcesParserCompat.FontFileResourceEntry[fonts.size()]));
				}
			}
		} else {
			skipXmlElement(xmlPullParser);
		}
		return fontFamily;
	}

	/**
	 * Accepts two layouts. One is an array of references to string arrays, each giving one
	 * certificate set; the other is a single string array of base64 certificates, treated as one
	 * set. Id 0 or an empty array gives an empty list.
	 */
	public static List<List<byte[]>> loadFontCertificates(Resources resources, int certsId) {
		if (certsId == 0) {
			return Collections.emptyList();
		}
		TypedArray certArrays = resources.obtainTypedArray(certsId);
		ArrayList<List<byte[]>> certificates;
		try {
			if (certArrays.length() == 0) {
				return Collections.emptyList();
			}
			certificates = new ArrayList<>();
			// The type of the first element decides the layout for the whole array; reference
			// entries with id 0 are skipped.
			if (certArrays.getType(0) == TypedValue.TYPE_REFERENCE) {
				for (int index = 0; index < certArrays.length(); index++) {
					int resourceId = certArrays.getResourceId(index, 0);
					if (resourceId != 0) {
						certificates.add(decodeBase64List(resources.getStringArray(resourceId)));
					}
				}
			} else {
				certificates.add(decodeBase64List(resources.getStringArray(certsId)));
			}
		} finally {
			// The TypedArray is recycled in finally, also on the early empty return.
			certArrays.recycle();
		}
		return certificates;
	}

	/**
	 * Decodes each string with Base64.DEFAULT in input order; malformed input throws
	 * IllegalArgumentException out of the method.
	 */
	public static List<byte[]> decodeBase64List(String[] encodedCerts) {
		ArrayList<byte[]> certs = new ArrayList<>();
		for (String encoded : encodedCerts) {
			certs.add(Base64.decode(encoded, Base64.DEFAULT));
		}
		return certs;
	}

	/**
	 * Tries up to 100 names of the form ".font<pid>-<tid>-<i>" in the cache directory and returns
	 * the first one createNewFile actually created. Process 1234 on thread 1240 first tries
	 * ".font1234-1240-0". A missing cache directory, or no free name in 100 tries, gives null.
	 */
	public static File createTempFontFile(Context context) {
		File cacheDir = context.getCacheDir();
		if (cacheDir == null) {
			return null;
		}
		String prefix = StringUtils.newBuilder(".font").append(android.os.Process.myPid()).append("-")
				.append(android.os.Process.myTid()).append("-").toString();
		for (int i = 0; i < 100; i++) {
			File file = new File(cacheDir, StringUtils.concat(prefix, i));
			try {
				if (file.createNewFile()) {
					return file;
				}
			} catch (IOException unused) {
			}
		}
		return null;
	}

	/**
	 * Adds a note row only when the text has something besides whitespace, since the regex strips
	 * all whitespace before the emptiness test. The row keeps the full text as its tag, hides its
	 * delete icon when visible, and is appended to the notes container. All-whitespace or null
	 * text gives null and adds nothing.
	 */
	public static View addNoteItemView(View view, Context context, String text, int color) {
		if (text != null && !text.isEmpty() && !Pattern.compile("\\s*|\r|\n").matcher(text).replaceAll("").isEmpty()) {
			LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.notesListViewContainer);
			View itemView = LayoutInflater.from(context).inflate(R.layout.notes_list0item, null);
			itemView.setTag(text);
			TextView textView = (TextView) itemView.findViewById(R.id.notesText);
			if (textView != null) {
				textView.setText(text);
				textView.setTextColor(color);
			}
			ImageView imageView = (ImageView) itemView.findViewById(R.id.notes0itemDelete);
			if (imageView.getVisibility() == 0) {
				imageView.setVisibility(View.GONE);
			}
			linearLayout.addView(itemView);
			return itemView;
		}
		return null;
	}

	/**
	 * Clears all six swatches first, so the toggle below always leaves this swatch selected. The
	 * edit text then takes the matching color resource.
	 */
	public static void selectRedNoteColor(View view, Context context) {
		EditText editText = (EditText) view.findViewById(R.id.editContent);
		ImageView imageView = (ImageView) view.findViewById(R.id.notesColorRed);
		clearNoteColorSelections(view);
		imageView.setSelected(!imageView.isSelected());
		editText.setTextColor(context.getResources().getColor(R.color.color_red));
	}

	/**
	 * Same steps as selectRedNoteColor, with the pink swatch and color.
	 */
	public static void selectPinkNoteColor(View view, Context context) {
		EditText editText = (EditText) view.findViewById(R.id.editContent);
		ImageView imageView = (ImageView) view.findViewById(R.id.notesColorPink);
		clearNoteColorSelections(view);
		imageView.setSelected(!imageView.isSelected());
		editText.setTextColor(context.getResources().getColor(R.color.color_pink));
	}

	/**
	 * Same steps as selectRedNoteColor, with the green swatch and color.
	 */
	public static void selectGreenNoteColor(View view, Context context) {
		EditText editText = (EditText) view.findViewById(R.id.editContent);
		ImageView imageView = (ImageView) view.findViewById(R.id.notesColorGreen);
		clearNoteColorSelections(view);
		imageView.setSelected(!imageView.isSelected());
		editText.setTextColor(context.getResources().getColor(R.color.color_green));
	}

	/**
	 * Same steps as selectRedNoteColor, with the black swatch and color.
	 */
	public static void selectBlackNoteColor(View view, Context context) {
		EditText editText = (EditText) view.findViewById(R.id.editContent);
		ImageView imageView = (ImageView) view.findViewById(R.id.notesColorBlack);
		clearNoteColorSelections(view);
		imageView.setSelected(!imageView.isSelected());
		editText.setTextColor(context.getResources().getColor(R.color.color_black));
	}

	/**
	 * Same steps as selectRedNoteColor, with the blue swatch and color.
	 */
	public static void selectBlueNoteColor(View view, Context context) {
		EditText editText = (EditText) view.findViewById(R.id.editContent);
		ImageView imageView = (ImageView) view.findViewById(R.id.notesColorBlue);
		clearNoteColorSelections(view);
		imageView.setSelected(!imageView.isSelected());
		editText.setTextColor(context.getResources().getColor(R.color.color_blue));
	}

	/**
	 * Same steps as selectRedNoteColor, with the orange swatch and color.
	 */
	public static void selectOrangeNoteColor(View view, Context context) {
		EditText editText = (EditText) view.findViewById(R.id.editContent);
		ImageView imageView = (ImageView) view.findViewById(R.id.notesColorOrange);
		clearNoteColorSelections(view);
		imageView.setSelected(!imageView.isSelected());
		editText.setTextColor(context.getResources().getColor(R.color.color_orange));
	}

	/**
	 * Deselects all six color swatches; the select helpers call it before marking their own
	 * swatch.
	 */
	public static void clearNoteColorSelections(View view) {
		ImageView imageView = (ImageView) view.findViewById(R.id.notesColorRed);
		ImageView imageView2 = (ImageView) view.findViewById(R.id.notesColorOrange);
		ImageView imageView3 = (ImageView) view.findViewById(R.id.notesColorPink);
		ImageView imageView4 = (ImageView) view.findViewById(R.id.notesColorGreen);
		ImageView imageView5 = (ImageView) view.findViewById(R.id.notesColorBlue);
		ImageView imageView6 = (ImageView) view.findViewById(R.id.notesColorBlack);
		imageView.setSelected(false);
		imageView6.setSelected(false);
		imageView5.setSelected(false);
		imageView4.setSelected(false);
		imageView2.setSelected(false);
		imageView3.setSelected(false);
		imageView.setSelected(false);
	}

	/**
	 * Switches to the add state only when the illustration is GONE (8). It shows the illustration
	 * and add button and hides cancel, delete and the editor container. If the illustration is
	 * already visible, nothing changes; a null root view is ignored.
	 */
	public static void showNotesAddPanel(View view) {
		if (view != null) {
			View illustration = view.findViewById(R.id.notesIllustration);
			View addNotesContainer = view.findViewById(R.id.addNotesContainer);
			if (illustration.getVisibility() == 8) {
				illustration.setVisibility(View.VISIBLE);
				View cancelButton = view.findViewById(R.id.notesCancel);
				View deleteButton = view.findViewById(R.id.notesDelete);
				View addButton = view.findViewById(R.id.notesAdd);
				cancelButton.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
				addButton.setVisibility(View.VISIBLE);
				addNotesContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Switches to the edit state only when the editor container is GONE (8). It shows the
	 * container and cancel and hides delete. If the illustration is still visible (0), the black
	 * swatch is preselected and the illustration hidden, which undoes showNotesAddPanel.
	 */
	public static void showNotesEditPanel(View view) {
		if (view != null) {
			View addNotesContainer = view.findViewById(R.id.addNotesContainer);
			if (addNotesContainer.getVisibility() == 8) {
				View illustration = view.findViewById(R.id.notesIllustration);
				ImageView blackColor = (ImageView) view.findViewById(R.id.notesColorBlack);
				View cancelButton = view.findViewById(R.id.notesCancel);
				View deleteButton = view.findViewById(R.id.notesDelete);
				addNotesContainer.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
				deleteButton.setVisibility(View.GONE);
				if (illustration.getVisibility() == 0) {
					blackColor.setSelected(true);
					illustration.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Builds a carrier notify request with one MESSAGE notification and one SMS recipient, then
	 * posts it as JSON to the notify URL from the notification config. Returns true when the
	 * response carries a body. A missing config or any exception during the request gives false.
	 */
	public static boolean sendSmsNotification(String phoneNumber, String message) {
		NotificationData notificationData = new NotificationData();
		notificationData.name = NotificationData.DataName.MESSAGE;
		notificationData.value = message;
		notificationData.valueType = NotificationData.ValueType.UTF_8_TEXT;
		ArrayList<NotificationData> dataList = new ArrayList<>();
		dataList.add(notificationData);
		Notification notification = new Notification();
		notification.data = dataList;
		notification.id = "0";
		notification.type = Notification.NotificationType.NEW_NOTIFICATION;
		notification.context = new NotificationContext();
		ArrayList<Notification> notifications = new ArrayList<>();
		notifications.add(notification);
		ArrayList<Recipient> recipients = new ArrayList<>();
		Recipient recipient = new Recipient();
		recipients.add(recipient);
		recipient.scheme = Recipient.SendMode.SEND_FIRST;
		ArrayList<RecipientAddress> addresses = new ArrayList<>();
		RecipientAddress recipientAddress = new RecipientAddress();
		// Notification id "0" here matches notification.id above, which ties this SMS address to
		// that notification in the request.
		recipientAddress.notificationId = "0";
		recipientAddress.type = RecipientAddress.AddressType.SMS;
		recipientAddress.address = phoneNumber;
		addresses.add(recipientAddress);
		recipient.addresses = addresses;
		ArrayList<NotificationReferenceData> referenceData = new ArrayList<>();
		if (NotificationHolder.instance == null) {
			NotificationHolder.instance = new NotificationHolder();
		}
		ServiceContext serviceContext = ContextFactory.instance.buildServiceContext("NotificationService");
		CarrierNotifyRequest carrierNotifyRequest = new CarrierNotifyRequest(serviceContext, notifications, recipients, referenceData);
		HashMap<String, String> headers = new HashMap<>();
		headers.put("content-type", "application/json");
		CloudUrlConfig config = NotificationHub.Holder.instance.config;
		boolean sent = false;
		if (config != null) {
			String url = config.getProperty("service.notification.cloud.notify.url");
			NotificationLogger.log("start notify request, url : " + url);
			NotificationLogger.log("notify request string : " + carrierNotifyRequest.toString());
			try {
				HttpResult result = HttpRequester.instance.postWithContext(url, headers, carrierNotifyRequest.context,
						new StringEntity(carrierNotifyRequest.toString(), "UTF-8"));
				NotificationLogger.log(new StringBuilder().append("notify response status: ").append(result.statusCode)
						.append(" , hasData : ").append(result.body != null).toString());
				// Success depends only on a non-null body; the status code is logged but not
				// checked.
				if (result.body != null) {
					sent = true;
				}
			} catch (Exception e) {
			}
		}
		return sent;
	}

	/**
	 * Matches three widget view ids; any other id, including unknown ones, gives "Parking".
	 */
	public static String searchWidgetCategoryName(int viewId) {
		return viewId == R.id.searchwidget_food ? "Food" : viewId == R.id.searchwidget_coffee ? "Coffee" : viewId == R.id.searchwidget_gas ? "Gas" : "Parking";
	}

	/**
	 * Returns 0 when either view is null or either count is 0. With smoothScrollbarEnabled false,
	 * the result is the inclusive span of the getPosition() values, so 3 and 7 give 5. With
	 * smoothScrollbarEnabled true, the pixel span is capped at getTotalSpace().
	 */
	public static int getItemCountBetween(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild,
			RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
		if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
			return 0;
		}
		if (smoothScrollbarEnabled) {
			return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild));
		}
		return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
	}

	/**
	 * itemsBefore counts from the start, or from the end when reverseLayout is set: getItemCount()
	 * of 20 and a largest getPosition() of 9 give 10. With smoothScrollbarEnabled, the count is
	 * scaled by the average item extent, and the first view's offset from getStartAfterPadding() is
	 * added, e.g. 4 items before at 100 each.
	 */
	public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild,
			RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
		if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
			return 0;
		}
		int min = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
		int max = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
		int itemsBefore = reverseLayout ? Math.max(0, state.getItemCount() - max - 1) : Math.max(0, min);
		if (!smoothScrollbarEnabled) {
			return itemsBefore;
		}
		// The average item extent times the items before, plus how far the first view sits past
		// the start padding. With 4 items before, an extent of 500 over 5 items (100 each), start
		// padding 0 and the first view starting at -30, the result is 400 + 30 = 430.
		return Math.round(itemsBefore
				* ((float) Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
						/ (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))
				+ (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startChild)));
	}

	/**
	 * With smoothScrollbarEnabled, returns the average extent times getItemCount(): an extent of
	 * 500 over 5 items with getItemCount() of 20 gives 2000. Otherwise returns getItemCount() itself.
	 */
	public static int computeScrollDistance(RecyclerView.State state, OrientationHelper orientationHelper, View startChild, View endChild,
			RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
		if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
			return 0;
		}
		if (!smoothScrollbarEnabled) {
			return state.getItemCount();
		}
		return (int) ((((float) (orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))) / ((float) (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) * ((float) state.getItemCount()));
	}

	/**
	 * The result takes the sign of divisor: floorMod(-3, 5) is 2. A divisor of 0 throws
	 * ArithmeticException.
	 */
	public static final int floorMod(int dividend, int divisor) {
		int remainder = dividend % divisor;
		// (remainder ^ divisor) < 0 tests for opposite signs without multiplying, which could
		// overflow. Only then is divisor added: -3 % 5 is -3, which becomes 2.
		return remainder != 0 && (remainder ^ divisor) < 0 ? remainder + divisor : remainder;
	}

	// Partially sorts descending so that the first elements up to the limit are in order.
	public static void quickSortWithLimit(int[] values, int low, int high, int limit) {
		if (high > low) {
			// The pivot is the first value. Swapping it to high keeps it out of the partition
			// loop; it is swapped back into place afterwards.
			int pivot = values[low];
			int swap = values[low];
			values[low] = values[high];
			values[high] = swap;
			int store = low;
			for (int index = low; index < high; index++) {
				// Values greater than or equal to the pivot move left, which gives descending
				// order. store ends at the pivot's final index.
				if (values[index] >= pivot) {
					int value = values[index];
					values[index] = values[store];
					values[store] = value;
					store++;
				}
			}
			int last = values[high];
			values[high] = values[store];
			values[store] = last;
			// The left part is always sorted further when it is non-empty. With limit 2, [3, 9, 1,
			// 7] becomes [9, 7, 3, 1]; after the pivot lands at index 2, the part to its right is
			// not sorted further.
			if (store != low) {
				quickSortWithLimit(values, low, store - 1, limit);
			}
			// The right part is only sorted further when the pivot landed before index limit.
			if (store < limit) {
				quickSortWithLimit(values, store + 1, high, limit);
			}
		}
	}

	/**
	 * Reads four bytes at offset as a little-endian int, so offset + 3 must lie within the array.
	 * Bytes 01 02 03 04 give 0x04030201, and 00 00 00 80 give Integer.MIN_VALUE.
	 */
	public static int readLittleEndianInt(byte[] bytes, int offset) {
		// bytes[offset + 2] << 24 >>> 8 puts the third byte in bits 16 to 23, and the unsigned
		// shift clears the sign bits the int promotion would otherwise spread. The fourth byte's
		// sign fills bit 31 below.
		int lowBytes = bytes[offset] & 0xff | bytes[offset + 1] << 8 & 0xff00 | bytes[offset + 2] << 24 >>> 8;
		return bytes[offset + 3] << 24 | lowBytes;
	}

	/**
	 * Returns the "data" column of the first row whose id matches. No row, or any error (printed,
	 * not thrown), gives null, and the cursor is closed in every case.
	 */
	public static byte[] queryBlobById(SQLiteDatabase database, String table, String id) {
		byte[] data = null;
		Cursor cursor = null;
		try {
			cursor = database.query(table, new String[]{"data"}, "id = ?", new String[]{id}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				data = cursor.getBlob(0);
			}
		} catch (Throwable th) {
			th.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return data;
	}

	/**
	 * Collects every id in cursor order. Errors are printed and whatever was gathered so far is
	 * returned, so the result is never null.
	 */
	public static Vector queryAllIds(SQLiteDatabase database, String table) {
		Vector<String> ids = new Vector<>();
		Cursor cursor = null;
		try {
			cursor = database.query(table, new String[]{"id"}, null, null, null, null, null);
			if (cursor != null) {
				int count = cursor.getCount();
				if (count > 0) {
					for (int i = 0; i < count; i++) {
						if (cursor.moveToPosition(i)) {
							ids.add(cursor.getString(0));
						}
					}
				}
			}
		} catch (Throwable th) {
			th.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ids;
	}

	/**
	 * "data" is left out when data is null. Returns null on a JSON error.
	 */
	public static JSONObject buildResultJson(String status, int serviceId, String data) {
		try {
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("status", status);
			jSONObject.put("serviceId", serviceId);
			if (data != null) {
				jSONObject.put("data", data);
			}
			return jSONObject;
		} catch (JSONException e) {
			BrowserLog.error("Browser SDK", StringUtils.newBuilder("Error generating json result from data string:").append(e.toString()).toString());
			return null;
		}
	}

	public static JSONObject buildStatusJson(String status, int serviceId) {
		try {
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("status", status);
			jSONObject.put("serviceId", serviceId);
			return jSONObject;
		} catch (JSONException unused) {
			return null;
		}
	}

	/**
	 * JSONObject.put with a null value removes the key, so a null data leaves "data" out, as in
	 * buildResultJson.
	 */
	public static JSONObject buildResultJsonWithData(String status, int serviceId, JSONObject data) {
		try {
			JSONObject result = new JSONObject();
			result.put("status", status);
			result.put("serviceId", serviceId);
			result.put("data", data);
			return result;
		} catch (JSONException e) {
			BrowserLog.error("Browser SDK", StringUtils.newBuilder("Error generating json result from data json object:").append(e.toString()).toString());
			return null;
		}
	}

	/**
	 * Copies the screen size from the app state and the client info fields into one flat JSON
	 * object. openUDID and macID are always sent as empty strings. A null field removes its key,
	 * since JSONObject.put with null removes the mapping.
	 */
	public static JSONObject buildClientInfoJson(ClientInfo clientInfo) {
		try {
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("screenHeight", ContextFactory.instance.getAppState().heightPixels);
			jSONObject.put("screenWight", ContextFactory.instance.getAppState().widthPixels);
			jSONObject.put("region", clientInfo.user.region);
			jSONObject.put("buildNumber", clientInfo.app.buildNumber);
			jSONObject.put("locale", clientInfo.user.locale);
			jSONObject.put("programCode", clientInfo.app.programCode);
			jSONObject.put("credentialID", clientInfo.credential.id);
			jSONObject.put("credentialSecret", clientInfo.credential.secret);
			jSONObject.put("audioFormat", clientInfo.media.audioFormat);
			jSONObject.put("version", clientInfo.app.version);
			jSONObject.put("openUDID", "");
			jSONObject.put("userId", clientInfo.user.userId);
			jSONObject.put("min", clientInfo.user.min);
			jSONObject.put("platform", clientInfo.app.platform);
			jSONObject.put("deviceCarrier", clientInfo.app.deviceCarrier);
			jSONObject.put("ssoToken", clientInfo.user.ssoToken);
			jSONObject.put("credentialValue", clientInfo.credential.value);
			jSONObject.put("audioLevel", clientInfo.media.audioLevel);
			jSONObject.put("ptnSource", clientInfo.user.ptnSource);
			jSONObject.put("product", clientInfo.app.product);
			jSONObject.put("eqpin", clientInfo.user.eqpin);
			jSONObject.put("imageType", clientInfo.media.imageType);
			jSONObject.put("device", clientInfo.app.device);
			jSONObject.put("macID", "");
			jSONObject.put("credentialType", clientInfo.credential.type);
			jSONObject.put("guideTone", clientInfo.user.guideTone);
			return jSONObject;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Values 1 to 3 have their own names; 0 and any other value give the Unchanged name.
	 */
	public static String personalPoiStatusName(int value) {
		String name;
		switch (value) {
			case 1:
				name = "PersonalPoiStatus_Added";
				break;
			case 2:
				name = "PersonalPoiStatus_Deleted";
				break;
			case 3:
				name = "PersonalPoiStatus_Updated";
				break;
			default:
				name = "PersonalPoiStatus_Unchanged";
				break;
		}
		return name;
	}

	/**
	 * When the record's first long is 140, its first child is used instead. Only a record whose
	 * first long is 28 is written; any other record, or a null child, leaves jSONObject unchanged.
	 * Coordinates are stored as integers scaled by 100000: 3733000 gives 37.33.
	 */
	public static void putAddressJson(JSONObject jSONObject, ByteReader reader) throws JSONException {
		int index = 0;
		if (reader.getLong(0) == 140L) {
			reader = reader.getChild(0);
		}
		if (reader != null && reader.getLong(0) == 28L) {
			JSONObject location = new JSONObject();
			double latitude = reader.getLong(1) / 100000.0d;
			double longitude = reader.getLong(2) / 100000.0d;
			location.put("latitude", latitude);
			location.put("longitude", longitude);
			jSONObject.put("location", location);
			JSONObject address = new JSONObject();
			address.put("formattedAddress", reader.getString(1));
			address.put("city", reader.getString(2));
			address.put("county", reader.getString(3));
			// index shifts where the remaining fields are read. It stays 0 unless there are at
			// least 7 strings and string 4 is non-empty, in which case it becomes 5. The postal
			// code is then read at index, the country at index + 1, the door number at index + 2,
			// the street at index + 4 and the cross street at index + 5; index + 3 is not read.
			if (reader.stringCount >= 7) {
				String extra = reader.getString(4);
				if (extra != null && extra.length() > 0) {
					index = 5;
				}
			}
			int countryIndex = index + 1;
			address.put("postalCode", reader.getString(index));
			int doorIndex = countryIndex + 1;
			address.put("country", reader.getString(countryIndex));
			address.put("doorNumber", reader.getString(doorIndex));
			int streetIndex = doorIndex + 2;
			int crossStreetIndex = streetIndex + 1;
			address.put("streetName", reader.getString(streetIndex));
			address.put("crossStreetName", reader.getString(crossStreetIndex));
			address.put("county", reader.getString(crossStreetIndex + 1));
			jSONObject.put("address", address);
		}
	}

	/**
	 * Builds an entity JSON from a decoded record. The name comes from string 0, creation and
	 * update times from longs 5 and 6 when there are more than 6 longs, and eventID from long 13
	 * when there are more than 13. "category" is always an empty array. A JSONException leaves the
	 * fields added before it in place.
	 */
	public static JSONObject buildEntityJson(ByteReader reader) {
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject.put("name", reader.getString(0));
			if (reader.longCount > 6) {
				jSONObject.put("createTime", reader.getLong(5));
				jSONObject.put("updateTime", reader.getLong(6));
			}
			if (reader.longCount > 13) {
				jSONObject.put("eventID", reader.getLong(13));
			}
			int categoryCount = (int) reader.getLong(4);
			jSONObject.put("category", new JSONArray());
			int stringCount = reader.stringCount;
			// Long 4 gives a count, and the phone sits that many places after string 4: a count of
			// 2 reads the phone from string 6, when at least 7 strings exist.
			int phoneIndex = categoryCount + 4;
			if (stringCount > phoneIndex) {
				jSONObject.put("phone", reader.getString(phoneIndex));
			}
			// Long 1 chooses where the address is found. Values other than 0 and 2 use the first
			// child directly. Otherwise the first child is used when it is of type 28; if not, its
			// children are scanned, using type-28 children directly and type-30 children through
			// their first child. Later matches overwrite the "location" and "address" keys written
			// by earlier ones.
			if (reader.getLong(1) != 0L && reader.getLong(1) != 2L) {
				putAddressJson(jSONObject, reader.getChild(0));
			} else {
				ByteReader child = reader.getChild(0);
				if (child.getLong(0) == 28L) {
					putAddressJson(jSONObject, child);
				} else {
					for (int i = 0; i < child.childCount; i++) {
						ByteReader item = child.getChild(i);
						if (item != null && item.getLong(0) == 28L) {
							putAddressJson(jSONObject, item);
						} else if (item != null && item.getLong(0) == 30L) {
							putAddressJson(jSONObject, item.getChild(0));
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jSONObject;
	}

	/**
	 * Type 199 records give a status from long 2, a basePoiId from string 4 of qualifying
	 * children, and "self" from buildEntityJson. Type 28 records give the Unchanged status and the
	 * address alone as "self". Any other type gives null.
	 */
	public static JSONObject buildPoiResultJson(ByteReader reader) {
		if (reader.getLong(0) == 199L) {
			JSONObject jSONObject = new JSONObject();
			try {
				jSONObject.put("status", personalPoiStatusName((int) reader.getLong(2)));
				if ((reader.getLong(1) == 0L || reader.getLong(1) == 2L) && reader.getChild(0) != null) {
					ByteReader child = reader.getChild(0);
					for (int i = 0; i < child.childCount; i++) {
						ByteReader item = child.getChild(i);
						// When several qualifying children exist, the last one's id wins. A string
						// 4 that is not a number throws NumberFormatException out of this method,
						// since only JSONException is caught.
						if (item != null && item.getLong(0) == 30L && item.stringCount > 4) {
							jSONObject.put("basePoiId", Long.parseLong(item.getString(4)));
						}
					}
				}
				jSONObject.put("self", buildEntityJson(reader));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jSONObject;
		}
		if (reader.getLong(0) == 28L) {
			JSONObject jSONObject2 = new JSONObject();
			try {
				jSONObject2.put("status", personalPoiStatusName(0));
				JSONObject jSONObject3 = new JSONObject();
				putAddressJson(jSONObject3, reader);
				jSONObject2.put("self", jSONObject3);
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
			return jSONObject2;
		}
		return null;
	}

	/**
	 * A null activity is ignored; otherwise a short toast is shown.
	 */
	public static void showToast(Activity activity, String message) {
		if (activity != null) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}

	public static void logAddFavorite(LikeAction likeAction, String displayScreen, String label, double distance) {
		AddFavoriteLog addFavoriteLog = new AddFavoriteLog();
		addFavoriteLog.action = likeAction;
		addFavoriteLog.displayScreen = displayScreen;
		addFavoriteLog.label = label;
		addFavoriteLog.distance = distance;
		AnalyticsLogger.logEvent(addFavoriteLog);
	}

	/**
	 * Same as logAddFavorite, plus the current search id from session preferences.
	 */
	public static void logAddFavoriteWithSearch(LikeAction likeAction, String displayScreen, String label, double distance) {
		AddFavoriteLog addFavoriteLog = new AddFavoriteLog();
		addFavoriteLog.action = likeAction;
		addFavoriteLog.displayScreen = displayScreen;
		addFavoriteLog.label = label;
		addFavoriteLog.distance = distance;
		addFavoriteLog.searchId = SessionPreferences.getInstance().getValue(SessionPreferences.SessionKey.SearchID);
		AnalyticsLogger.logEvent(addFavoriteLog);
	}

	/**
	 * The constructor flag true marks the start event, false the finish event below. A null
	 * listedItems leaves the log's count at its default.
	 */
	public static void logDeletePersonalDataStarted(TouchAction touchAction, Integer listedItems, ResultStatus resultStatus) {
		DeletePersonalDataLog deletePersonalDataLog = new DeletePersonalDataLog(true);
		deletePersonalDataLog.action = touchAction;
		if (listedItems != null) {
			deletePersonalDataLog.numberOfListedItems = listedItems;
		}
		deletePersonalDataLog.status = resultStatus;
		AnalyticsLogger.logEvent(deletePersonalDataLog);
	}

	public static void logDeletePersonalDataFinished(TouchAction touchAction, Integer listedItems, ResultStatus resultStatus) {
		DeletePersonalDataLog deletePersonalDataLog = new DeletePersonalDataLog(false);
		deletePersonalDataLog.action = touchAction;
		if (listedItems != null) {
			deletePersonalDataLog.numberOfListedItems = listedItems;
		}
		deletePersonalDataLog.status = resultStatus;
		AnalyticsLogger.logEvent(deletePersonalDataLog);
	}

	/**
	 * Deletes marks of items with this sync id, then those items, then any marks of the incoming
	 * item id, and finally inserts the item as unchanged. The marks go first because their
	 * subquery needs the Item rows that the second delete removes.
	 */
	public static ROItem replaceItemBySyncId(SQLiteDatabase sQLiteDatabase, String syncId, ROItem rOItem) {
		sQLiteDatabase.delete("ItemMarks", "item_id IN ( SELECT i.item_id FROM Item i where (i.sync_id=?) )", new String[]{syncId});
		sQLiteDatabase.delete("Item", "sync_id = ?", new String[]{syncId});
		sQLiteDatabase.delete("ItemMarks", "item_id = ?", new String[]{rOItem.itemId});
		return SyncStore.createItem(sQLiteDatabase, rOItem, RecordStatus.RECORD_UNCHANGED);
	}

	/**
	 * Points ItemMarks rows that referenced the old marker with this sync id at the incoming
	 * markerId, and only then deletes the old Marker row. The update must run first because its
	 * subquery reads Marker. The new marker is inserted as unchanged and the same object is
	 * returned.
	 */
	public static ROMarker updateMarkerBySyncId(SQLiteDatabase sQLiteDatabase, String syncId, ROMarker rOMarker) {
		String markerId = rOMarker.markerId;
		String[] strArr = new String[1];
		strArr[0] = syncId;
		ContentValues contentValues = new ContentValues();
		contentValues.put("marker_id", markerId);
		long update = (long) sQLiteDatabase.update("ItemMarks", contentValues, "marker_id IN ( SELECT i.marker_id FROM Marker i where (i.sync_id=?) )", strArr);
		DatabaseInitializer.logTrace(SyncStore.class, Level.debug, "updated userMarks rowId: " + update);
		sQLiteDatabase.delete("Marker", "sync_id = ?", new String[]{syncId});
		SyncStore.createMarker(sQLiteDatabase, rOMarker, RecordStatus.RECORD_UNCHANGED);
		return rOMarker;
	}

	/**
	 * Sends a GET to the configured host with userId and appId as query parameters and returns the
	 * "bucketname" field of the UTF-8 JSON body. An empty body, a missing field or any error gives
	 * "".
	 */
	public static String fetchBucketName(String userId, String appId) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(EnvironmentConfig.instance.getHosts().getProperty("NAUTILUS"));
		stringBuilder.append("?userId=");
		stringBuilder.append(userId);
		stringBuilder.append("&appId=");
		stringBuilder.append(appId);
		try {
			HttpResult result = HttpRequester.instance.get(stringBuilder.toString());
			byte[] body = result.body;
			if (body != null && body.length > 0) {
				return new JSONObject(new String(result.body, "utf-8")).getString("bucketname");
			}
		} catch (Exception unused) {
		}
		return "";
	}

	/**
	 * Adds a no-op 0 to 0 animator at the front of the list, lasting as long as the longest delay
	 * plus duration, so the set's own length covers every child. Children of 300 ms after 100 ms
	 * and 500 ms make it 500 ms. The caller's list is changed and must allow add.
	 */
	public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> list) {
		int size = list.size();
		long totalDuration = 0;
		for (int i = 0; i < size; i++) {
			Animator animator = list.get(i);
			long startDelay = animator.getStartDelay();
			totalDuration = Math.max(totalDuration, startDelay + animator.getDuration());
		}
		Animator ofInt = ValueAnimator.ofInt(new int[]{0, 0});
		ofInt.setDuration(totalDuration);
		list.add(0, ofInt);
		animatorSet.playTogether(list);
	}

	/**
	 * Pairs an animation of the widget's RevealInfo toward the target circle with the platform
	 * circular reveal running from the current radius to endRadius. The widget must already hold a
	 * RevealInfo, or IllegalStateException is thrown.
	 */
	public static Animator createCircularRevealAnimator(CircularRevealWidget revealWidget, float centerX, float centerY, float endRadius) {
		ObjectAnimator revealInfoAnimator = ObjectAnimator.ofObject(revealWidget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
				new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius)});
		CircularRevealWidget.RevealInfo revealInfo = revealWidget.getRevealInfo();
		if (revealInfo == null) {
			throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
		}
		float startRadius = revealInfo.radius;
		Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) revealWidget, (int) centerX, (int) centerY, startRadius, endRadius);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(revealInfoAnimator, circularReveal);
		return animatorSet;
	}

	/**
	 * Appends the simple class name, "{" and the identity hash in hex, with no closing brace.
	 * Anonymous classes have an empty simple name, so the part of the full name after the last '.'
	 * is used, such as "Outer$1". A null object appends "null".
	 */
	public static void buildShortClassTag(Object obj, StringBuilder stringBuilder) {
		if (obj == null) {
			stringBuilder.append("null");
		} else {
			String simpleName = obj.getClass().getSimpleName();
			if (simpleName.length() <= 0) {
				simpleName = obj.getClass().getName();
				int lastIndexOf = simpleName.lastIndexOf(46);
				if (lastIndexOf > 0) {
					simpleName = simpleName.substring(lastIndexOf + 1);
				}
			}
			stringBuilder.append(simpleName);
			stringBuilder.append('{');
			stringBuilder.append(Integer.toHexString(System.identityHashCode(obj)));
		}
	}

	/**
	 * A resource id in the attribute is resolved through the context first, which lets themed
	 * color lists resolve. When there is no id, or the context gives null, the TypedArray's own
	 * value is returned, which may be null.
	 */
	public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
		if (typedArray.hasValue(index)) {
			int resourceId = typedArray.getResourceId(index, 0);
			if (resourceId != 0) {
				ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
				ColorStateList colorStateList = context.getColorStateList(resourceId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return typedArray.getColorStateList(index);
	}

	/**
	 * Maps the six tint-mode attribute values listed; any other value returns defaultMode.
	 */
	public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
		switch (value) {
			case 3:
				return PorterDuff.Mode.SRC_OVER;
			case 5:
				return PorterDuff.Mode.SRC_IN;
			case 9:
				return PorterDuff.Mode.SRC_ATOP;
			case 14:
				return PorterDuff.Mode.MULTIPLY;
			case 15:
				return PorterDuff.Mode.SCREEN;
			case 16:
				return PorterDuff.Mode.ADD;
			default:
				return defaultMode;
		}
	}

	/**
	 * Returns 0 when granted, -1 when the permission check fails, and -2 when the permission is
	 * held but its app op is not allowed. Permissions without an app op are decided by the
	 * permission check alone.
	 */
	public static int checkSelfPermission(Context context, String permission) {
		int myPid = android.os.Process.myPid();
		int myUid = android.os.Process.myUid();
		String packageName = context.getPackageName();
		int checkPermission = context.checkPermission(permission, myPid, myUid);
		int result = -1;
		if (checkPermission != -1) {
			String op = AppOpsManager.permissionToOp(permission);
			if (op != null) {
				// With no package name, the first package of this uid is used; no package at all
				// gives -1.
				if (packageName == null) {
					String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
					if (packagesForUid == null || packagesForUid.length <= 0) {
						return result;
					}
					packageName = packagesForUid[0];
				}
				// Any mode other than 0 (allowed) reports -2.
				if (context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName) != 0) {
					return -2;
				}
			}
			result = 0;
		}
		return result;
	}

	/**
	 * Among the ids whose node has an autosuggestIid, the last one wins. Otherwise the node of the
	 * first id is used, which may be null.
	 */
	public static CategoryNode findCategoryNode(List<String> list) {
		CategoryNode node = null;
		if (list != null && list.size() != 0) {
			List categories = CategoryLoader.instance.getCategories(CategoryLoader.CategoryType.all);
			if (categories != null && categories.size() != 0) {
				for (String categoryId : list) {
					CategoryNode found = CategoryNode.findCachedNode(categories, categoryId);
					if (found != null && !TextUtils.isEmpty(found.autosuggestIid)) {
						node = found;
					}
				}
				if (node == null) {
					node = CategoryNode.findCachedNode(categories, list.get(0));
				}
			}
		}
		return node;
	}

	// Merges history and new suggestions and removes duplicated entities and keywords.
	public static ArrayList<OneboxSuggestion> mergeSuggestions(ArrayList<OneboxSuggestion> history, ArrayList<OneboxSuggestion> suggestions) {
		ArrayList<OneboxSuggestion> merged = new ArrayList<>();
		// With new suggestions, the order is: non-keyword history, then suggestions, then keyword
		// history at the end. With only history, it is copied as is; with neither, the result is
		// empty.
		if (suggestions != null) {
			if (history != null) {
				for (OneboxSuggestion suggestion : history) {
					if (suggestion.type != OneboxSuggestion.SuggestionType.keywordHistory) {
						merged.add(suggestion);
					}
				}
			}
			merged.addAll(suggestions);
		} else if (history != null) {
			merged.addAll(history);
		}
		if (suggestions != null && history != null) {
			for (OneboxSuggestion suggestion : history) {
				if (suggestion.type == OneboxSuggestion.SuggestionType.keywordHistory) {
					merged.add(suggestion);
				}
			}
		}
		int i = 0;
		while (i < merged.size()) {
			OneboxSuggestion suggestion = merged.get(i);
			Parcelable data = suggestion.payload;
			boolean currentRemoved = false;
			// For an entity at i, each later suggestion with the same non-null entityId is
			// examined. Home and work entries win over plain ones, and favorites over
			// non-favorites, by removing the current entry; otherwise the later duplicate goes.
			// Favorite history E1 followed by a plain suggestion E1 keeps only the favorite.
			if (data instanceof Entity) {
				Entity entity = (Entity) data;
				for (int j = i + 1; j < merged.size(); j++) {
					OneboxSuggestion other = merged.get(j);
					Parcelable otherData = other.payload;
					if (otherData instanceof Entity) {
						String id = ((Entity) otherData).entityId;
						if (id != null && id.equals(entity.entityId)) {
							OneboxSuggestion.SuggestionType type = suggestion.type;
							// A current home or work entry skips both checks, so every later
							// duplicate of it is removed.
							if (type != OneboxSuggestion.SuggestionType.home && type != OneboxSuggestion.SuggestionType.work) {
								OneboxSuggestion.SuggestionType otherType = other.type;
								if (otherType == OneboxSuggestion.SuggestionType.home || otherType == OneboxSuggestion.SuggestionType.work) {
									merged.remove(i);
									currentRemoved = true;
									break;
								}
								if (type != OneboxSuggestion.SuggestionType.favorite && otherType == OneboxSuggestion.SuggestionType.favorite) {
									merged.remove(i);
									currentRemoved = true;
									break;
								}
							}
							merged.remove(j);
							j--;
						}
					}
				}
			} else if (data instanceof CategoryNode) {
				CategoryNode node = (CategoryNode) data;
				for (int j = i + 1; j < merged.size(); j++) {
					Parcelable otherData = merged.get(j).payload;
					if (otherData instanceof OneboxKeywordItem) {
						OneboxKeywordItem item = (OneboxKeywordItem) otherData;
						// A category removes later keyword items whose keyword equals its display
						// label ignoring case, so "Coffee" drops a keyword "coffee".
						if (node.displayLabel.equalsIgnoreCase(item.keyword)) {
							merged.remove(j);
							j--;
						}
					}
				}
			}
			// i stays put after removing the current entry, so the element that moved into
			// position i is examined next.
			if (!currentRemoved) {
				i++;
			}
		}
		return merged;
	}

	/**
	 * Finds the handlers for two specific packages among the sorted text share targets; a later
	 * match for the same package replaces an earlier one. Items of type ordinal 0 or 1 are kept
	 * only when their handler was found, with resolveInfo filled in. Items of any other type pass
	 * through unchanged and in order.
	 */
	public static ArrayList<ShareItem> filterShareTargets(ArrayList<ShareItem> shareItems, Activity activity) {
		ResolveInfo facebookInfo = null;
		ResolveInfo twitterInfo = null;
		for (ResolveInfo resolveInfo : getShareActivities(activity)) {
			ActivityInfo activityInfo = resolveInfo.activityInfo;
			if (activityInfo.applicationInfo.packageName.equalsIgnoreCase("com.facebook.katana")) {
				facebookInfo = resolveInfo;
				continue;
			}
			if (activityInfo.applicationInfo.packageName.equalsIgnoreCase("com.twitter.android")) {
				twitterInfo = resolveInfo;
			}
		}
		ArrayList<ShareItem> filtered = new ArrayList<>();
		for (ShareItem shareItem : shareItems) {
			int ordinal = shareItem.type.ordinal();
			if (ordinal == 0) {
				if (facebookInfo != null) {
					shareItem.resolveInfo = facebookInfo;
					filtered.add(shareItem);
				}
			} else if (ordinal == 1) {
				if (twitterInfo != null) {
					shareItem.resolveInfo = twitterInfo;
					filtered.add(shareItem);
				}
			} else {
				filtered.add(shareItem);
			}
		}
		return filtered;
	}

	/**
	 * Lists activities that handle a plain-text SEND with the default category, sorted by
	 * PackageLabelComparator; the sorted list itself is returned.
	 */
	public static List<ResolveInfo> getShareActivities(Activity activity) {
		Intent intent = new Intent("android.intent.action.SEND", null);
		intent.addCategory("android.intent.category.DEFAULT");
		intent.setType("text/plain");
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
		Collections.sort(queryIntentActivities, new PackageLabelComparator(packageManager));
		return queryIntentActivities;
	}

	/**
	 * Opens an SMS composer with no recipient and the share text as the body.
	 */
	public static void shareBySms(Activity activity, ShareItem shareItem) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SENDTO");
		intent.setData(Uri.parse("smsto:"));
		intent.putExtra("sms_body", shareItem.text);
		activity.startActivity(intent);
	}

	/**
	 * Sends the text to the exact activity from resolveInfo without setting a MIME type. An empty
	 * subject falls back to the shareTitle string. Nothing happens when resolveInfo or its
	 * activity or application info is missing.
	 */
	public static void shareTextOnly(Activity activity, ShareItem shareItem) {
		Intent intent = new Intent();
		if (!(shareItem.resolveInfo == null || shareItem.resolveInfo.activityInfo == null || shareItem.resolveInfo.activityInfo.applicationInfo == null)) {
			intent.setComponent(new ComponentName(shareItem.resolveInfo.activityInfo.applicationInfo.packageName, shareItem.resolveInfo.activityInfo.name));
			intent.setAction("android.intent.action.SEND");
			String subjectExtra = "android.intent.extra.SUBJECT";
			if (shareItem.subject == null || shareItem.subject.length() <= 0) {
				intent.putExtra(subjectExtra, activity.getResources().getString(R.string.shareTitle));
			} else {
				intent.putExtra(subjectExtra, shareItem.subject);
			}
			intent.putExtra("android.intent.extra.TEXT", shareItem.text);
			activity.startActivity(intent);
		}
	}

	/**
	 * Same as shareTextOnly, except the intent also sets the text/plain type.
	 */
	public static void shareTextWithSubject(Activity activity, ShareItem shareItem) {
		Intent intent = new Intent();
		if (!(shareItem.resolveInfo == null || shareItem.resolveInfo.activityInfo == null || shareItem.resolveInfo.activityInfo.applicationInfo == null)) {
			intent.setComponent(new ComponentName(shareItem.resolveInfo.activityInfo.applicationInfo.packageName, shareItem.resolveInfo.activityInfo.name));
			intent.setAction("android.intent.action.SEND");
			intent.setType("text/plain");
			String subjectExtra = "android.intent.extra.SUBJECT";
			if (shareItem.subject == null || shareItem.subject.length() <= 0) {
				intent.putExtra(subjectExtra, activity.getResources().getString(R.string.shareTitle));
			} else {
				intent.putExtra(subjectExtra, shareItem.subject);
			}
			intent.putExtra("android.intent.extra.TEXT", shareItem.text);
			activity.startActivity(intent);
		}
	}

	/**
	 * Builds an entity whose street name is the formatted coordinates with five decimals and US
	 * symbols. 37.5 and -122.25 give "lat 37.50000, lon -122.25000". The pattern has no required
	 * integer digit, so 0.5 prints as ".50000". The name falls back to that text when none is
	 * given; a null latLon gives null.
	 */
	public static Entity createEntityFromLatLon(LatLon latLon, String name) {
		Entity entity = null;
		if (latLon != null) {
			entity = new Entity();
			Street street = new Street();
			DecimalFormat decimalFormat = new DecimalFormat(".00000", new DecimalFormatSymbols(Locale.US));
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("lat ");
			stringBuilder.append(decimalFormat.format(latLon.lat));
			stringBuilder.append(", lon ");
			stringBuilder.append(decimalFormat.format(latLon.lon));
			street.formattedName = stringBuilder.toString();
			Address address = new Address();
			address.street = street;
			entity.displayAddress = address;
			entity.rooftopGeocode = latLon;
			if (name != null) {
				entity.name = name;
			} else {
				entity.name = street.formattedName;
			}
		}
		return entity;
	}

	/**
	 * Title-cases the first character after each run of whitespace and keeps all other characters
	 * and spacing, so "hello  world" becomes "Hello  World". Null or empty text is returned as is.
	 */
	public static String capitalizeWords(String text) {
		if (text != null && text.length() != 0) {
			StringBuilder stringBuilder = new StringBuilder();
			boolean capitalizeNext = true;
			for (int i = 0; i < text.length(); i++) {
				char charAt = text.charAt(i);
				if (Character.isWhitespace(charAt)) {
					stringBuilder.append(charAt);
					capitalizeNext = true;
				} else if (capitalizeNext) {
					stringBuilder.append(Character.toTitleCase(charAt));
					capitalizeNext = false;
				} else {
					stringBuilder.append(charAt);
				}
			}
			text = stringBuilder.toString();
		}
		return text;
	}

	public static boolean isUserUnlocked(Context context) {
		return context.getSystemService(UserManager.class).isUserUnlocked();
	}

	/**
	 * Animates a PointF property of t along the path; the null converter means the path's points
	 * are set on the property directly.
	 */
	public static <T> ObjectAnimator createPathAnimator(T t, Property<T, PointF> property, android.graphics.Path path) {
		return ObjectAnimator.ofObject(t, property, null, path);
	}

	/**
	 * Reads the whole stream into growing chunks and joins them with joinByteChunks.
	 * highestOneBit(0) is 0, so the first chunk is 128 bytes. Chunks grow fourfold below 4096 and
	 * twofold from there: 128, 512, 2048, 8192, 16384.
	 */
	public static byte[] readStreamFully(InputStream inputStream) throws IOException {
		ArrayDeque<byte[]> chunks = new ArrayDeque<>(20);
		int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
		int total = 0;
		// 2147483639 is Integer.MAX_VALUE minus 8, the largest array size the loop allows.
		while (total < 2147483639) {
			int chunkSize = Math.min(bufferSize, 2147483639 - total);
			byte[] chunk = new byte[chunkSize];
			chunks.add(chunk);
			int offset = 0;
			while (offset < chunkSize) {
				int read = inputStream.read(chunk, offset, chunkSize - offset);
				if (read == -1) {
					// At end of stream, exactly total bytes are joined. A 700-byte stream fills
					// 128 and 512, puts 60 into the 2048 chunk, and comes back as one 700-byte
					// array.
					return joinByteChunks(chunks, total);
				}
				offset += read;
				total += read;
			}
			long nextSize = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
			if (nextSize > 2147483647L) {
				bufferSize = Integer.MAX_VALUE;
			} else {
				if (nextSize < -2147483648L) {
					bufferSize = Integer.MIN_VALUE;
					continue;
				}
				bufferSize = (int) nextSize;
			}
		}
		// After reading the cap in full, one more byte means the data cannot fit in one array, so
		// OutOfMemoryError is thrown.
		if (inputStream.read() != -1) {
			throw new OutOfMemoryError("input is too large to fit in a byte array");
		}
		return joinByteChunks(chunks, 2147483639);
	}

	/**
	 * pathIndex must index an existing path. Traffic levels other than those listed get the default
	 * type, and edges without traffic keep EdgeGeometry's initial style. Returns null when the route
	 * has no paths.
	 */
	public static MapLabelSet buildRouteStyle(Route route, int pathIndex) {
		ArrayList<Path> paths = route.paths;
		if (paths != null && !paths.isEmpty()) {
			MapLabelSet routeStyle = new MapLabelSet();
			// One ArrowTurn per segment and one EdgeGeometry per edge, added in order, so the
			// style's indices line up with the path's segments and edges.
			for (GuidanceSegment segment : route.paths.get(pathIndex).getSegments()) {
				MapLabelSet.ArrowTurn segmentStyle = new MapLabelSet.ArrowTurn();
				for (Edge edge : segment.edges) {
					MapLabelSet.EdgeGeometry edgeStyle = new MapLabelSet.EdgeGeometry();
					edgeStyle.points.addAll(edge.polyline);
					TrafficFlow trafficFlow = edge.trafficFlow;
					if (trafficFlow != null) {
						int level = trafficFlow.trafficLevel;
						if (level == 1) {
							edgeStyle.style = MapLabelSet.EdgeGeometry.EdgeStyle.eEdgeStyle_Closed;
						} else if (level == 3) {
							edgeStyle.style = MapLabelSet.EdgeGeometry.EdgeStyle.eEdgeStyle_Congested;
						} else if (level == 5) {
							edgeStyle.style = MapLabelSet.EdgeGeometry.EdgeStyle.eEdgeStyle_SlowSpeed;
						} else if (level == 7) {
							edgeStyle.style = MapLabelSet.EdgeGeometry.EdgeStyle.eEdgeStyle_FreeFlow;
						} else {
							edgeStyle.style = MapLabelSet.EdgeGeometry.EdgeStyle.eEdgeStyle_Default;
						}
					}
					segmentStyle.edges.add(edgeStyle);
				}
				routeStyle.arrowTurns.add(segmentStyle);
			}
			return routeStyle;
		}
		return null;
	}

	/**
	 * Requires the entity service configuration, otherwise IllegalStateException is thrown.
	 * Returns the details when the status is OK, Updated or PartialSuccess; a missing status or
	 * any other code gives null.
	 */
	public static ArrayList<EntityDetail> fetchEntityDetails(ArrayList<String> entityIds) {
		EntityDetailRequest entityDetailRequest = new EntityDetailRequest();
		entityDetailRequest.context = ContextFactory.instance.buildServiceContext("syncEntity");
		entityDetailRequest.entityIds = entityIds;
		if (EntityConfigHolder.instance.entityProperties == null) {
			throw new IllegalStateException("entity service configuration is null, and please init().");
		}
		EntityDetailResponse response = EntityServiceClient.INSTANCE.fetchEntityDetail(entityDetailRequest);
		ServiceStatus status = response.status;
		if (status != null) {
			int code = status.status;
			if (code == StatusCode.OK.value() || code == StatusCode.Updated.value()
					|| code == StatusCode.PartialSuccess.value()) {
				return response.details;
			}
		}
		return null;
	}

	// Requests entity details in batches of 20 ids.
	public static ArrayList<EntityDetail> fetchEntityDetailsBatched(List<String> list) {
		ArrayList<EntityDetail> details = new ArrayList<>();
		ArrayList<String> batch = new ArrayList<>();
		// Any failed batch throws away everything fetched so far and returns null. 45 ids go out
		// as batches of 20, 20 and 5.
		for (String id : list) {
			batch.add(id);
			if (batch.size() >= 20) {
				ArrayList<EntityDetail> fetched = fetchEntityDetails(batch);
				if (fetched == null) {
					details.clear();
					batch.clear();
					return null;
				}
				for (EntityDetail detail : fetched) {
					details.add(detail);
				}
				batch.clear();
			}
		}
		// Sends the remaining ids that did not fill a batch of 20.
		if (batch.size() > 0) {
			ArrayList<EntityDetail> fetched = fetchEntityDetails(batch);
			if (fetched == null) {
				details.clear();
				batch.clear();
				return null;
			}
			for (EntityDetail detail : fetched) {
				details.add(detail);
			}
		}
		return details;
	}

	/**
	 * Leaves out empty or null trigger and action values instead of logging empty strings.
	 */
	public static void logAddToCartEvent(String trigger, String action) {
		Bundle bundle = new Bundle();
		if (!TextUtils.isEmpty(trigger)) {
			bundle.putString("trigger", trigger);
		}
		if (!TextUtils.isEmpty(action)) {
			bundle.putString("action", action);
		}
		FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("AddToCartEvent", bundle);
	}

	/**
	 * On success, the current subscription and its offer are required; if either is missing,
	 * nothing is logged. On failure, only the saved offer code is added when present. Both paths
	 * add currency "USD" and the success flag.
	 */
	public static void logSoftwareUpdate(boolean z) {
		Bundle bundle = new Bundle();
		if (z) {
			TnSubscription subscription = SessionStore.instance.getCurrentSubscription();
			if (subscription == null) {
				return;
			}
			TnOffer tnOffer = subscription.offer;
			if (tnOffer == null) {
				return;
			}
			TnPayPeriod tnPayPeriod = tnOffer.payPeriod;
			String renewalCycle;
			if (tnPayPeriod != null) {
				// Pay-period unit ordinal 0 gives DAILY, 2 MONTHLY and 3 ANNUAL; ordinal 1 and any
				// other give an empty cycle.
				int ordinal = tnPayPeriod.unit.ordinal();
				if (ordinal == 0) {
					renewalCycle = SubscriptionPeriod.DAILY.name();
				} else if (ordinal == 2) {
					renewalCycle = SubscriptionPeriod.MONTHLY.name();
				} else if (ordinal == 3) {
					renewalCycle = SubscriptionPeriod.ANNUAL.name();
				} else {
					renewalCycle = "";
				}
			} else {
				renewalCycle = "";
			}
			String priceText = tnOffer.price.value;
			double price = 0.0d;
			if (!TextUtils.isEmpty(priceText)) {
				// An empty price logs 0; a non-numeric price throws NumberFormatException and
				// nothing is logged.
				price = Double.valueOf(priceText);
			}
			OfferType freeType = OfferType.FREE;
			String accountType = freeType.name();
			// Offer level 0 is FREE, 2000 PROMO and 3000 PAID; any other level keeps the FREE
			// default.
			if (tnOffer.level.intValue() == 0) {
				accountType = freeType.name();
			} else if (tnOffer.level.intValue() == 2000) {
				accountType = OfferType.PROMO.name();
			} else if (tnOffer.level.intValue() == 3000) {
				accountType = OfferType.PAID.name();
			}
			bundle.putString("accountType", accountType);
			bundle.putString("planRenewalCycleType", renewalCycle);
			if (!TextUtils.isEmpty(tnOffer.offerCode)) {
				bundle.putString("offerCode", tnOffer.offerCode);
			}
			bundle.putDouble("price", price);
		} else {
			String offerCode = SessionStore.instance.getOfferCode();
			if (!TextUtils.isEmpty(offerCode)) {
				bundle.putString("offerCode", offerCode);
			}
		}
		bundle.putString("currency", "USD");
		bundle.putBoolean("isPurchaseSuccess", z);
		FirebaseAnalytics.getInstance(ContextFactory.instance.getAppState().application).logEvent("SOFTWARE_UPDATE", bundle);
	}

}
