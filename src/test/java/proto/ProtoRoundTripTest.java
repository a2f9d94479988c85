package proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.proto.messages.AreaProto;
import app.route.guidance.AreaType;
import app.route.guidance.RoadDirection;
import app.route.guidance.RouteType;
import app.route.guidance.proto.v4.Guidance;
import app.route.proto.ServiceStatusProto;
import com.fenvovel.entity.proto.Entity;
import com.fenvovel.entity.proto.EntitySearchRequest;
import com.fenvovel.entity.proto.EntitySearchResponse;
import com.fenvovel.entity.proto.EntitySearchSubStatus;
import com.fenvovel.entity.proto.EntitySuggestionsResponse;
import com.fenvovel.entity.proto.EntitySuggestionsResult;
import com.fenvovel.entity.proto.QuerySuggestion;
import com.fenvovel.entity.proto.SearchResult;
import com.fenvovel.proto.common.Address;
import com.fenvovel.proto.common.Country;
import com.fenvovel.proto.common.LatLon;
import com.fenvovel.proto.common.Street;
import com.fenvovel.proto.services.Context;
import com.fenvovel.proto.services.InternetConnectionType;
import com.fenvovel.proto.services.NetworkContext;
import com.fenvovel.proto.services.ServiceStatus;
import com.fenvovel.proto.services.TransactionContext;
import com.fenvovel.speech.proto.ExtendedSpeechRecognitionResponse;
import com.fenvovel.speech.proto.NLUResponse;
import com.fenvovel.speech.proto.SpeechRecognitionResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Message;
import java.util.Collections;
import org.junit.Test;

/**
 * writeTo then parseFrom over the message families the jobs use: common and service context,
 * entity search and suggestions, speech recognition and audio, map tiles (AreaProto) and the
 * embedded router's messages. The descriptors are blank, so equality is checked on the bytes and
 * on fields read back.
 */
public class ProtoRoundTripTest {

    private static void assertSameBytes(Message written, Message read) {
        assertEquals(written.toByteString(), read.toByteString());
    }

