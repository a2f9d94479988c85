/*
 * Converts a speech recognition result between three forms: the protobuf
 * SpeechRecognitionResponse, a JSON tree and an Android Parcel. readJson walks a JSON object key
 * by key and feeds each present value into protobuf builders through the *FromJson helpers. It
 * then builds recognitionResponse and wraps each of its NLU responses into nluResponses.
 * toJsonPacket goes the other way, using the static *ToJson helpers to turn the stored protobuf
 * back into a "response" object inside the base packet. Parceling writes the base fields and then
 * that JSON text, and the Parcel constructor reads them back in the same order before parsing the
 * text with readJson.
 */
package com.fenvovel.speech.vo;

import android.os.Parcel;
import android.os.Parcelable;

import app.log.Category;
import app.log.Level;
import app.log.Logger;
import app.log.Module;

import com.fenvovel.foundation.vo.BaseServiceResponse;
import com.fenvovel.proto.services.ServiceStatus;
import com.fenvovel.speech.proto.AddressInfo;
import com.fenvovel.speech.proto.AttributeValuePair;
import com.fenvovel.speech.proto.DSRContextInput;
import com.fenvovel.speech.proto.DSRContextOutput;
import com.fenvovel.speech.proto.DSRListContextInput;
import com.fenvovel.speech.proto.DSRListContextOutput;
import com.fenvovel.speech.proto.DSRServiceInfo;
import com.fenvovel.speech.proto.ExtendedSpeechRecognitionResponse;
import com.fenvovel.speech.proto.ListItemInput;
import com.fenvovel.speech.proto.ListItemOutput;
import com.fenvovel.speech.proto.NLUResponse;
import com.fenvovel.speech.proto.SpeechRecognitionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the parsed protobuf response and its wrapped NLU responses; both fields stay null until
 * readJson runs, whether it is called directly or from the Parcel constructor.
 */
public class SpeechResponse extends BaseServiceResponse {

    ///////////////////////////////////////////////////////////
    // -------------------------------------------------- static
    public static JSONObject statusToJson(ServiceStatus status) throws JSONException {
        // A null status yields null, which callers pass to putOpt so that the "status" key is left
        // out rather than written as JSON null.
        if (status == null) {
            return null;
        }
        JSONObject o = new JSONObject();
        // put rather than putOpt, so the int code is always written; message and info_link are
        // dropped only when null, and an empty string is still written.
        o.put("status", status.getStatus());
        o.putOpt("message", status.getMessage());
        o.putOpt("info_link", status.getInfoLink());
        return o;
    }

    public static JSONObject contextInputToJson(DSRContextInput value) throws JSONException {
        if (value == null) {
            return null;
        }
        JSONObject o = new JSONObject();
        // Both sub-lists go through listContextInputToJson, which returns null for null input, so
        // a missing visual or audio list just leaves its key out.
        o.putOpt("dsrVisualContextInput", listContextInputToJson(value.getDsrVisualContextInput()));
        o.putOpt("dsrAudioContextInput", listContextInputToJson(value.getDsrAudioContextInput()));
        return o;
    }

