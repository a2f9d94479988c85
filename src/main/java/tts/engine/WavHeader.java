package tts.engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {

	public static final byte[] RIFF_TAG = {'R', 'I', 'F', 'F'};
	public static final byte[] WAVE_TAG = {'W', 'A', 'V', 'E'};
	public static final byte[] FMT_TAG = {'f', 'm', 't', ' '};
	public static final byte[] DATA_TAG = {'d', 'a', 't', 'a'};

	public int dataLength;

	public WavHeader(short dataFormat, int sampleRate, short bitsPerSample, int dataLength) {
		this.dataLength = dataLength;
	}

	public byte[] toBytes() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(44);

		// -- RIFF header
		out.write(RIFF_TAG);
		writeInt(out, 44 + dataLength - 8);
		out.write(WAVE_TAG);

		// -- FMT chunk
		out.write(FMT_TAG);
		writeInt(out, 16);                  // Subchunk1Size
		writeShort(out, (short) (0x0001));  // 1 means PCM data
		writeShort(out, (short) (0x0001));  // 1 means mono, 2 means stereo
		writeInt(out, 16000);  // SampleRate
		writeInt(out, 16000 * 2);  // ByteRate, must be the same as SampleRate * bitsPerSample * NumChannels / 8
		writeShort(out, (short) (2));   // BlockAlign
		writeShort(out, (short) (16));      // BitsPerSample

		// -- Data chunk
		out.write(DATA_TAG);
		writeInt(out, dataLength * 1);

		// write all changes into out
		out.flush();

		// get the full byte array from out
		byte[] headerBytes = out.toByteArray();
		out.close();
		return headerBytes;
	}

	public final void writeInt(ByteArrayOutputStream out, int value) throws IOException {
		out.write(new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)});
	}

	public final void writeShort(ByteArrayOutputStream out, short value) throws IOException {
		out.write(new byte[]{(byte) value, (byte) (value >> 8)});
	}
}
