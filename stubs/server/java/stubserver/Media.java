/*
 * Stand-in support: part of the local server that stands in for every host the app names
 * (see LocalServer). Generates the audio streams and cover images the server's replies point to.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

/** Tiny media files computed from a song: a WAV tone and a one-colour PNG cover. */
final class Media {
    static final int SAMPLE_RATE = 8000;

    /** A quarter second of 8-bit mono PCM at the song's tone (about 2 KB). */
    static byte[] wav(int toneHz) {
        int samples = SAMPLE_RATE / 4;
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE).putShort((short) 1).putShort((short) 8);
        buffer.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            double v = Math.sin(2 * Math.PI * toneHz * i / SAMPLE_RATE);
            buffer.put((byte) (128 + (int) (60 * v)));
        }
        return buffer.array();
    }

    /** A 16x16 PNG in a colour derived from the id. */
    static byte[] png(String id) throws IOException {
        int rgb = id.hashCode() & 0xFFFFFF;
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private Media() {
    }
}