    public static JSONObject listContextInputToJson(DSRListContextInput value) throws JSONException {
        if (value == null) {
            return null;
        }
        JSONObject o = new JSONObject();
        // Each list entry becomes one array slot in the same order, and a null entry stays as a
        // null slot, so array positions line up with the protobuf list.
        JSONArray list = new JSONArray();
        for (ListItemInput item : value.getListList()) { // ListItemInput
            JSONObject itemJson;
            if (item != null) {
                itemJson = new JSONObject();
                long timestamp = item.getTimestamp();
                // Only positive timestamps and item numbers are written; 0, which the reading side
                // treats as absent, and negative values are dropped. For example, timestamp 0 and
                // itemNumber 3 give {"itemNumber":3,...} with no timestamp key.
                if (timestamp > 0) {
                    itemJson.putOpt("timestamp", timestamp);
                }
                long itemNumber = item.getItemNumber();
                if (itemNumber > 0) {
                    itemJson.putOpt("itemNumber", itemNumber);
                }
                itemJson.putOpt("name", item.getName());
                itemJson.putOpt("initiatedBy", item.getInitiatedBy());
                itemJson.putOpt("sentenceType", item.getSentenceType());
                // A null address is stored through putOpt as no "address" key at all, not as JSON
                // null.
                AddressInfo address = item.getAddress();
                JSONObject addressJson;
                if (address != null) {
                    addressJson = new JSONObject();
                    addressJson.putOpt("formatted_address", address.getFormattedAddress());
                    addressJson.putOpt("house_number", address.getHouseNumber());
                    addressJson.putOpt("street", address.getStreet());
                    addressJson.putOpt("city", address.getCity());
                    addressJson.putOpt("county", address.getCounty());
                    addressJson.putOpt("state", address.getState());
                    addressJson.putOpt("country", address.getCountry());
                    double lat = address.getLat();
                    // NaN marks an unknown coordinate and is left out; org.json rejects NaN
                    // numbers with a JSONException, so writing it would abort the whole
                    // conversion.
                    if (!Double.isNaN(lat)) {
                        addressJson.putOpt("lat", lat);
                    }
                    double lon = address.getLon();
                    if (!Double.isNaN(lon)) {
                        addressJson.putOpt("lon", lon);
                    }
                } else {
                    addressJson = null;
                }
                itemJson.putOpt("address", addressJson);
                itemJson.putOpt("summary", item.getSummary());
            } else {
                itemJson = null;
            }
            list.put(itemJson);
        }
        // put, not putOpt, so the "list" key is always present, as an empty array when the input
        // has no items.
        o.put("list", list);
        return o;
    }

    public static JSONObject serviceInfoToJson(DSRServiceInfo value) throws JSONException {
        if (value == null) {
            // A null input gives null so that the caller's putOpt omits the key; vendor and
            // version are each dropped only when null.
            return null;
        }
        JSONObject o = new JSONObject();
        o.putOpt("serviceVendor", value.getServiceVendor());
        o.putOpt("serviceVersion", value.getServiceVersion());
        return o;
    }

    ///////////////////////////////////////////////////////
    // -------------------------------- instance properties
    public SpeechRecognitionResponse recognitionResponse;
    /**
     * One wrapper per NLU response of the extended response, in the same order; after readJson
     * this is never null, and when there are none it is an immutable empty list that rejects
     * additions.
     */
    public List<NluResponseWrapper> nluResponses;

    /**
     * Leaves both fields null; readJson must run before getCommand or any use of nluResponses.
     */
    public SpeechResponse() {}

