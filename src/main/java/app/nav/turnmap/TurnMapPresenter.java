/*
 * Builds one page per turn from the first path of TurnMapActivity.selectedRoute and shows the
 * pages in a ViewPager. It keeps the arrows, the progress text and the map in step with the
 * selected page. The constructor builds a start page, then one page per guidance segment, and asks
 * for road-name audio along the way. When a swipe settles, the presenter centers the map on the
 * page's point and sets or removes the turnSegment extra on the intent. It then navigates to
 * playRouteAudio, which TurnMapActionHandler carries out.
 */
package app.nav.turnmap;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.events.RouteAnalytics;
import app.analytics.events.UserAction;
import app.config4.RouteFormatter;
import app.datastore.UserSettings;
import app.map.bridge.MapRenderListener;
import app.map.bridge.PickableResult;
import app.map.bridge.ZoomLevelTask;
import app.nav.guidance.NavGuidanceEngine;
import app.nav.guidance.TrafficUpdateHandler;
import nav.jobs.AudioRequestJob;
import app.route.guidance.RouteTurnType;
import app.util.AppUtils;

import com.fenvovel.app.android.uscc.R;
import com.fenvovel.foundation.vo.LatLon;
import com.fenvovel.map.engine.GLMapAnnotation;
import com.fenvovel.map.engine.GLMapSurfaceView;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.scout.module.nav.turnmap.TurnMapActivity;
import com.fenvovel.scout.module.nav.turnmap.TurnSegment;
import com.fenvovel.scout.service.module.entity.vo.Entity;

import java.util.ArrayList;

/**
 * The presenter driving the turn pager and the map of the turn map page.
 */
public class TurnMapPresenter implements MapRenderListener, ViewPager.OnPageChangeListener {

    /**
     * Constructor: Instantiates a new turn map presenter.
     *
     * @param mapActivity the activity.
     */
    public TurnMapPresenter(TurnMapActivity mapActivity) {
        this.activity = mapActivity;

        // guidanceSegments stays null unless the route, its path list and the first path all
        // exist; in that case the pager gets no pages.
        if (TurnMapActivity.selectedRoute != null && TurnMapActivity.selectedRoute.paths != null && TurnMapActivity.selectedRoute.paths.size() > 0 && TurnMapActivity.selectedRoute.paths.get(0) != null) {
            this.guidanceSegments = TurnMapActivity.selectedRoute.paths.get(0).getSegments();
        }

        // create turn segments
        ArrayList<TurnSegment> tmpSegments = new ArrayList<TurnSegment>();
        if (this.guidanceSegments != null) {
            // start point
            String startPointRoadDesc = describeSegment(this.guidanceSegments.get(0));
            // Page 0 is the start page: the first segment's road, the start text and distance 0.
            tmpSegments.add(new TurnSegment(startPointRoadDesc, this.activity.getString(R.string.navTurnDescStart), 0));

            // request audio for road names when they change
            TrafficUpdateHandler streetNameVocalizer = new TrafficUpdateHandler();

            // mid points
            String roadname = "";
            int distFromPrev = 0;
            String distString = "";
            // Segment i becomes page i + 1, so N segments give N + 1 pages counting the start
            // page.
            for (int i = 0; i < this.guidanceSegments.size(); i++) {
                // road name
                if (i < this.guidanceSegments.size() - 1) {
                    roadname = describeSegment(this.guidanceSegments.get(i + 1));
                } else {
                    Entity dest = (Entity) this.activity.getIntent().getParcelableExtra(TurnMapActivity.ExtraKey.destination.name());
                    // Uses the destination's name, or its formatted address, cut at the first
                    // comma: "Main St, Springfield" becomes "Main St".
                    roadname = (dest.name != null && !dest.name.isEmpty()) ? dest.name : AppUtils.formatFullAddress(dest.displayAddress);
                    int commaIndex = roadname.indexOf(",");
                    if (commaIndex != -1) {
                        roadname = roadname.substring(0, commaIndex);
                    }
                }
                // Audio is asked for only when the name changes: for the names A, A, B, two
                // requests are made.
                if (roadname != null && !roadname.isEmpty() && !roadname.equals(streetNameVocalizer.lastSpokenText)) {
                    streetNameVocalizer.lastSpokenText = roadname;
                    AudioRequestJob audioRequestJob = new AudioRequestJob(roadname, true);
                    audioRequestJob.listener = streetNameVocalizer;
                    NavGuidanceEngine.instance.requestResource(audioRequestJob);
                }

                GuidanceSegment segment = this.guidanceSegments.get(i);
                // The cast drops the fraction: 152.9 m becomes 152.
                distFromPrev = (int) segment.lengthInMeter;
                if (distFromPrev > 0) {
                    // The distance uses the user's unit setting and gets the navTurnDescGo text
                    // and a space in front.
                    distString = RouteFormatter.INSTANCE.formatDistance((Application) this.activity.getApplicationContext(), distFromPrev, UserSettings.INSTANCE.getUnitsType());
                    StringBuffer sb = new StringBuffer();
                    sb.append(this.activity.getString(R.string.navTurnDescGo)).append(" ").append(distString);
                    distString = sb.toString();
                }
                RouteTurnType turnType = segment.turnType;
                // create text instruction
                String text = null;
                text = AppUtils.getTurnDescription(turnType, "", roadname, this.activity);

                // The page index i + 1 matches the pager position used in
                // onPageScrollStateChanged.
                TurnSegment turnSgmt = new TurnSegment(text, distString, i + 1, roadname, distFromPrev, turnType);
                tmpSegments.add(turnSgmt);
            }
        }

        ViewPager turnPager = null;
        this.turnSegments = tmpSegments;
        // create fragments to display the pages from segments
        turnPager = (ViewPager) this.activity.findViewById(R.id.directionMap0MiniTurnViewPager);
        // The adapter holds the same list object as turnSegments.
        TurnSegmentAdapter turnSegmentAdapter = new TurnSegmentAdapter(this.activity, this.turnSegments);
        turnPager.setAdapter(turnSegmentAdapter);
        turnPager.setOnPageChangeListener(this);
        this.pager = turnPager;
        // The progress text starts on the first page.
        updateProgressText(0);

        // Audio is triggered on open; the presenter has not set a turnSegment extra, so the action
        // handler plays the bundled clip unless the intent already carries one.
        this.activity.navigateTo(TurnMapActivity.ViewAction.playRouteAudio.name());
    }

