package app.billing.decode;

/**
 * Decoders for little-endian integers and for a variable-length long whose first byte's low set
 * bits give its byte count.
 */
public abstract class VarInts
{
    /**
     *  Reads bytes in little-endian to an long and returns it.
     */
    public static long readLittleEndian(byte[] bytes, int offset, int length)
    {
        long ret = 0;

        // All bytes but the last are added unsigned, and the last is sign-extended below, so a
        // high bit in the top byte makes the result negative. For example, {0x34, 0x12} gives
        // 0x1234 and {0x00, 0xFF} gives -256. length must be at least 1.
        for(int i = 0; i < length - 1; i++)
        {
            long nextVal = (0x000000FF & (int) bytes[offset + i]);
            nextVal <<= (i * 8);

            ret += nextVal;
        }

        int finalNum = bytes[offset + length - 1];
        ret += ((long) finalNum) << ((length - 1) * 8);
        return ret;
    }

    /**
     * pScanPosition is a one-element in/out cursor that is advanced past the bytes consumed.
     * Results are signed because every shift is arithmetic.
     */
    public static long readVarLong(byte[] bytes, int[] pScanPosition)
    {
        // The trailing set bits of the first byte tell how many bytes the value
        // occupies; the value itself follows those indicator bits.

        long result = 0;
        byte indicatorByte = bytes[pScanPosition[0]];

        // Single byte value.
        if ((indicatorByte & 1) == 0)
        {
            // Shift out the indicator mark and return the value;
            result = (long) (((int) indicatorByte) >>1 );
            pScanPosition[0]++;
            return result;
        }

        // Two byte value.
        if ((indicatorByte & 2) == 0)
        {
            // For example, bytes 0x05, 0x01 read as 0x0105, and >> 2 gives 65.
            result = readLittleEndian(bytes, pScanPosition[0], 2) >> 2;
            pScanPosition[0] += 2;
            return result;
        }

        // Three to five byte values.
        if ((indicatorByte & 31) != 31)
        {
            // Bits 0 and 1 are set here, and the first clear bit among 2, 3 and 4 selects 3, 4 or
            // 5 bytes.
            if ((indicatorByte & 4) == 0)
            {
                result = readLittleEndian(bytes, pScanPosition[0], 3) >> 3;
                pScanPosition[0] += 3;
                return result;
            }

            if ((indicatorByte & 8) == 0)
            {
                result = readLittleEndian(bytes, pScanPosition[0], 4) >> 4;
                pScanPosition[0] += 4;
                return result;
            }

            result = readLittleEndian(bytes, pScanPosition[0], 5) >> 5;
            pScanPosition[0] +=  5;
            return result;
        }

        // Six and seven byte values.
        if ((indicatorByte & 32) == 0)
        {
            result = readLittleEndian(bytes, pScanPosition[0], 6) >> 6;
            pScanPosition[0] += 6;
            return result;
        }

        if ((indicatorByte & 64) == 0)
        {
            result = readLittleEndian(bytes, pScanPosition[0], 7) >> 7;
            pScanPosition[0] += 7;
            return result;
        }

        // Full eight byte value following the indicator byte.
        result = readLittleEndian(bytes, pScanPosition[0] + 1, 8);
        // This is reached only when bits 0 to 6 are all set, and bit 7 is ignored. The cursor
        // skips the indicator plus the 8 value bytes.
        pScanPosition[0] += 9;
        return result;
    }
}