    //////////////////////////////////////
    // -------------------------- methods
    @Override
    public void readJson(JSONObject json) throws JSONException {
        // The base class gets the same JSON object before the speech-specific keys below are read.
        super.readJson(json);
        // assemble a protobuf response from whatever sub trees are present
        SpeechRecognitionResponse.Builder b = SpeechRecognitionResponse.newBuilder();

        // Every key is optional. Each block checks presence (null object, empty string or zero
        // number) and otherwise leaves the builder field unset, so a missing key and an empty
        // value both end up as the protobuf default.
        JSONObject o = json.optJSONObject("status");
        if (o != null) {
            // statusFromJson requires an integer "status" key, so a status object without one
            // throws JSONException and aborts the whole read before recognitionResponse is
            // assigned.
            b.mergeStatus(statusFromJson(o));
        }

        String s;
        // optString returns an empty string for a missing key, which the length check treats as
        // absent.
        s = json.optString("literal");
        if (s != null && s.length() > 0) {
            b.setLiteral(s);
        }
        s = json.optString("interpretation");
        if (s != null && s.length() > 0) {
            b.setInterpretation(s);
        }
        s = json.optString("command");
        if (s != null && s.length() > 0) {
            // The text must match an enum constant name exactly. valueOf throws
            // IllegalArgumentException for any other name, such as a lower-case variant, and that
            // exception is not a JSONException, so it escapes readJson and the Parcel
            // constructor's catch.
            b.setCommand(SpeechRecognitionResponse.Command.valueOf(s));
        }
        s = json.optString("entityName");
        if (s != null && s.length() > 0) {
            b.setEntityName(s);
        }
        s = json.optString("headerText");
        if (s != null && s.length() > 0) {
            b.setHeaderText(s);
        }
        s = json.optString("displayText");
        if (s != null && s.length() > 0) {
            b.setDisplayText(s);
        }
        s = json.optString("audioText");
        if (s != null && s.length() > 0) {
            b.setAudioText(s);
        }
        s = json.optString("dialogState");
        if (s != null && s.length() > 0) {
            b.setDialogState(SpeechRecognitionResponse.DialogState.valueOf(s));
        }
        // optLong yields 0 when the key is missing or not numeric, so 0 means absent; negative
        // values are kept here even though toJsonPacket writes only positive ones.
        long timestamp = json.optLong("timestamp");
        if (timestamp != 0) {
            b.setTimestamp(timestamp);
        }

        // serviceInfoFromJson never throws, so a "dsrServiceInfo" object with no usable keys still
        // attaches a default service info.
        o = json.optJSONObject("dsrServiceInfo");
        if (o != null) {
            b.setDsrServiceInfo(serviceInfoFromJson(o));
        }

        o = json.optJSONObject("extendedSpeechRecognitionResponse");
        // The extended response is built in its own builder and attached only when this key
        // exists, so hasExtendedSpeechRecognitionResponse further down reflects whether the JSON
        // had this object.
        if (o != null) { // ExtendedSpeechRecognitionResponse
            ExtendedSpeechRecognitionResponse.Builder extendedBuilder = ExtendedSpeechRecognitionResponse.newBuilder();

            JSONObject extendedChild = o.optJSONObject("status");
            if (extendedChild != null) {
                extendedBuilder.setStatus(statusFromJson(extendedChild));
            }
            String literal;
            literal = o.optString("literal");
            if (literal != null && literal.length() > 0) {
                extendedBuilder.setLiteral(literal);
            }

            extendedChild = o.optJSONObject("dsrContextInput");
            if (extendedChild != null) { // DSRContextInput
                // The context input is rebuilt from its two optional list children; a
                // "dsrContextInput" object with neither child still sets an empty DSRContextInput.
                DSRContextInput.Builder contextInputBuilder = DSRContextInput.newBuilder();
                JSONObject listContextJson;
                listContextJson = extendedChild.optJSONObject("dsrVisualContextInput");
                if (listContextJson != null) { // DSRListContextInput
                    contextInputBuilder.setDsrVisualContextInput(listContextInputFromJson(listContextJson));
                }
                listContextJson = extendedChild.optJSONObject("dsrAudioContextInput");
                if (listContextJson != null) { // DSRListContextInput
                    contextInputBuilder.setDsrAudioContextInput(listContextInputFromJson(listContextJson));
                }
                extendedBuilder.setDsrContextInput(contextInputBuilder.build());
            }

            JSONArray nluArray = o.optJSONArray("nluResponses");
            if (nluArray != null) { // multiple NLUResponse Objects within (Array)
                for (int j = 0; j < nluArray.length(); j++) {
                    // getJSONObject throws JSONException when an element is not an object, for
                    // example a JSON null slot, which ends the whole read.
                    JSONObject nluJson = nluArray.getJSONObject(j);
                    NLUResponse.Builder nluBuilder = NLUResponse.newBuilder();

                    String action = nluJson.optString("action");
                    if (action != null && action.length() > 0) {
                        nluBuilder.setAction(NLUResponse.Action.valueOf(action));
                    }

                    JSONArray pairArray = nluJson.optJSONArray("attributeValuePairs");
                    if (pairArray != null) { // AttributeValuePair
                        // Pairs keep their array order, and an element with neither key still adds
                        // an empty pair, so the pair count equals the array length.
                        for (int pairIndex = 0; pairIndex < pairArray.length(); pairIndex++) {
                            JSONObject pairJson = pairArray.getJSONObject(pairIndex);
                            AttributeValuePair.Builder pairBuilder = AttributeValuePair.newBuilder();
                            String pairText = pairJson.optString("attribute");
                            if (pairText != null && pairText.length() > 0) {
                                pairBuilder.setAttribute(pairText);
                            }
                            pairText = pairJson.optString("value");
                            if (pairText != null && pairText.length() > 0) {
                                pairBuilder.setValue(pairText);
                            }
                            nluBuilder.addAttributeValuePairs(pairBuilder.build());
                        }
                    }

                    // nluJson is reused here and now holds the context-output child, so every other
                    // field of the NLU object must be read above this line.
                    nluJson = nluJson.optJSONObject("dsrContextOutput");
                    if (nluJson != null) { // DSRContextOutput
                        DSRContextOutput.Builder contextOutputBuilder = DSRContextOutput.newBuilder();
                        // Only "dsrListContextOutput" is read from the context output; any other
                        // key inside it is ignored.
                        JSONObject listOutputJson = nluJson.optJSONObject("dsrListContextOutput");
                        if (listOutputJson != null) { // DSRListContextOutput
                            DSRListContextOutput.Builder listOutputBuilder = DSRListContextOutput.newBuilder();
                            String message = listOutputJson.optString("message");
                            if (message != null && message.length() > 0) {
                                listOutputBuilder.setMessage(message);
                            }

                            JSONArray itemArray = listOutputJson.optJSONArray("list");
                            if (itemArray != null) { // ListItemOutput
                                // Each list item carries only an index string, and one
                                // ListItemOutput is added per array slot, so the output list is as
                                // long as the JSON array.
                                for (int itemIndex = 0; itemIndex < itemArray.length(); itemIndex++) {
                                    JSONObject itemJson = itemArray.optJSONObject(itemIndex);
                                    ListItemOutput.Builder itemBuilder = ListItemOutput.newBuilder();
                                    String index = itemJson.optString("index");
                                    if (index != null && index.length() > 0) {
                                        itemBuilder.setIndex(index);
                                    }

                                    listOutputBuilder.addList(itemBuilder.build());
                                }
                            }
                            contextOutputBuilder.setDsrListContextOutput(listOutputBuilder.build());
                        }

                        nluBuilder.setDsrContextOutput(contextOutputBuilder.build());
                    }

                    // NLU responses are appended in array order, which nluResponses later mirrors.
                    extendedBuilder.addNluResponses(nluBuilder.build());
                }
            }

            extendedChild = o.optJSONObject("dsrServiceInfo");
            if (extendedChild != null) {
                extendedBuilder.setDsrServiceInfo(serviceInfoFromJson(extendedChild));
            }

            // Reuses the top-level timestamp variable; its earlier value was already copied into
            // b, so overwriting it changes nothing there.
            timestamp = o.optLong("timestamp");
            if (timestamp != 0) {
                extendedBuilder.setTimestamp(timestamp);
            }

            b.setExtendedSpeechRecognitionResponse(extendedBuilder.build());
        }

        // recognitionResponse is replaced on every call. When json holds none of the known keys,
        // it becomes an all-default response.
        recognitionResponse = b.build();
        // wrap each NLU response of the extended response, if there are any
        if (recognitionResponse.hasExtendedSpeechRecognitionResponse() && recognitionResponse.getExtendedSpeechRecognitionResponse().getNluResponsesCount() != 0) {
            ExtendedSpeechRecognitionResponse esrr = recognitionResponse.getExtendedSpeechRecognitionResponse();
            // The capacity is preset to the known count, and each NLU response gets exactly one
            // wrapper in list order.
            List<NluResponseWrapper> wrappers = new ArrayList<NluResponseWrapper>(esrr.getNluResponsesCount());
            for (NLUResponse nluResponse : esrr.getNluResponsesList()) {
                wrappers.add(new NluResponseWrapper(nluResponse));
            }
            nluResponses = wrappers;
        } else {
            nluResponses = Collections.<NluResponseWrapper>emptyList();
        }
    }

