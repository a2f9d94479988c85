/*
 * Loads offers from OffersManager, filters them by carrier and current subscription, sorts billing
 * transactions into active and expired subscriptions, and applies an offer's data sources and
 * feature flags to SessionStore and to the map and search configs. syncSubscription drives the
 * main path: it queries BillingService, recordSubscriptions then writes counts and JSON entries
 * into SessionStore, and applyOfferSettings then reads the current subscription back from
 * SessionStore. getCarrierName uses carrierAliases to turn the stored carrier into a gateway name,
 * which is used both to filter offers and in the billing request. Most state lives in shared
 * singletons; this class holds only the alias map and its own lazily created instance.
 */
package app.billing.subscription;

import app.billing.service.BillingService;
import app.billing.service.error.BillingErrorCode;
import app.billing.service.error.BillingException;
import app.context.ContextFactory;
import app.datastore.SessionStore;
import app.dialog.request.SignInFeedback;
import app.log.Level;
import app.model.type.StoreType;
import app.services.CategoryLoader;
import app.services.MapConfig;
import app.services.OffersManager;
import app.util.AppUtils;

import com.fenvovel.scout.data.vo.offer.TnOffer;
import com.fenvovel.scout.data.vo.offer.TnPayPeriod;
import com.fenvovel.scout.data.vo.offer.TnSubscription;
import com.fenvovel.scout.service.billing.vo.ChargeAccount;
import com.fenvovel.scout.service.billing.vo.GetSubscriptionRequest;
import com.fenvovel.scout.service.billing.vo.GetSubscriptionResponse;
import com.fenvovel.scout.service.billing.vo.PaymentTransaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionManager2
{
    /**
     * Creates the instance on first call and returns that same object afterwards; the public
     * static field it uses can also be assigned from outside.
     */
    public static SubscriptionManager2 getInstance()
    {
        if (instance == null)
        {
            instance = new SubscriptionManager2();
        }
        return instance;
    }


    public enum OfferType
    {
        month_promotion, Basic_Free_Offer, day_pass, month_purchase, retention_offer
    }

    public enum SubscriptionAction
    {
        conclude, revoke, refund
    }

    /********************************************
     * Setup procedures
     ********************************************/
    public static HashMap<String, String> carrierAliases =
            new HashMap<String, String>() {{
                // Keys are upper case because getCarrierName upper-cases the stored name before
                // the lookup. Several aliases map to one gateway, and "T-MOBILE" is put twice with
                // the same value, so the second put changes nothing.
                put("ATT", "ATT");
                put("USCC", "USCC");
                put("SPRINT", "SPRINT");
                put("CHAMELEON", "SPRINT");
                put("VIRGIN MOBILE", "VIRGIN_MOBILE_US");
                put("BOOST MOBILE", "BOOST");
                put("310260", "TMOBILE");
                put("T-MOBILE", "TMOBILE");
                put("T-MOBILE@", "TMOBILE");
                put("46002", "TMOBILE");
                put("46000", "TMOBILE");
                put("BOOST", "BOOST");
                put("NEXTEL", "SPRINT");
                put("SPRINTPCS", "SPRINT");
                put("SNNAVPROG", "SPRINT");
                put("SPRINTMVNO", "SPRINT");
                put("SPRINT PCS", "SPRINT");
                put("T-MOBILE", "TMOBILE");
                put("TMOUSNAVPROG", "TMOBILE");
            }};

    /********************************************
     * Implementation procedures
     ********************************************/

    public final Calendar addPayPeriod(TnPayPeriod payPeriod, Calendar calendar)
    {
        // Integer.parseInt throws NumberFormatException for a non-numeric value, so each offer
        // period must hold digits.
        Integer value = Integer.parseInt(payPeriod.value);
        // Pay period units are matched by their position in the unit enum.
        switch(payPeriod.unit.ordinal())
        {
            // Ordinal 0, and any ordinal above 6, falls through to the default and adds days. For
            // example, unit ordinal 2 with value "1" moves Jan 31 to the last day of February,
            // because Calendar.add clamps the day of the month.
            case 1:
                calendar.add(Calendar.WEEK_OF_YEAR, value);
                break;
            case 2:
                calendar.add(Calendar.MONTH, value);
                break;
            case 3:
                calendar.add(Calendar.YEAR, value);
                break;
            case 4:
                calendar.add(Calendar.SECOND, value);
                break;
            case 5:
                calendar.add(Calendar.MINUTE, value);
                break;
            case 6:
                calendar.add(Calendar.HOUR, value);
                break;
            default:
                calendar.add(Calendar.DAY_OF_YEAR, value);
                break;
        }

        // The calendar passed in is changed in place and returned, so callers can chain calls, as
        // isSubscriptionExpired does with the pay period and then the grace period.
        return calendar;
    }

    /**
     * Organize subscription purchase entries to be active or expired subscriptions.
     * @param theOffers - Offer collections
     * @param response - response to subscription query
     */
    public final ArrayList<TnSubscription> recordSubscriptions(ArrayList<TnOffer> theOffers, GetSubscriptionResponse response)
    {
        //mark free trail.
        boolean freeTrail = true;

        // Keyed by offerCode; if two offers share a code, the later one in the list replaces the
        // earlier one.
        HashMap<String, TnOffer> offerCollection =
                new HashMap<String, TnOffer>();
        for (TnOffer o: theOffers)
        {
            offerCollection.put(o.offerCode, o);
        }

        ArrayList<TnSubscription> activeSubscriptions =
                new ArrayList<TnSubscription>();
        ArrayList<TnSubscription> expiredSubscriptions =
                new ArrayList<TnSubscription>();

        for (PaymentTransaction transaction: response.subscriptions)
        {
            // Transactions with an empty sku are skipped. A sku is looked up against offer codes,
            // and one with no matching offer is skipped as well.
            if (transaction.sku.length() > 0)
            {
                TnOffer offer = offerCollection.get(transaction.sku);
                if (offer == null)
                {
                    continue;
                }

                //Premium Offer: 2000 <= Offer level < 3000
                if(offer.level >= 2000 && offer.level < 3000){
                    // The free-trial flag starts true and turns false once any matched offer has a
                    // level from 2000 up to but not including 3000; it never turns back to true
                    // inside the loop.
                    freeTrail = false;
                }

                Date endTime = new Date(transaction.endTime);
                long currentTimeMillis = System.currentTimeMillis();
                long endTimeMillis = endTime.getTime();

                TnSubscription theSubscription = new TnSubscription();
                theSubscription.offer = offer;
                theSubscription.startTime = transaction.startTime;
                theSubscription.endTime = endTimeMillis;
                theSubscription.updateTime = transaction.updateTime;
                theSubscription.receipt = null;
                theSubscription.transaction = transaction;

                // An end time equal to the current time counts as active; only an end time
                // strictly in the past counts as expired.
                if (currentTimeMillis > endTimeMillis)
                {
                    //add supported to track expired subscriptions.
                    expiredSubscriptions.add(theSubscription);
                }
                else
                {
                    activeSubscriptions.add(theSubscription);
                }
            }
        }
        // Stored as the string "true" or "false".
        SessionStore.instance.putString(SessionStore.SessionKey.k_freeTrail.name(), freeTrail + "");

        int i = 0;
        // The count is written before the entries. A JSONException ends the loop, so entries from
        // the failing index onward are not written under "ActiveSubscription" plus index.
        SessionStore.instance.putLong("ActiveSubscriptionCount", (long)activeSubscriptions.size());
        try
        {
            for (i=0; i < activeSubscriptions.size(); i++)
            {
                TnSubscription theSubscription = activeSubscriptions.get(i);
                JSONObject subscriptionJason = theSubscription.toJsonPacket();
                SessionStore.instance.putString("ActiveSubscription" + i, subscriptionJason.toString());
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The expired list is stored the same way, under "ExpiredSubscriptionCount" and
        // "ExpiredSubscription" plus index.
        SessionStore.instance.putLong("ExpiredSubscriptionCount", (long)expiredSubscriptions.size());
        try
        {
            for (i=0; i < expiredSubscriptions.size(); i++)
            {
                TnSubscription theSubscription = expiredSubscriptions.get(i);
                JSONObject subscriptionJason = theSubscription.toJsonPacket();
                SessionStore.instance.putString("ExpiredSubscription" + i, subscriptionJason.toString());
            }
        } catch (JSONException e)
        {
             e.printStackTrace();
        }
        // Returns null on every path; callers get the results only through SessionStore.
        return null;
    }

    /**
     * Load all of available offers without any filter.
     * @return Offers collection.
     */
    public final ArrayList<TnOffer> loadAvailableOffers()
    {
        // No filtering is applied. A null offers object or one without "available_offers" gives an
        // empty list.
        JSONObject jOffers = OffersManager.instance.getOffers();
        ArrayList<TnOffer> theOffers = new ArrayList<TnOffer>(5);

        try {

            if (jOffers != null && jOffers.has("available_offers")) {
                JSONArray jArray = jOffers.getJSONArray("available_offers");

                for (int i = 0; i < jArray.length(); i++) {
                    TnOffer offer = new TnOffer();
                    JSONObject jSubOffer = jArray.getJSONObject(i);
                    offer.fromJson(jSubOffer);
                    theOffers.add(offer);
                }
            }
        }
        catch (JSONException exception)
        {
            // On a parse error, the offers parsed before the failing element stay in the returned
            // list.
            AppUtils.logErrorEvent(Level.error, SubscriptionManager2.class, "parse offer failed");
        }

        return theOffers;
    }

    /**
     * Returns the first offer in array order whose level is 0, or null when none matches or
     * parsing fails. Each call parses the offers again.
     */
    public final TnOffer findFreeOffer()
    {
        JSONObject jOffers = OffersManager.instance.getOffers();

        try {

            if (jOffers != null && jOffers.has("available_offers")) {
                JSONArray jArray = jOffers.getJSONArray("available_offers");

                for (int i = 0; i < jArray.length(); i++) {
                    TnOffer offer = new TnOffer();
                    JSONObject jSubOffer = jArray.getJSONObject(i);
                    offer.fromJson(jSubOffer);
                    if (offer.level == 0)
                    {
                        return offer;
                    }
                }
            }
        }
        catch (JSONException exception)
        {
            AppUtils.logErrorEvent(Level.error, SubscriptionManager2.class, "parse offer failed");
        }

        return null;
    }

    /********************************************
     * Implementation procedures
     ********************************************/

    public ArrayList<TnOffer> getAvailableOffers(boolean forceAction)
    {
        // Unlike loadAvailableOffers, there is no check here for a null offers object or a missing
        // key; a missing "available_offers" key makes getJSONArray throw JSONException, which is
        // logged below and leaves the list empty.
        JSONObject jOffers = OffersManager.instance.getOffers();
        TnSubscription theMainSubscription = SessionStore.instance.getCurrentSubscription();
        ArrayList<TnSubscription> expiredSubscriptions = SessionStore.instance.getExpiredSubscriptions();
        ArrayList<TnOffer> theOffers = new ArrayList<TnOffer>(5);

        try {
            JSONArray jArray = jOffers.getJSONArray("available_offers");
            for (int idx = 0; idx < jArray.length(); idx++) {
                TnOffer offer = new TnOffer();
                JSONObject jSubOffer = jArray.getJSONObject(idx);
                offer.fromJson(jSubOffer);
                // An offer is kept only if its payment gateways contain the normalized carrier
                // name from getCarrierName.
                if (!offer.paymentGateways.contains(this.getCarrierName())) {
                    continue;
                }

                // Upgrade filtering applies only when there is a current subscription, forceAction
                // is false and the current offer is not named "Basic Free Offer"
                // (case-insensitive). In every other case, each carrier-matched offer is kept.
                if (theMainSubscription != null && !forceAction && !theMainSubscription.offer.name.equalsIgnoreCase("Basic Free Offer")) {
                    //Present upgrades.
                    if (theMainSubscription.offer.level <= offer.level) {
                        boolean found = false;
                        // An offer at or above the current level is still dropped when an expired
                        // subscription has the same sku at the same or a higher level. For
                        // example, with a current level of 2000, an offer with sku X at level 2500
                        // is dropped if an expired subscription with sku X is at level 2500, and
                        // kept if that one is at level 1000.
                        for (TnSubscription subscription : expiredSubscriptions) {
                            if (subscription.offer.sku.equalsIgnoreCase(offer.sku) && subscription.offer.level >= offer.level) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            theOffers.add(offer);
                        }
                    }
                } else {
                    theOffers.add(offer);
                }
            }
        } catch (JSONException exception) {
            AppUtils.logErrorEvent(Level.error, SubscriptionManager2.class, "parse offer failed");

        }


        // During a free trial the FENVOVEL month_purchase offer is removed, and otherwise the
        // FENVOVEL month_promotion offer is removed. Each name removes at most one offer even if
        // several match.
        TnOffer monthRecurringTnOffer = null;
        TnOffer dayoneTimeTnOffer = null;
        // Set Upgrade / Downgrade
        for(TnOffer tnOffer : theOffers){

            //Support purchase
            if(SessionStore.instance.isFreeTrail() && tnOffer.paymentProcessor == StoreType.FENVOVEL && tnOffer.name.equalsIgnoreCase("month_purchase")){
                // The loop keeps running after a match, so when several offers match, the variable
                // holds the last one in list order.
                dayoneTimeTnOffer = tnOffer;
                continue;
            }

            //Support subscription
            if(!SessionStore.instance.isFreeTrail() && tnOffer.paymentProcessor == StoreType.FENVOVEL && tnOffer.name.equalsIgnoreCase("month_promotion")){
                monthRecurringTnOffer = tnOffer;
            }

        }

        // Removal happens after the loop so the list is not changed while it is being iterated.
        if(dayoneTimeTnOffer != null){
            theOffers.remove(dayoneTimeTnOffer);
        }

        if(monthRecurringTnOffer != null){
            theOffers.remove(monthRecurringTnOffer);
        }
        return theOffers;
    }


    /**
     * Matches the argument against each offer's sku, ignoring case, not against its name, and
     * returns the first match or null. The offers are loaded again on every call.
     */
    public TnOffer findOfferByName(String offerName)
    {
        ArrayList<TnOffer> offerVector = loadAvailableOffers();

        for (TnOffer offer: offerVector)
        {
            if (offer.sku.equalsIgnoreCase(offerName))
            {
                return offer;
            }
        }
        return null;
    }

    /**
     * Provides a carrier name to check offers. There is a set of carrier aliases,
     * it would be mapped to an internal carrier name. If any of them isn't mapped
     * it'd regarded as a non-carrier value.
     * @return Carrier name
     */
    public String getCarrierName()
    {
        // For example, "Sprint PCS" becomes "SPRINT PCS" and maps to "SPRINT".
        String retCarrier = SessionStore.instance.getCarrierName();

        // Upper-casing makes the lookup case-insensitive. An empty name and an unlisted name both
        // yield FENVOVEL.
        if (retCarrier.length() > 0)
        {
            if (carrierAliases.containsKey(retCarrier.toUpperCase()))
            {
                return carrierAliases.get(retCarrier.toUpperCase());
            }
        }

        return "FENVOVEL";
    }

    /**
     * Reads the current subscription on every call; when there is none, it uses the level of the
     * free offer.
     */
    public boolean isPremium()
    {
        TnSubscription theMainSubscription = SessionStore.instance.getCurrentSubscription();

        //Retrieve offer range each time to get a accurate value.
        TnOffer offer = null;
        if(theMainSubscription == null){
            offer = findFreeOffer();
        }else{
            offer = theMainSubscription.offer;
        }
        // The level range includes 3000 here, while recordSubscriptions treats 3000 as outside its
        // premium range; 4000 also counts. For example, 3000 gives true and 3500 gives false.
        return ( (offer.level >= 2000) && (offer.level <= 3000) ) || (offer.level == 4000);
    }

    public boolean isSubscriptionExpired(TnSubscription subscription)
    {
        boolean ret = true;
        // A null subscription counts as expired.
        if (subscription == null)
        {
            return ret;
        }

        //Use transaction information to check expired or not.
        if (subscription.transaction != null) {
            // Expired only when the status is not ACTIVE and the end time has passed. For example,
            // a cancelled transaction that ends in an hour is not expired yet.
            return !(subscription.transaction.status == PaymentTransaction.Status.ACTIVE) && !(System.currentTimeMillis() <= subscription.transaction.endTime);
        }

        //Fall back to retrieve expired date.
        long currentTimeMillis = System.currentTimeMillis();
        // Without a transaction, the expiry time is the start time plus the pay period plus the
        // grace period.
        TnOffer offer = subscription.offer;
        TnPayPeriod payPeriod = offer.payPeriod;
        TnPayPeriod gracePeriod = offer.gracePeriod;

        Date startTime = new Date(subscription.startTime);
        Calendar cal = GregorianCalendar.getInstance();
        cal.setTime(startTime);
        cal = addPayPeriod(payPeriod, cal);
        // For example, a start of Jan 1 with a one-month pay period and a three-day grace period
        // gives Feb 4; a check on Feb 5 reports expired, and one on Feb 4 at the same time of day
        // does not.
        cal = addPayPeriod(gracePeriod, cal);

        //Keep expired status to true
        ret = !(cal.getTime().getTime() >= currentTimeMillis);

        return ret;
    }

    /**
     * Apply the settings of the current subscription's offer.
     */
    public void applyOfferSettings()
    {
        // The settings come from the current subscription's offer, or from the free offer when
        // there is no subscription; if neither exists, nothing is changed.
        TnSubscription theMainSubscription = SessionStore.instance.getCurrentSubscription();

        TnOffer offer = null;
        if(theMainSubscription == null){
            offer = findFreeOffer();
        }else{
            offer = theMainSubscription.offer;
        }

        if (offer == null)
        {
            return;
        }

        // The map source is set directly only when the stored value is blank. A different value is
        // left in place and the offer's value goes to MapSourceTmp; a value that matches ignoring
        // case is left as it is. The address source below follows the same rule.
        if (SessionStore.instance.getSourceValue(SessionStore.SourceType.MapSource).trim().length() == 0)
        {
            SessionStore.instance.setSourceValue(SessionStore.SourceType.MapSource, offer.mapSource);
        }
        else if (!SessionStore.instance.getSourceValue(SessionStore.SourceType.MapSource).equalsIgnoreCase(offer.mapSource))
        {
            SessionStore.instance.setSourceValue(SessionStore.SourceType.MapSourceTmp, offer.mapSource);
        }

        if (SessionStore.instance.getSourceValue(SessionStore.SourceType.AddressSource).trim().length() == 0)
        {
            SessionStore.instance.setSourceValue(SessionStore.SourceType.AddressSource, offer.addressSource);
        }
        else if (!SessionStore.instance.getSourceValue(SessionStore.SourceType.AddressSource).equalsIgnoreCase(offer.addressSource))
        {
            SessionStore.instance.setSourceValue(SessionStore.SourceType.AddressSourceTmp, offer.addressSource);
        }

        // Traffic and POI sources are always overwritten with the offer's values.
        SessionStore.instance.setSourceValue(SessionStore.SourceType.TrafficSource, offer.trafficSource);
        SessionStore.instance.setSourceValue(SessionStore.SourceType.PoiSource, offer.poiSource);

        // Each feature flag is true exactly when premiumFeatures contains that feature's enum
        // name.
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.HYBRID,
                offer.premiumFeatures.contains(TnOffer.OfferFeature.HYBRID.name()));
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.CAR_CONNECT,
                offer.premiumFeatures.contains(TnOffer.OfferFeature.CAR_CONNECT.name()));
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.MAP_TRAFFIC,
                offer.premiumFeatures.contains(TnOffer.OfferFeature.MAP_TRAFFIC.name()));
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.DSR,
                offer.premiumFeatures.contains(TnOffer.OfferFeature.DSR.name()));
        SessionStore.instance.setOfferStatus(TnOffer.OfferFeature.NAVIGATION,
                offer.premiumFeatures.contains(TnOffer.OfferFeature.NAVIGATION.name()));

        // getConfig is called only when config is null, and the put below expects config to be set
        // afterwards.
        if (MapConfig.instance.config == null)
        {
            MapConfig.instance.getConfig();
        }
        // Embedded map is set to unavailable whatever the offer says; the map config stores a
        // string, while the search config below stores a Boolean.
        MapConfig.instance.config.put("service.map.embedded.available",
                        Boolean.toString(false));

        if (CategoryLoader.instance.searchConfig == null)
        {
            CategoryLoader.instance.getSearchConfig();
        }
        CategoryLoader.instance.searchConfig.put("service.entity.embedded.available",
                        Boolean.FALSE);
    }

    /**
     * Request new subscription from server side and apply it.
     */
    public SignInFeedback syncSubscriptionIfNeeded ()
    {
        SessionStore.instance.getUserId();
        // With no user id, no server call is made and a default SignInFeedback is returned.
        if (SessionStore.instance.getUserId().length() > 0)
        {
            return syncSubscription();
        }

        return new SignInFeedback();
    }

    public SignInFeedback syncSubscription ()
    {
        SignInFeedback feedback = new SignInFeedback();

        GetSubscriptionRequest request = new GetSubscriptionRequest();
        request.context = ContextFactory.instance.buildServiceContext("syncSubscription");
        request.chargeAccount = new ChargeAccount();
        request.chargeAccount.type = ChargeAccount.AccountType.PTN;
        // The phone number is sent as the PTN charge account, and the normalized carrier name as
        // the payment gateway.
        request.chargeAccount.id = SessionStore.instance.getPhoneNumber();
        request.paymentGateway = getCarrierName();

        try
        {
            GetSubscriptionResponse response = BillingService.getSubscription(request);
            // On OK, the billing user id, the recorded subscriptions and the sync time are stored.
            // The subscriptions are matched against the unfiltered offer list.
            if (response.status.status == BillingErrorCode.OK.value())
            {
                SessionStore.instance.putLong(SessionStore.SessionKey.k_billingId.name(), response.userId);
                ArrayList<TnOffer> theOffers = loadAvailableOffers();
                recordSubscriptions(theOffers, response);
                SessionStore.instance.putLong("lastSyncSubscriptionTime", System.currentTimeMillis());
            }
            else
            {
                // On a non-OK status, only the server message is copied; SessionStore keeps the
                // subscriptions recorded earlier.
                feedback.message = response.status.message;
            }
            // Runs for both OK and non-OK responses, after recordSubscriptions has written to
            // SessionStore.
            applyOfferSettings();

            feedback.category = SignInFeedback.ServiceGroup.billing;
            feedback.status = response.status;
        }
        catch (BillingException e)
        {
            // If the billing call throws, applyOfferSettings is skipped and the feedback is
            // returned without a category or status.
            e.printStackTrace();
        }

        return feedback;
    }

    /**
     * Set lazily by getInstance.
     */
    public static SubscriptionManager2 instance = null;
}
