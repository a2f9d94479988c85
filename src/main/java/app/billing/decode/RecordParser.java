/*
 * Decodes a byte array into a ParsedRecord by reading up to four child sections of a ByteReader
 * that starts at offset 0, and copying strings by field index into the offer, subscription,
 * details and extras parts in that order. The fourth section is optional: if getChild returns
 * null, the extras keep whatever ParsedRecord set at construction.
 */
package app.billing.decode;

public class RecordParser
{
    public ParsedRecord parse(byte[] data)
    {
        ByteReader reader = new ByteReader(data, 0);
        ParsedRecord record = new ParsedRecord();

        // The counter goes up after each getChild call, so the blocks below read sections 0 to 3
        // in order; moving a block changes which section fills which part.
        int currSection = 0;
        ByteReader section = reader.getChild(currSection++);
        // main offer information
        record.offer.id = section.getString(0);
        record.offer.offerId = section.getString(1);
        record.offer.type = section.getString(2);
        // Only the name is changed from null to an empty string; every other field keeps whatever
        // getString returns, null included.
        record.offer.name = section.getString(3) == null ? "" : section.getString(3);
        record.offer.sku = section.getString(4);
        record.offer.price = section.getString(5);
        record.offer.period = section.getString(6);
        record.offer.gracePeriod = section.getString(7);
        record.offer.paymentGateway = section.getString(8);
        record.offer.deviceId = section.getString(9);

        section = reader.getChild(currSection++);
        record.subscription.transactionId = section.getString(0);
        record.subscription.startTime = section.getString(1);
        record.subscription.endTime = section.getString(2);
        record.subscription.updateTime = section.getString(3);
        record.subscription.status = section.getString(4);
        record.subscription.transactionOrigin = section.getString(5);
        record.subscription.receipt = section.getString(6);
        record.subscription.receiptSource = section.getString(7);

        section = reader.getChild(currSection++);
        record.details.code = section.getString(0);
        record.details.label = section.getString(1);
        record.details.note = section.getString(2);

        section = reader.getChild(currSection++);
        // Only this section is checked for null; the first three are read without a check.
        if ( section != null )
        {
            record.extras.name = section.getString(0);
            record.extras.value = section.getString(1);
            record.extras.flag = section.getString(2);
            record.extras.count = section.getString(3);
        }

        return record;
    }
}