    /**
     * Reverses the list part of listContextInputToJson. A missing "list" array gives an empty
     * DSRListContextInput rather than null, and each element must be an object or getJSONObject
     * throws.
     */
    public final DSRListContextInput listContextInputFromJson(JSONObject input) throws JSONException {
        DSRListContextInput.Builder b = DSRListContextInput.newBuilder();
        JSONArray array = input.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ListItemInput.Builder lib = ListItemInput.newBuilder();

                String s;
                // Any non-zero number counts as present here, while the writer emits only positive
                // ones, so a timestamp of -5 survives reading but is dropped by the next
                // toJsonPacket.
                long timestamp = item.optLong("timestamp");
                if (timestamp != 0) {
                    lib.setTimestamp(timestamp);
                }
                long itemNumber = item.optLong("itemNumber");
                if (itemNumber != 0) {
                    lib.setItemNumber(itemNumber);
                }
                s = item.optString("name");
                if (s != null && s.length() > 0) {
                    lib.setName(s);
                }
                s = item.optString("initiatedBy");
                if (s != null && s.length() > 0) {
                    lib.setInitiatedBy(s);
                }
                s = item.optString("sentenceType");
                if (s != null && s.length() > 0) {
                    lib.setSentenceType(s);
                }

                JSONObject json;
                json = item.optJSONObject("address");
                if (json != null) {
                    AddressInfo.Builder aib = AddressInfo.newBuilder();
                    s = json.optString("formatted_address");
                    if (s != null && s.length() > 0) {
                        aib.setFormattedAddress(s);
                    }
                    s = json.optString("house_number");
                    if (s != null && s.length() > 0) {
                        aib.setHouseNumber(s);
                    }
                    s = json.optString("street");
                    if (s != null && s.length() > 0) {
                        aib.setStreet(s);
                    }
                    s = json.optString("city");
                    if (s != null && s.length() > 0) {
                        aib.setCity(s);
                    }
                    s = json.optString("county");
                    if (s != null && s.length() > 0) {
                        aib.setCounty(s);
                    }
                    s = json.optString("state");
                    if (s != null && s.length() > 0) {
                        aib.setState(s);
                    }
                    s = json.optString("country");
                    if (s != null && s.length() > 0) {
                        aib.setCountry(s);
                    }
                    // optDouble returns NaN for a missing or non-numeric value, so NaN is the
                    // absent marker, matching the NaN check on the writing side.
                    double lat = json.optDouble("lat");
                    if (!Double.isNaN(lat)) {
                        aib.setLat(lat);
                    }
                    double lon = json.optDouble("lon");
                    if (!Double.isNaN(lon)) {
                        aib.setLon(lon);
                    }
                    // The address is attached only when an "address" object exists; address keys
                    // holding empty strings stay unset.
                    lib.setAddress(aib.build());
                }
                s = item.optString("summary");
                if (s != null && s.length() > 0) {
                    lib.setSummary(s);
                }
                b.addList(lib.build());
            }
        }
        return b.build();
    }

    /**
     * Neither key is required and optString cannot throw here, so no JSONException is declared; an
     * empty object gives a default DSRServiceInfo.
     */
    public final DSRServiceInfo serviceInfoFromJson(JSONObject input) {
        DSRServiceInfo.Builder b = DSRServiceInfo.newBuilder();
        String s;
        s = input.optString("serviceVendor");
        if (s != null && s.length() > 0) {
            b.setServiceVendor(s);
        }
        s = input.optString("serviceVersion");
        if (s != null && s.length() > 0) {
            b.setServiceVersion(s);
        }
        return b.build();
    }

    /**
     * The "status" code is mandatory: getInt throws JSONException when it is missing or cannot be
     * read as an int, as for {"message":"x"}, while message and info_link are optional.
     */
    public final ServiceStatus statusFromJson(JSONObject input) throws JSONException {
        ServiceStatus.Builder b = ServiceStatus.newBuilder();
        b.setStatus(input.getInt("status"));
        String s = input.optString("message");
        if (s != null && s.length() > 0) {
            b.setMessage(s);
        }
        s = input.optString("info_link");
        if (s != null && s.length() > 0) {
            b.setInfoLink(s);
        }
        return b.build();
    }

    /**
     * Reads straight from recognitionResponse, so it throws NullPointerException if readJson has
     * not run or the Parcel constructor failed to parse.
     */
    @Deprecated
    public SpeechRecognitionResponse.Command getCommand() {
        return recognitionResponse.getCommand();
    }

    @Override
    public JSONObject toJsonPacket() throws JSONException {
        // The base packet is built first. When no response has been read, it is returned without a
        // "response" key, and the Parcel constructor then fails to find that key and logs the
        // error.
        JSONObject packet = super.toJsonPacket();
        SpeechRecognitionResponse value = recognitionResponse;
        if (value == null) {
            return packet;
        }
        // Protobuf string getters return "" for unset fields, so unlike readJson this side writes
        // empty strings; putOpt skips only null values.
        JSONObject o = new JSONObject();

        // top-level fields
        o.putOpt("status", statusToJson(value.getStatus()));
        o.putOpt("literal", value.getLiteral());
        o.putOpt("interpretation", value.getInterpretation());
        SpeechRecognitionResponse.Command command = value.getCommand();
        // Enums are written by name(), the same form valueOf expects when readJson parses them
        // back.
        o.putOpt("command", command == null ? null : command.name());
        o.putOpt("entityName", value.getEntityName());
        o.putOpt("headerText", value.getHeaderText());
        o.putOpt("displayText", value.getDisplayText());
        o.putOpt("audioText", value.getAudioText());
        SpeechRecognitionResponse.DialogState dialogState = value.getDialogState();
        o.putOpt("dialogState",dialogState == null ? null : dialogState.name());
        long timestamp = value.getTimestamp();
        // Same positive-only rule as the list items: a stored 0 leaves the key out, which matches
        // readJson treating 0 as absent.
        if (timestamp > 0) {
            o.putOpt("timestamp", timestamp);
        }

        o.putOpt("dsrServiceInfo", serviceInfoToJson(value.getDsrServiceInfo()));

        // extended response
        ExtendedSpeechRecognitionResponse esrr = value.getExtendedSpeechRecognitionResponse();
        JSONObject extendedJson;
        // The extended object follows, key for key, the layout that readJson expects under
        // "extendedSpeechRecognitionResponse".
        if (esrr != null) {
            extendedJson = new JSONObject();
            extendedJson.putOpt("status", statusToJson(esrr.getStatus()));
            extendedJson.putOpt("literal", esrr.getLiteral());
            extendedJson.putOpt("dsrContextInput", contextInputToJson(esrr.getDsrContextInput()));

            List<NLUResponse> nluResponses = esrr.getNluResponsesList();
            if (nluResponses != null) {
                JSONArray nluArray = new JSONArray();
                for (NLUResponse response : nluResponses) {
                    JSONObject nluJson;
                    if (response != null) {
                        nluJson = new JSONObject();
                        NLUResponse.Action action = response.getAction();
                        nluJson.putOpt("action", action == null ? null : action.name());
                        List<AttributeValuePair> attributeValuePairs = response.getAttributeValuePairsList();
                        if (attributeValuePairs != null) {
                            // The pair array is stored with put, so the key is present whenever
                            // the list exists, even as an empty array.
                            JSONArray pairArray = new JSONArray();
                            for (AttributeValuePair avp : attributeValuePairs) {
                                JSONObject pairJson;
                                if (avp != null) {
                                    pairJson = new JSONObject();
                                    pairJson.putOpt("attribute", avp.getAttribute());
                                    pairJson.putOpt("value", avp.getValue());
                                } else {
                                    pairJson = null;
                                }
                                pairArray.put(pairJson);
                            }
                            nluJson.put("attributeValuePairs", pairArray);
                        }
                        DSRContextOutput dsrContextOutput = response.getDsrContextOutput();
                        JSONObject contextOutputJson;
                        // Context output is nested two levels, matching readJson, which reads back
                        // only dsrListContextOutput and, inside it, message and each item's index.
                        if (dsrContextOutput != null) {
                            contextOutputJson = new JSONObject();
                            DSRListContextOutput dsrListContextOuput = dsrContextOutput.getDsrListContextOutput();
                            JSONObject listOutputJson;
                            if (dsrListContextOuput != null) {
                                listOutputJson = new JSONObject();
                                listOutputJson.putOpt("message", dsrListContextOuput.getMessage());
                                List<ListItemOutput> list = dsrListContextOuput.getListList();
                                if (list != null) {
                                    JSONArray itemArray = new JSONArray();
                                    for (ListItemOutput lio : list) {
                                        JSONObject itemJson;
                                        if (lio != null) {
                                            itemJson = new JSONObject();
                                            itemJson.putOpt("index", lio.getIndex());
                                        } else {
                                            itemJson = null;
                                        }
                                        itemArray.put(itemJson);
                                    }
                                    listOutputJson.put("list", itemArray);
                                }
                            } else {
                                listOutputJson = null;
                            }
                            // putOpt leaves the key out when listOutputJson is null.
                            contextOutputJson.putOpt("dsrListContextOutput", listOutputJson);
                        } else {
                            contextOutputJson = null;
                        }
                        nluJson.putOpt("dsrContextOutput", contextOutputJson);
                    } else {
                        nluJson = null;
                    }
                    nluArray.put(nluJson);
                }
                // The key is always present here, because nluArray is never null.
                extendedJson.putOpt("nluResponses", nluArray);
            }

            extendedJson.putOpt("dsrServiceInfo", serviceInfoToJson(esrr.getDsrServiceInfo()));

            // Reuses the top-level timestamp variable, whose value was already written to o.
            timestamp = esrr.getTimestamp();
            if (timestamp > 0) {
                extendedJson.putOpt("timestamp", timestamp);
            }

        } else {
            extendedJson = null;
        }
        o.putOpt("extendedSpeechRecognitionResponse", extendedJson);

        // The whole speech result sits under "response", the one key the Parcel constructor reads
        // back.
        packet.put("response", o);
        return packet;
    }

    @Override
    public String toString() {
        // The JSON packet, with the "response" object that the Parcel constructor reads back.
        try {
            return toJsonPacket().toString();
        } catch (JSONException e) {
            // Falls back to the base class text, so toString itself never throws, though the
            // Parcel constructor may then be unable to parse what writeToParcel sent.
            return super.toString();
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // ---------------------------------------------------------- Parcelable
    public static final Parcelable.Creator<SpeechResponse> CREATOR = new Parcelable.Creator<SpeechResponse>() {

        // Android uses CREATOR to rebuild a SpeechResponse from a Parcel; it delegates to the
        // Parcel constructor.
        @Override
        public SpeechResponse createFromParcel(Parcel source) {
            return new SpeechResponse(source);
        }

        @Override
        public SpeechResponse[] newArray(int size) {
            // Only allocates the array, whose slots stay null.
            return new SpeechResponse[size];
        }
    };

    public SpeechResponse(Parcel source) {
        // The JSON string is read right after super(source) returns, so it must be the last value
        // writeToParcel writes, after the base fields.
        super(source);

        try {
            final JSONObject root = new JSONObject(source.readString());
            // readJson receives the "response" child, not the whole packet, so it sees exactly the
            // keys toJsonPacket put under "response".
            readJson(root.getJSONObject("response"));
        } catch (JSONException e) {
            // A malformed string or a missing "response" key is logged rather than thrown, which
            // can leave recognitionResponse and nluResponses null.
            Logger.Holder.instance.logThrowable(Module.speech, Category.trace, Level.error, null, SpeechResponse.class.getName(), "Failed to deserialize JSON from Parcel into SpeechRecognitionResponse", e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // base fields first, then the response as JSON text
        dest.writeParcelable(status, flags);
        // These base values come before the JSON string; changing their order or count would shift
        // where the Parcel constructor's readString starts.
        dest.writeLong(elapsedTime);
        dest.writeString(metaData);
        // responseSource is written by its enum name, so a null responseSource throws
        // NullPointerException here.
        dest.writeString(responseSource.name());

        dest.writeString(toString());
    }

    /**
     * Wraps a single NLUResponse, which it exposes unchanged through the final field nluResponse.
     */
    public static class NluResponseWrapper {
        public final NLUResponse nluResponse;

        /**
         * The response must not be null, because getAttributeValuePairsCount is called on it right
         * away.
         */
        public NluResponseWrapper(final NLUResponse response) {
            nluResponse = response;
            // the attribute map is built here but not kept
            int count = response.getAttributeValuePairsCount();
            if (count == 0) {
                Collections.<String, String>emptyMap();
            } else {
                Map<String, String> attributeValuePairMap = new HashMap<String, String>(count);
                for (final AttributeValuePair avp : response.getAttributeValuePairsList()) {
                    attributeValuePairMap.put(avp.getAttribute(), avp.getValue());
                }
            }
        }
    }
}
