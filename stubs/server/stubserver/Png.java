// Part of the stand-in for the app's backend (see StubServer): small PNG pictures drawn here, for the
// drivers' photos and the receivers' signatures.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Png {

    private Png() {
    }

    /** A driver's photo: a disc of a colour of his own on a light background. */
    static byte[] portrait(int seed) {
        int size = 96;
        int[] palette = {0x3f7fbf, 0xbf6f3f, 0x4f9f5f, 0x8f4fbf, 0xbf3f5f, 0x3f9f9f};
        int colour = palette[Math.floorMod(seed, palette.length)];
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double dx = x - size / 2.0;
                double dy = y - size / 2.0;
                pixels[y * size + x] = dx * dx + dy * dy < (size * 0.42) * (size * 0.42) ? colour : 0xeeeeee;
            }
        }
        return encode(size, size, pixels);
    }

    /** A signature: a dark stroke on white whose waves follow the signer's name. */
    static byte[] signature(String name) {
        int w = 240;
        int h = 80;
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, 0xffffff);
        int seed = name.hashCode();
        for (int x = 20; x < w - 20; x++) {
            double t = (x - 20) / (double) (w - 40);
            double y = h / 2.0 + 18 * Math.sin(t * (6 + Math.floorMod(seed, 5)) + Math.floorMod(seed, 7))
                    * Math.sin(t * Math.PI);
            for (int d = -1; d <= 1; d++) {
                int yy = (int) Math.round(y) + d;
                if (yy >= 0 && yy < h) pixels[yy * w + x] = 0x1a237e;
            }
        }
        return encode(w, h, pixels);
    }

    /** 8-bit RGB PNG of the given 0xRRGGBB pixels, rows top to bottom. */
    static byte[] encode(int width, int height, int[] pixels) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                raw[i++] = (byte) (p >> 16);
                raw[i++] = (byte) (p >> 8);
                raw[i++] = (byte) p;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8; // bit depth
        header[9] = 2; // colour type: RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
