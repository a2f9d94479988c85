/*
 * Serves vector tiles and routes from a native embedded map engine called through JNI, as one
 * implementation of MapService. Each working entry point first calls ensureInitialized, which
 * loads the native library and starts the engine, then records success in the initialized flag.
 * For a route, the request is translated into a RouteRequest2 protobuf and handed to the native
 * Directions call as bytes. The RouteStatus bytes that come back are turned into Route objects
 * through toGuidanceSegment and toRoadNames. Tile bytes are parsed as a Document so that tiles
 * without content come back as null, and any failure in either path is rethrown as
 * MapServiceException after the elapsed time is logged.
 */
package app.cloud.map;

import app.log.Category;
import app.log.Level;
import app.log.Module;
import app.log.Logger;
import app.route.guidance.HighlightType;
import app.route.guidance.LanePattern;
import app.route.guidance.ResultCode;
import app.route.guidance.RoadClass;
import app.route.guidance.RouteFeature;
import app.route.guidance.RouteType;
import app.proto.messages.AreaProto.Document;
import app.route.proto.ServiceStatusProto;
import app.route.proto.ServiceStatusProto.Container;
import app.route.proto.ServiceStatusProto.DisplayConfig;
import app.route.proto.ServiceStatusProto.EdgeInfo;
import app.route.proto.ServiceStatusProto.Flag;
import app.route.proto.ServiceStatusProto.HighlightOptions;
import app.route.proto.ServiceStatusProto.Item2;
import app.route.proto.ServiceStatusProto.Location2;
import app.route.guidance.proto.v4.Guidance.Mode;
import app.route.proto.ServiceStatusProto.Options;
import app.route.proto.ServiceStatusProto.Overview;
import app.route.proto.ServiceStatusProto.PackedInts;
import app.route.proto.ServiceStatusProto.Partial;
import app.route.proto.ServiceStatusProto.Preferences;
import app.route.proto.ServiceStatusProto.RouteRequest2;
import app.route.proto.ServiceStatusProto.RouteStatus;
import app.route.proto.ServiceStatusProto.SpeedPreference;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.fenvovel.app.android.jni.EmbeddedMapJNI;
import com.fenvovel.foundation.vo.Address;
import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.foundation.vo.ServiceStatus;
import com.fenvovel.foundation.vo.Street;
import com.fenvovel.map.vo.BuildingBlockRequest;
import com.fenvovel.map.vo.Edge;
import com.fenvovel.map.vo.GuidanceSegment;
import com.fenvovel.map.vo.LaneInfo;
import com.fenvovel.map.vo.Location;
import com.fenvovel.map.vo.Name;
import com.fenvovel.map.vo.Path;
import com.fenvovel.map.vo.RoadName;
import com.fenvovel.map.vo.Route;
import com.fenvovel.map.vo.RouteInfo;
import com.fenvovel.map.vo.RouteRequest;
import com.fenvovel.map.vo.RouteResponse;
import com.fenvovel.map.vo.SegementRoadName;
import com.fenvovel.map.vo.TurnInfo;
import com.fenvovel.map.vo.VectorMapRequest;
import com.fenvovel.map.vo.VectorTileResponseInPB;
import com.fenvovel.proto.common.Country;
import com.fenvovel.proto.common.LatLon;
import com.fenvovel.proto.common.LatLonOrBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EmbeddedMapRouter extends MapService {
	/**
	 * Shared instance used by the facade; the initialized flag and the synchronized methods belong
	 * to this object, so all callers share one engine setup.
	 */
	public static final EmbeddedMapRouter INSTANCE = new EmbeddedMapRouter();

	/**
	 * Set only by ensureInitialized from the native Initialize result; while it is false, every
	 * call repeats the library load and the engine initialization.
	 */
	public boolean initialized;

	@Override
	public byte[] getVectorMapData(VectorMapRequest request, boolean cacheOnly) throws MapServiceException {
		// With cacheOnly set, returns null before any timing or initialization happens; the facade
		// treats null as no data and may then ask the cloud service.
		if (cacheOnly) return null;
		long timeStart = System.currentTimeMillis();
		try {
			ensureInitialized();

			// The native call takes the tile row, the zoom and the tile column in that order; a
			// null result means the engine has no tile.
			byte[] data = EmbeddedMapJNI.VectorTile(request.tileY, request.zoom, request.tileX);

			VectorTileResponseInPB res = new VectorTileResponseInPB();
			ServiceStatus status = new ServiceStatus();

			if (data == null) {
				status.status = ResultCode.NoContent.value();
			} else {
				status.status = ResultCode.Ok.value();
				res.tileData = data;
				// parse the tile once so empty tiles can be reported as no content
				if (res.styleInfo == null) {
					// A parse failure is only logged as a warning; styleInfo stays null, so the
					// tile falls into the no-content branch below.
					try {
						res.styleInfo = Document.parseFrom(data);
					} catch (InvalidProtocolBufferException e) {
						Logger.Holder.instance.logThrowable(Module.maps, Category.trace, Level.warn, null,
								res.getClass().getName(), "getVectorMapTile", e);
					}
				}
				Document doc = res.styleInfo;
				// A tile counts as content only if at least one of these four collections is
				// non-empty; then the re-serialized Document replaces the raw bytes, otherwise
				// tileData becomes null, just as for a missing tile.
				if (doc != null && (doc.links.size() != 0 || doc.tags.size() != 0
						|| doc.attachments.size() != 0 || doc.nodes.size() != 0)) {
					status.status = ResultCode.Ok.value();
					res.tileData = doc.toByteArray();
				} else {
					status.status = ResultCode.NoContent.value();
					res.tileData = null;
				}
			}
			res.status = status;
			// Only the bytes reach the caller; the status set above stays on this local response
			// object.
			return res.tileData;
		} catch (Throwable t) {
			// Wraps every failure, including errors during native loading or initialization, so
			// callers handle a single exception type.
			throw new MapServiceException(t);
		} finally {
			logTrace(getClass(), Level.debug, "finish vectorTileBatchRequest request to embedded, and cost time is " + (System.currentTimeMillis() - timeStart));
		}
	}

	@Override
	public byte[] getBuildingBlockData(BuildingBlockRequest request, boolean cacheOnly) {
		return null;
	}

	@Override
	public synchronized RouteResponse getRoute(RouteRequest request) throws MapServiceException {
		long timeStart = System.currentTimeMillis();

		try {
			ensureInitialized();

			RouteRequest2.Builder b = RouteRequest2.newBuilder();
			SpeedPreference speedPreference = SpeedPreference.FASTEST;
			// the travel mode's position selects the engine's speed preference
			switch (request.travelMode.ordinal()) {
				case 0:
					speedPreference = SpeedPreference.FASTEST;
					break;
				case 1:
					speedPreference = SpeedPreference.SHORTEST;
					break;
				case 2:
					speedPreference = SpeedPreference.PEDESTRIAN;
					break;
				case 3:
					speedPreference = SpeedPreference.ECO;
					break;
			}
			b.setSpeedPreference(speedPreference);
			b.setOrigin(toProtoLocation(request.origin));
			b.setDestination(toProtoLocation(request.destination));
			b.setMaxResults(request.speed);
			b.setPriorityLevel(request.accuracy);
			b.setMaxAlternatives(request.heading);
			Preferences.Builder pb = Preferences.newBuilder();
			pb.setIncludeTraffic(request.includeTraffic);
			pb.setAllowUturns(request.allowUturns);
			pb.setIncludeTolls(request.includeTolls);
			pb.setOptimizeRoute(request.optimizeRoute);
			b.setVehicle(pb.build());
			// Without routeOption the preferences field stays unset.
			if (request.routeOption != null) {
				Options.Builder avoidOptionsBuilder = Options.newBuilder();
				avoidOptionsBuilder.setAvoidUnpaved(request.routeOption.avoidLanes);
				avoidOptionsBuilder.setAvoidFerries(request.routeOption.avoidFerries);
				avoidOptionsBuilder.setAvoidTolls(request.routeOption.avoidCarpool);
				avoidOptionsBuilder.setEnableTraffic(request.routeOption.avoidTunnels);
				avoidOptionsBuilder.setUseTurnInstructions(request.routeOption.avoidDirt);
				avoidOptionsBuilder.setOptimizeDistance(request.routeOption.avoidHighways);
				avoidOptionsBuilder.setAvoidHighways(request.routeOption.avoidTolls);
				avoidOptionsBuilder.setOptimizeTime(request.routeOption.avoidSeasonal);
				avoidOptionsBuilder.setIncludeTolls(request.routeOption.avoidUturns);
				// Each id list is copied element by element and an empty list adds nothing; the
				// isEmpty calls require the lists themselves to be non-null.
				if (!request.routeOption.includeIds.isEmpty()) {
					for (String v : request.routeOption.includeIds) {
						String value = String.valueOf(v);
						avoidOptionsBuilder.addExcludedRoadIds(value);
					}
				}
				if (!request.routeOption.preferIds.isEmpty()) {
					for (String v : request.routeOption.preferIds) {
						String value = String.valueOf(v);
						avoidOptionsBuilder.addPreferredRoads(value);
					}
				}
				if (!request.routeOption.avoidTags.isEmpty()) {
					for (String v : request.routeOption.avoidTags) {
						// A null tag throws NullPointerException here, which the outer catch turns
						// into MapServiceException; in the id lists, String.valueOf turns a null
						// element into the text "null" instead.
						Objects.requireNonNull(v);
						avoidOptionsBuilder.addAvoidRoadClasses(v);
					}
				}
				if (!request.routeOption.excludeIds.isEmpty()) {
					for (String v : request.routeOption.excludeIds) {
						String value = String.valueOf(v);
						avoidOptionsBuilder.addExcludedAreas(value);
					}
				}
				b.setPreferences(avoidOptionsBuilder.build());
			}

			// Waypoints become stops in their list order, separate from the origin and destination
			// set above.
			for (Location l : request.waypoints) {
				ServiceStatusProto.Location3 stop = toProtoLocation(l);
				b.addStops(stop);
			}

			byte[] data = EmbeddedMapJNI.Directions(b.build().toByteArray());
			RouteResponse routeResponse = new RouteResponse();
			routeResponse.responseSource = BaseServiceResponse.ResponseSource.embedded;
			ServiceStatus status = new ServiceStatus();
			// A null reply gives RouteNotFound with no routes, and resultElapsedTime is left
			// unset.
			if (data == null) {
				status.status = ResultCode.RouteNotFound.value();
				routeResponse.status = status;
			} else {
				// buildPartial lets the check below report missing required fields as an
				// InvalidProtocolBufferException; malformed bytes already make mergeFrom throw
				// that exception.
				RouteStatus parser = RouteStatus.newBuilder().mergeFrom(data).buildPartial();
				if (!parser.isInitialized()) {
					throw new UninitializedMessageException(parser).asInvalidProtocolBufferException();
				}
				if (parser.getEntriesCount() > 0) {
					for (int i = 0; i < parser.getEntriesCount(); ++i) {
						Partial partial = parser.getEntries(i);
						Overview overview = partial.getLocation();
						Route route = new Route();
						RouteInfo routeInfo = new RouteInfo();
						routeInfo.name = overview.getName();
						routeInfo.summary = overview.getSummary();
						routeInfo.weight = overview.getWeight();
						routeInfo.level = overview.getLevel();
						routeInfo.priority = overview.getPriority();
						route.routeInfo = routeInfo;

						// j numbers the segments from 0 in the engine's order and is also passed
						// to toGuidanceSegment, so each edge's sequence number encodes the
						// position of its segment.
						int j = 0;
						for (Location2 l : partial.getSegmentsList()) {
							GuidanceSegment segment = toGuidanceSegment(l, j);
							segment.segmentIndex = j;
							route.segments.add(segment);
							j += 1;
						}

						// Each PackedInts entry becomes one path whose segment indices are copied
						// as given; with no entries, a single path covers every segment in order,
						// so three segments give indices 0, 1, 2.
						if (partial.getPointsCount() > 0) {
							for (PackedInts ints : partial.getPointsList()) {
								Path path = new Path(route);
								for(int v:ints.getValuesList()){
									path.segmentIndices.add(v);
								}
								route.paths.add(path);
							}
						} else {

							Path path = new Path(route);
							for (int k = 0; k < route.segments.size(); ++k)
								path.segmentIndices.add(k);

							route.paths.add(path);
						}

						routeResponse.routes.add(route);
					}
					// Ok is set once at least one entry was converted; a reply with zero entries
					// is treated the same as a missing reply.
					status.status = ResultCode.Ok.value();
				} else {
					status.status = ResultCode.RouteNotFound.value();
				}
				routeResponse.status = status;
				routeResponse.resultElapsedTime = System.currentTimeMillis() - timeStart;
			}
			return routeResponse;
		} catch (Throwable t) {
			throw new MapServiceException(t);
		} finally {
			logTrace(getClass(), Level.debug, "finish direction request to embedded, and cost time is " + (System.currentTimeMillis() - timeStart));
		}
	}

	/**
	 * Converts one engine segment into a GuidanceSegment: turn details, road names, sign post,
	 * turn type, edges, lanes and warnings. index is the segment's position in its route and is
	 * used to build each edge's sequence number.
	 */
	public final GuidanceSegment toGuidanceSegment(Location2 l, int index) {
		GuidanceSegment segment = new GuidanceSegment();
		segment.language =l.getDescription();
		segment.leftSideDrive=l.getEnabled();
		segment.lengthInMeter=l.getScore();
		DisplayConfig displayConfig = l.getLocation();
		if(displayConfig!=null){
			TurnInfo turnInfo = new TurnInfo();
			// Road types are looked up by their protobuf enum numbers; turnInfo has to be filled
			// here because the turn type below reads its from and to road types.
			turnInfo.fromRoadType = RoadClass.valueOf(displayConfig.getPrimaryType().getNumber());
			turnInfo.toRoadType =  RoadClass.valueOf(l.getLocation().getSecondaryType().getNumber());
			turnInfo.nthTurn = l.getLocation().getTileSize();
			turnInfo.nthTurnDistances=l.getLocation().getCoordinatesList();
			turnInfo.radiusInMeter = l.getLocation().getMinZoom();
			turnInfo.targetNumber = l.getLocation().getMaxZoom();

			segment.turnInfo = turnInfo;
		}

		// hasSchedule tests field presence, so roadName stays null when the engine sent no names.
		if (l.hasSchedule()) {
			SegementRoadName roadName = new SegementRoadName();

			List<RoadName> alternateNames= toRoadNames(l.getSchedule().getAlternateNamesList());
			roadName.alternateNames.addAll(alternateNames);

			List<RoadName> officialNames= toRoadNames(l.getSchedule().getOfficialNamesList());
			roadName.officialNames.addAll(officialNames);

			List<RoadName> routeNames= toRoadNames(l.getSchedule().getRouteNumbersList());
			roadName.routeNumbers.addAll(routeNames);
			segment.roadName = roadName;
		}

		Container container = l.getOptions();
		if (container != null) {
			com.fenvovel.map.vo.SignPost signPost = new com.fenvovel.map.vo.SignPost();

			Name nameVo = new Name();
			nameVo.text = container.getOptions().getText();
			nameVo.phoneme = container.getOptions().getPhoneme();
			signPost.exitLabel = nameVo;

			for (int i = 0; i < container.getEntriesCount(); ++i) {
                Name placeName = new Name();
                placeName.text = container.getEntries(i).getText();
                placeName.phoneme = container.getEntries(i).getPhoneme();
                signPost.placeNames.add(placeName);
            }

            List<RoadName> signNames= toRoadNames(container.getExtrasList());
            signPost.officialNames.addAll(signNames);

			segment.signPost = signPost;
		}

		// The engine mode is matched to the guidance Mode by constant name, so both enums need a
		// constant with the same name, or valueOf throws IllegalArgumentException.
		Mode mode = Mode.valueOf(l.getMode().name());
		segment.turnType = segment.resolveTurnType(mode,segment.turnInfo.fromRoadType,segment.turnInfo.toRoadType);
		int j = 0;

		for (EdgeInfo edge : l.getAttributesList()) {
			Edge edgeVo = new Edge();
			// The int cast truncates, so a fractional scale of 12.9 gives a length of 12.
			edgeVo.lengthInMeter = (int) edge.getScale();
            for (String val : edge.getValuesList()) {
                try {
                    edgeVo.mapEdgeIds.add(val);
                } catch (NumberFormatException e) {
                    logTrace(getClass(), Level.error, "edge id invalid");
                }
            }
			// The edge geometry arrives as an encoded polyline string in the label and is decoded
			// into points by Edge.decodePolyline.
			edgeVo.polyline = Edge.decodePolyline(edge.getLabel());
			edgeVo.speedLimitInKph = (int) edge.getStartTime();
			edgeVo.trafficId = edge.getUnit();
			edgeVo.travelSpeedInMps = edge.getEndTime();
			// The road type is looked up by enum number and falls back to RT_UNKNOWN when the
			// getter yields null.
			edgeVo.roadType = edge.getRenderType()==null?RouteType.RT_UNKNOWN:RouteType.valueOf(edge.getRenderType().getNumber());
			edgeVo.turnCostInSecond = edge.getCount();
			// Gives a route-wide ordering of edges: the fourth edge (j = 3) of segment 2 gets
			// 20003. The ordering stays unique while a segment has fewer than 10000 edges.
			edgeVo.sequence = 10000 * index + j;
			segment.edges.add(edgeVo);
			j += 1;
		}

		for(HighlightOptions o:l.getPhotosList()){
			LaneInfo laneInfo = new LaneInfo();
			// Lane highlight and pattern are matched to the guidance enums by protobuf number, not
			// by name.
			laneInfo.highlight = HighlightType.valueOf(o.getHighlight().getNumber());
			laneInfo.pattern = LanePattern.valueOf(o.getLinePosition().getNumber());
			laneInfo.preferred = o.getEnabled();
			segment.laneInfos.add(laneInfo);
		}

		for(Flag f:l.getFlagsList()){
			// Warnings are matched by ordinal, so Flag and RouteFeature must declare their
			// constants in the same order; an ordinal beyond RouteFeature's range throws
			// ArrayIndexOutOfBoundsException.
			RouteFeature feature = RouteFeature.values()[f.ordinal()];
			segment.warnings.add(feature);
		}

		return segment;
	}

	/**
	 * Builds one RoadName per item, keeping their order; an empty list gives an empty list. A
	 * missing name or value becomes empty text and phoneme rather than null.
	 */
	public final List<RoadName> toRoadNames(List<Item2> list){
		List<RoadName> names=new ArrayList<RoadName>();
		for(Item2 item:list){
			RoadName roadName =new RoadName();

			Name name_=new Name();
			name_.text=item.hasName()?item.getName().getText():"";
			name_.phoneme=item.hasName()?item.getName().getPhoneme():"";

			Name value_=new Name();
			value_.text=item.hasValue()?item.getValue().getText():"";
			value_.phoneme=item.hasValue()?item.getValue().getPhoneme():"";

			roadName.name=name_;
			// The item's value part becomes the short name.
			roadName.shortName=value_;

			names.add(roadName);
		}
		return names;
	}

	/**
	 * Synchronized, so concurrent first calls cannot load the engine twice. If Initialize returns
	 * false, the next call runs the whole sequence again, including loadSoFile.
	 */
	public final synchronized void ensureInitialized() {

		if (initialized) return;

		String configPath = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.embedded.configPath");
		String dataPath = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.embedded.dataPath");
		String loadSoFilePath = MapCacheManager.INSTANCE.serviceConfig.getProperty("service.map.embedded.loadSoPath");
		logTrace(getClass(), Level.info, "config path: " + configPath);
		logTrace(getClass(), Level.info, "data path: " + dataPath);
		logTrace(getClass(), Level.info, "loadSoFile path: " + loadSoFilePath);
        // The shared library has to be loaded before Initialize, because Initialize is one of its
        // native methods.
        EmbeddedMapJNI.loadSoFile(loadSoFilePath);
		initialized = EmbeddedMapJNI.Initialize(configPath, dataPath);
	}

	/**
	 * location.position must be non-null, since its coordinates are read unconditionally; the
	 * address is optional, and only its non-null strings are set, because generated protobuf
	 * setters throw on null.
	 */
	public final ServiceStatusProto.Location3 toProtoLocation(Location location) {
		ServiceStatusProto.Location3.Builder b = ServiceStatusProto.Location3.newBuilder();
		LatLon.Builder ll = LatLon.newBuilder();
		ll.setLat(location.position.lat);
		ll.setLon(location.position.lon);
		b.setLocation(ll.build());
		if (location.address != null) {
			Address address = location.address;
			com.fenvovel.proto.common.Address.Builder ab = com.fenvovel.proto.common.Address.newBuilder();
			if (address.city != null) {
				ab.setCity(address.city);
			}
			// address.country must be non-null; US is used when the lookup by value yields null.
			Country country = Country.valueOf(address.country.value());
			ab.setCountry(country == null ? Country.US : country);
			if (address.crossStreet != null) {
				ab.setCrossStreet(toProtoStreet(address.crossStreet));
			}
			if (address.formattedAddress != null) {
				ab.setFormattedAddress(address.formattedAddress);
			}
			if (address.houseNumber != null) {
				ab.setHouseNumber(address.houseNumber);
			}
			if (address.locality != null) {
				ab.setLocality(address.locality);
			}
			if (address.postalCode != null) {
				ab.setPostalCode(address.postalCode);
			}
			if (address.state != null) {
				ab.setState(address.state);
			}
			if (address.suite != null) {
				ab.setSuite(address.suite);
			}
			if (address.street != null) {
				ab.setStreet(toProtoStreet(address.street));
			}
			if (address.subStreet != null) {
				ab.setSubStreet(address.subStreet);
			}
			if (address.subLocality != null) {
				ab.setSubLocality(address.subLocality);
			}
			b.setAddress(ab.build());
		}
		return b.build();
	}

	/**
	 * Copies only the non-null street fields, since protobuf setters reject null; the directions
	 * are added in their collection order.
	 */
	public final com.fenvovel.proto.common.Street toProtoStreet(Street street) {
		com.fenvovel.proto.common.Street.Builder b = com.fenvovel.proto.common.Street.newBuilder();
		if (street.body != null) {
			b.setBody(street.body);
		}
		if (street.formattedName != null) {
			b.setFormattedName(street.formattedName);
		}
		if (street.type != null) {
			b.setType(street.type);
		}
		if (street.directions != null) {
			b.addAllDirs(street.directions);
		}
		return b.build();
	}
}
