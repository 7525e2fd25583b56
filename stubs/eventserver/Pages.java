// Stand-in for the app's event API server (the real one can't be had here), written for this
// project's tests and start: the non-JSON answers (HTML pages, a one-page PDF, PNG images).
package eventserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import javax.imageio.ImageIO;

final class Pages {
    private Pages() {
    }

    /** A whole HTML page; it reports its height to the app's "MyApp" bridge when there is one. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px}"
                + "table{border-collapse:collapse;width:100%}td,th{padding:4px;border-bottom:1px solid #ddd;text-align:left}"
                + ".me{font-weight:bold;background:#fff3d6}</style></head><body>" + body
                + "<script>window.onload=function(){if(window.MyApp){MyApp.resize(document.body.scrollHeight);}};</script>"
                + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A minimal valid one-page PDF showing one line of text (ASCII only). */
    static byte[] pdf(String text) {
        String line = text.replaceAll("[^ -~]", "?").replaceAll("[()\\\\]", "");
        String stream = "BT /F1 20 Tf 72 720 Td (" + line + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * A PNG drawn from a seed. With qr=true it looks like a QR code (three finder squares and a
     * module pattern) but is a placeholder, not a scannable code; otherwise a symmetric avatar.
     */
    static byte[] png(String seed, boolean qr) {
        System.setProperty("java.awt.headless", "true");
        int n = qr ? 25 : 5, scale = qr ? 8 : 40, margin = qr ? 16 : 0, size = n * scale + 2 * margin;
        Random random = new Random(seed.hashCode());
        Color ink = qr ? Color.BLACK : Color.getHSBColor(random.nextFloat(), 0.6f, 0.75f);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, size, size);
        g.setColor(ink);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < (qr ? n : 3); x++) {
                boolean finder = qr && ((x < 8 && y < 8) || (x >= n - 8 && y < 8) || (x < 8 && y >= n - 8));
                if (!finder && random.nextBoolean()) {
                    g.fillRect(margin + x * scale, margin + y * scale, scale, scale);
                    if (!qr) g.fillRect((n - 1 - x) * scale, y * scale, scale, scale);
                }
            }
        }
        if (qr) {
            for (int[] corner : new int[][] {{0, 0}, {n - 7, 0}, {0, n - 7}}) {
                int x = margin + corner[0] * scale, y = margin + corner[1] * scale;
                g.fillRect(x, y, 7 * scale, 7 * scale);
                g.setColor(Color.WHITE);
                g.fillRect(x + scale, y + scale, 5 * scale, 5 * scale);
                g.setColor(ink);
                g.fillRect(x + 2 * scale, y + 2 * scale, 3 * scale, 3 * scale);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
