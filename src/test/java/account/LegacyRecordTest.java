package account;

import app.billing.decode.ParsedRecord;
import app.billing.decode.RecordParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Legacy data migration: a stored legacy record is read back section by section by RecordParser. */
public class LegacyRecordTest {

    /** VarInts form: one byte (value << 1) below 128, else two little-endian bytes ((value << 2) | 1). */
    static void varLong(ByteArrayOutputStream out, int value) {
        if (value < 64) {
            out.write(value << 1);
        } else {
            int v = (value << 2) | 1;
            out.write(v & 0xff);
            out.write((v >> 8) & 0xff);
        }
    }

    static void block(ByteArrayOutputStream out, byte[] bytes) {
        varLong(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /** A node with no numbers, the given strings, no items and the given children. */
    static byte[] node(String[] strings, byte[]... children) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varLong(out, 0);
        varLong(out, strings.length);
        for (String s : strings) {
            block(out, s.getBytes(StandardCharsets.UTF_8));
        }
        varLong(out, 0);
        varLong(out, children.length);
        for (byte[] child : children) {
            block(out, child);
        }
        return out.toByteArray();
    }

    @Test
    public void legacyRecordSectionsAreParsed() {
        byte[] offer = node(new String[] {"1", "offer-7", "RECURRING", "Scout Premium", "scout_premium_month", "4.99", "1 MONTH", "3 DAY", "USCC", "dev-1"});
        byte[] subscription = node(new String[] {"tx-9", "1700000000000", "1702592000000", "1700000000000", "ACTIVE", "carrier", "r-1", "legacy"});
        byte[] details = node(new String[] {"200", "ok", ""});
        ParsedRecord record = new RecordParser().parse(node(new String[0], offer, subscription, details));

        assertEquals("Scout Premium", record.offer.name);
        assertEquals("scout_premium_month", record.offer.sku);
        assertEquals("USCC", record.offer.paymentGateway);
        assertEquals("tx-9", record.subscription.transactionId);
        assertEquals("ACTIVE", record.subscription.status);
        assertEquals("ok", record.details.label);
        // the extras section is optional
        assertNull(record.extras.name);
    }
}