    @Override
    public void onPageSelected(int position) {
        // The first page shows the left view instead of the left arrow, and the last page does the
        // same on the right; with 5 pages, position 4 hides the right arrow.
        if (position == 0) {
            this.activity.findViewById(R.id.directionMapLeftArrow).setVisibility(View.GONE);
            this.activity.findViewById(R.id.directionMapLeftView).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.directionMapLeftView).setVisibility(View.GONE);
            this.activity.findViewById(R.id.directionMapLeftArrow).setVisibility(View.VISIBLE);
        }

        if (position + 1 == this.pager.getAdapter().getCount()) {
            this.activity.findViewById(R.id.directionMapRightArrow).setVisibility(View.GONE);
            this.activity.findViewById(R.id.directionMapRightView).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.directionMapRightView).setVisibility(View.GONE);
            this.activity.findViewById(R.id.directionMapRightArrow).setVisibility(View.VISIBLE);
        }
        updateProgressText(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        switch (position) {
            case ViewPager.SCROLL_STATE_IDLE:
                // An idle state within 1000 ms of the last handled one is ignored; lastSwipeTime
                // is updated only when the idle state is handled.
                if (System.currentTimeMillis() - lastSwipeTime > 1000l) {
                    int curSegmentIndex = this.pager.getCurrentItem();
                    TurnSegment currentSegment = ((TurnSegmentAdapter) this.pager.getAdapter()).segments.get(curSegmentIndex);
                    GLMapSurfaceView surfaceView = (GLMapSurfaceView) this.activity.findViewById(R.id.commonMapSurfaceView);
                    LatLon location = null;
                    // Pages 0 to N - 1 center on the first polyline point of the first edge of the
                    // segment with the same index and highlight that index. Page N has no such
                    // segment, so it centers on the destination, clears the highlight and runs a
                    // ZoomLevelTask with N - 1.
                    if (this.guidanceSegments != null && curSegmentIndex < this.guidanceSegments.size()) {
                        location = this.guidanceSegments.get(curSegmentIndex).edges.get(0).polyline.get(0);
                        surfaceView.setHighlightAnnotationId(curSegmentIndex);
                    } else {
                        Entity entity = (Entity) this.activity.getIntent().getParcelableExtra(TurnMapActivity.ExtraKey.destination.name());
                        location = entity.rooftopGeocode;
                        surfaceView.highlightAnnotationId = -1;
                        surfaceView.runOnRenderThread(new ZoomLevelTask(surfaceView, curSegmentIndex - 1));
                    }
                    surfaceView.centerOn(location);
                    // Page 0 removes the extra so the action handler plays the bundled clip; any
                    // other page hands its TurnSegment to the guidance service.
                    if (curSegmentIndex == 0) {
                        this.activity.getIntent().removeExtra(TurnMapActivity.ExtraKey.turnSegment.name());
                    } else {
                        this.activity.getIntent().putExtra(TurnMapActivity.ExtraKey.turnSegment.name(), this.turnSegments.get(curSegmentIndex));
                    }
                    this.activity.navigateTo(TurnMapActivity.ViewAction.playRouteAudio.name());
                    lastSwipeTime = System.currentTimeMillis();
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                // Each settling swipe logs a scroll event for the selected route index, or 0 if
                // the intent has none.
                int selectedRouteIndex = this.activity.getIntent().getIntExtra(TurnMapActivity.ExtraKey.selectedRouteIndex.name(), 0);
                RouteAnalytics.logStaticNavDirection(UserAction.SCROLL, selectedRouteIndex);
                break;
        }
    }

    /**
     * Falls back to the commonUnknownRoad string when the segment's road name is null or blank.
     */
    public final String describeSegment(GuidanceSegment nextSegment) {
        String roadname = AppUtils.getSegmentRoadName(nextSegment);
        if (roadname == null || roadname.trim().isEmpty()) {
            roadname = this.activity.getString(R.string.commonUnknownRoad);
        }

        return roadname;
    }

    /**
     * Position 2 with 7 pages gives "3 <navStaticMapOfText> 7"; if the layout has no progress
     * view, nothing changes.
     */
    public final void updateProgressText(int position) {
        // update progress text
        TextView progress = (TextView) this.activity.findViewById(R.id.directionMapProgressTextView);
        if (progress != null) {
            StringBuffer progressText = new StringBuffer();
            progressText.append(String.valueOf(position + 1)).append(" ").append(this.activity.getString(R.string.navStaticMapOfText))
                    .append(" ").append(String.valueOf(this.pager.getAdapter().getCount()));
            progress.setText(progressText.toString());
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onTilt(float angle) {
        // Posts to the UI thread a ViewportUpdateTask built with zoomOnUpdate false and the tilt
        // angle as its zoom value.
        this.activity.runOnUiThread(new ViewportUpdateTask(this, false, angle));
    }

    @Override
    public void onScale(double scale) {
    }

    @Override
    public void onGesture(GLMapSurfaceView.MapGesture gesture) {

    }

    @Override
    public boolean onAnnotationTap(GLMapAnnotation.TouchEvent event, PickableResult result, GLMapAnnotation annotation) {
        return false;
    }

    @Override
    public void onRenderState(GLMapSurfaceView.RenderStage state) {

    }

    /**
     * The activity.
     */
    public TurnMapActivity activity;

    public ViewPager pager;

    /**
     * Null when the selected route has no usable first path.
     */
    public ArrayList<GuidanceSegment> guidanceSegments = null;

    /**
     * The list shown by the pager, indexed by page position.
     */
    public ArrayList<TurnSegment> turnSegments = null;

    /**
     * Starts at 0, so the first idle event after opening is always handled.
     */
    public long lastSwipeTime = 0L;

    /**
     * FragmentStatePagerAdapter creates fragments on demand and may destroy them and keep their
     * saved state, which is why TurnSegmentFragment also saves its segment.
     */
    public class TurnSegmentAdapter extends FragmentStatePagerAdapter {
        public ArrayList<TurnSegment> segments = null;
        public TurnSegmentAdapter(TurnMapActivity activity, ArrayList<TurnSegment> segments) {
            super(activity.getSupportFragmentManager());
            this.segments = segments;
        }
        @Override
        public int getCount() {
            return this.segments.size();
        }
        @Override
        public Fragment getItem(int i) {
            // The segment is handed over through a field, not fragment arguments;
            // onSaveInstanceState keeps it across recreation.
            TurnSegment segment = this.segments.get(i);
            TurnSegmentFragment tsf =  new TurnSegmentFragment();
            tsf.segment = segment;
            tsf.setRetainInstance(true);
            return tsf;
        }
    }
}
