package app.billing.decode;

/**
 * A legacy user record as RecordParser reads it: the client info plus the sections of the stored
 * subscription (offer, subscription, details and the optional extras).
 */
public class ParsedRecord extends ClientInfo
{
    public Offer offer = new Offer();
    public Subscription subscription = new Subscription();
    public Details details = new Details();
    public Extras extras = new Extras();

    public static class Offer
    {
        public String id;
        public String offerId;
        public String type;
        public String name;
        public String sku;
        public String price;
        public String period;
        public String gracePeriod;
        public String paymentGateway;
        public String deviceId;
    }

    public static class Subscription
    {
        public String transactionId;
        public String startTime;
        public String endTime;
        public String updateTime;
        public String status;
        public String transactionOrigin;
        public String receipt;
        public String receiptSource;
    }

    public static class Details
    {
        public String code;
        public String label;
        public String note;
    }

    public static class Extras
    {
        public String name;
        public String value;
        public String flag;
        public String count;
    }
}
