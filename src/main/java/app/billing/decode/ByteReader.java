package app.billing.decode;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One node of the legacy binary record format, read with the VarInts encoding. A node holds, in
 * this order, a var-long count and that many var-long numbers; a count and that many strings; a
 * count and that many raw items; a count and that many child nodes. Strings, items and children
 * are each a var-long byte length followed by their bytes (UTF-8 for strings).
 */
public class ByteReader
{
    public final byte[] bytes;

    public int longCount;
    public int stringCount;
    public int itemCount;
    public int childCount;

    public long[] longs;
    /** Start and length of each string, item and child within bytes. */
    public int[] stringStarts, stringLengths, itemStarts, itemLengths, childStarts, childLengths;

    public ByteReader(byte[] bytes, int offset)
    {
        this.bytes = bytes;
        int[] scan = new int[] { offset };
        longCount = (int) VarInts.readVarLong(bytes, scan);
        longs = new long[longCount];
        for (int i = 0; i < longCount; i++)
        {
            longs[i] = VarInts.readVarLong(bytes, scan);
        }
        stringCount = (int) VarInts.readVarLong(bytes, scan);
        stringStarts = new int[stringCount];
        stringLengths = new int[stringCount];
        readBlocks(scan, stringStarts, stringLengths);
        itemCount = (int) VarInts.readVarLong(bytes, scan);
        itemStarts = new int[itemCount];
        itemLengths = new int[itemCount];
        readBlocks(scan, itemStarts, itemLengths);
        childCount = (int) VarInts.readVarLong(bytes, scan);
        childStarts = new int[childCount];
        childLengths = new int[childCount];
        readBlocks(scan, childStarts, childLengths);
    }

    public final void readBlocks(int[] scan, int[] starts, int[] lengths)
    {
        for (int i = 0; i < starts.length; i++)
        {
            lengths[i] = (int) VarInts.readVarLong(bytes, scan);
            starts[i] = scan[0];
            scan[0] += lengths[i];
        }
    }

    /** 0 when the node has no number at index. */
    public long getLong(int index)
    {
        return index < longCount ? longs[index] : 0L;
    }

    /** null when the node has no string at index. */
    public String getString(int index)
    {
        return index < stringCount ? new String(bytes, stringStarts[index], stringLengths[index], StandardCharsets.UTF_8) : null;
    }

    /** The raw item at index as a node of its own bytes, or null. */
    public ByteReader getItem(int index)
    {
        return index < itemCount ? new ByteReader(Arrays.copyOfRange(bytes, itemStarts[index], itemStarts[index] + itemLengths[index]), 0) : null;
    }

    /** The child node at index, or null when there is none. */
    public ByteReader getChild(int index)
    {
        return index < childCount ? new ByteReader(bytes, childStarts[index]) : null;
    }
}