    @Test
    public void messagesComeBackEqual() throws Exception {
        // common + services
        Address address = Address.newBuilder().setFormattedAddress("1 Main St, Springfield").setHouseNumber("1")
                .setStreet(Street.newBuilder().addAllDirs(Collections.singletonList("N")).setBody("Main").setType("St").build()).setCity("Springfield")
                .setCountry(Country.US).build();
        Address address2 = Address.newBuilder().mergeFrom(address.toByteArray()).build();
        assertSameBytes(address, address2);
        assertEquals(Country.US, address2.getCountry());
        assertEquals("N", address2.getStreet().getDirs(0));

        Context context = Context.newBuilder()
                .setNetworkContext(NetworkContext.newBuilder().setConnectionType(InternetConnectionType.WIFI))
                .setTransactionContext(TransactionContext.newBuilder().setTransactionId("t1").setTransactionTimestamp(1234L))
                .build();
        Context context2 = Context.newBuilder().mergeFrom(context.toByteString()).build();
        assertSameBytes(context, context2);
        assertEquals(InternetConnectionType.WIFI, context2.getNetworkContext().getConnectionType());
        assertEquals(1234L, context2.getTransactionContext().getTransactionTimestamp());

        // entity search and suggestions
        EntitySearchRequest request = EntitySearchRequest.newBuilder().setContext(context).setQuery("coffee")
                .setOffset(0).setLimit(10).setCurrentLocation("37.1,-122.2").build();
        EntitySearchRequest request2 = EntitySearchRequest.newBuilder().mergeFrom(request.toByteArray()).build();
        assertSameBytes(request, request2);
        assertEquals("coffee", request2.getQuery());

        EntitySearchResponse response = EntitySearchResponse.newBuilder()
                .setStatus(ServiceStatus.newBuilder().setStatus(12200).setMessage("ok").build())
                .setSubStatus(EntitySearchSubStatus.values()[0]).setTotalResults(1)
                .addResult(SearchResult.newBuilder().setDistance(120).setScore(0.5)
                        .setEntity(Entity.newBuilder().setEntityId("e1").setDisplayAddress(address)
                                .setRooftopGeocode(LatLon.newBuilder().setLat(1).setLon(2).build()).build()).build())
                .addSuggestion(QuerySuggestion.newBuilder().setQuery("coffee shop").setDisplayLabel("Coffee shop").build())
                .build();
        EntitySearchResponse response2 = EntitySearchResponse.parseFrom(response.toByteArray());
        assertSameBytes(response, response2);
        assertEquals(12200, response2.getStatus().getStatus());
        assertEquals("Springfield", response2.getResult(0).getEntity().getDisplayAddress().getCity());

        EntitySuggestionsResponse suggestions = EntitySuggestionsResponse.newBuilder()
                .addResult(EntitySuggestionsResult.newBuilder().setScore(0.9)
                        .setSuggestion(QuerySuggestion.newBuilder().setQuery("cafe").setDisplayLabel("Cafe").build()).build())
                .build();
        EntitySuggestionsResponse suggestions2 = EntitySuggestionsResponse.parseFrom(suggestions.toByteArray());
        assertSameBytes(suggestions, suggestions2);
        assertEquals("Cafe", suggestions2.getResult(0).getSuggestion().getDisplayLabel());

        // speech
        SpeechRecognitionResponse speech = SpeechRecognitionResponse.newBuilder()
                .setStatus(ServiceStatus.newBuilder().setStatus(200).build()).setLiteral("drive home")
                .setCommand(SpeechRecognitionResponse.Command.DRIVE_HOME)
                .setDialogState(SpeechRecognitionResponse.DialogState.COMPLETE).setTimestamp(99L)
                .setExtendedSpeechRecognitionResponse(ExtendedSpeechRecognitionResponse.newBuilder()
                        .addNluResponses(NLUResponse.newBuilder().setAction(NLUResponse.Action.DRIVE_HOME).build()).build())
                .build();
        SpeechRecognitionResponse speech2 = SpeechRecognitionResponse.newBuilder().mergeFrom(speech.toByteArray()).build();
        assertSameBytes(speech, speech2);
        assertEquals(SpeechRecognitionResponse.Command.DRIVE_HOME, speech2.getCommand());
        assertEquals(NLUResponse.Action.DRIVE_HOME,
                speech2.getExtendedSpeechRecognitionResponse().getNluResponses(0).getAction());

        // map tiles
        AreaProto.Node node = AreaProto.Node.newBuilder()
                .addEntries(AreaProto.ItemGroup.newBuilder().addValues(1000).addValues(2000).addValues(15).addValues(-25))
                .setKind(RouteType.RT_LOCAL).setName("Main St").setCategory(RoadDirection.POSITIVE).build();
        AreaProto.Document.Builder tile = new AreaProto.Document.Builder();
        tile.getNodesFieldBuilder().addMessage(node);
        AreaProto.Document document = tile.buildPartial();
        AreaProto.Document document2 = AreaProto.Document.parseFrom(document.toByteArray());
        assertSameBytes(document, document2);
        AreaProto.Node node2 = document2.nodes.get(0);
        assertEquals(RouteType.RT_LOCAL, node2.kind);
        assertEquals(RoadDirection.POSITIVE, node2.category);
        assertEquals("Main St", node2.getName());
        assertEquals(-25, node2.entries.get(0).valueAt(3));
        // the guidance side's area type for a tile's built-up area code
        assertEquals(AreaType.BK_AREA_BUILTUP, AreaType.valueOf(AreaProto.AreaType.BK_AREA_BUILTUP.getNumber()));

        ByteString.Output raw = ByteString.newOutput();
        CodedOutputStream wire = CodedOutputStream.newInstance(raw);
        wire.writeRawVarint32(10);
        wire.writeRawVarint32(2);
        wire.writeInt32NoTag(3);
        wire.writeInt32NoTag(4);
        wire.writeEnum(2, AreaProto.PointType.PT_ROAD.getNumber());
        wire.writeBytes(3, ByteString.copyFromUtf8("label"));
        wire.writeInt32(5, 12);
        wire.writeMessage(9, AreaProto.ItemGroup.newBuilder().addValues(7).build());
        wire.writeInt64(14, 99L);
        wire.writeInt64(15, 5L);
        wire.flush();
        ByteString attachmentBytes = raw.toByteString();
        AreaProto.Attachment attachment = ((AreaProto.Attachment.Builder) new AreaProto.Attachment.Builder()
                .mergeFrom(attachmentBytes)).buildPartial();
        assertEquals(attachmentBytes, attachment.toByteString());
        assertEquals(AreaProto.PointType.PT_ROAD, attachment.kind);
        assertEquals(7, attachment.extra.valueAt(0));
        assertEquals(2, attachment.packedCodes.size());

        AreaProto.IntPair.Builder pair = new AreaProto.IntPair.Builder();
        pair.mergeFrom(AreaProto.IntPair.defaultInstance);
        AreaProto.IntPairList.Builder pairs = new AreaProto.IntPairList.Builder();
        pairs.getPairsFieldBuilder().addMessage(pair.buildPartial());
        AreaProto.IntPairList config = pairs.buildPartial();
        AreaProto.IntPairList config2 = ((AreaProto.IntPairList.Builder) new AreaProto.IntPairList.Builder()
                .mergeFrom(config.toByteArray())).buildPartial();
        assertSameBytes(config, config2);
        assertEquals(1, config2.pairs.size());

        // embedded router
        ServiceStatusProto.RouteRequest2 route = ServiceStatusProto.RouteRequest2.newBuilder()
                .setOrigin(ServiceStatusProto.Location3.newBuilder().setLocation(LatLon.newBuilder().setLat(1).setLon(2).build()).build())
                .setDestination(ServiceStatusProto.Location3.newBuilder().setLocation(LatLon.newBuilder().setLat(3).setLon(4).build()).setAddress(address).build())
                .setSpeedPreference(ServiceStatusProto.SpeedPreference.SHORTEST)
                .setPreferences(ServiceStatusProto.Options.newBuilder().setAvoidTolls(true).addExcludedRoadIds("r1").build())
                .setVehicle(ServiceStatusProto.Preferences.newBuilder().setIncludeTraffic(true).build()).build();
        ServiceStatusProto.RouteRequest2 route2 = ServiceStatusProto.RouteRequest2.newBuilder().mergeFrom(route.toByteArray()).build();
        assertSameBytes(route, route2);
        assertTrue(route2.getPreferences().getAvoidTolls());

        ServiceStatusProto.RouteStatus status = ServiceStatusProto.RouteStatus.newBuilder()
                .addEntries(ServiceStatusProto.Partial.newBuilder()
                        .setLocation(ServiceStatusProto.Overview.newBuilder().setName("fastest").setWeight(3).build())
                        .addSegments(ServiceStatusProto.Location2.newBuilder().setScore(250.5).setMode(Guidance.Mode.LEFT)
                                .addFlags(ServiceStatusProto.Flag.HAS_TOLL)
                                .addAttributes(ServiceStatusProto.EdgeInfo.newBuilder().setScale(250.5)
                                        .setRenderType(ServiceStatusProto.RouteType.RT_HIGHWAY).build()).build())
                        .addPoints(ServiceStatusProto.PackedInts.newBuilder().addValues(0).build()).build())
                .build();
        ServiceStatusProto.RouteStatus status2 = ServiceStatusProto.RouteStatus.newBuilder().mergeFrom(status.toByteArray()).buildPartial();
        assertSameBytes(status, status2);
        ServiceStatusProto.Location2 segment = status2.getEntries(0).getSegmentsList().get(0);
        assertEquals(Guidance.Mode.LEFT, segment.getMode());
        assertEquals(ServiceStatusProto.Flag.HAS_TOLL, segment.getFlagsList().get(0));
        assertEquals(ServiceStatusProto.RouteType.RT_HIGHWAY, segment.getAttributesList().get(0).getRenderType());
        assertTrue(status2.getEntries(0).getLocation().hasName());
    }
}
