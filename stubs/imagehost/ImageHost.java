// Stand-in for the app's image host, which can't be had: https://wallpapers.example/,
// https://media.example/ and https://images.example/ answer a GET of /<yyyy>/<mm>/<stem>.jpg with a
// small JPEG made for that stem at request time, a plain colour taken from the stem, and 404 for
// any other path. Every other host goes to the JDK's own https handler. The start and the tests
// install it in the JVM; the app's own code never does.
package imagehost;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;

public final class ImageHost extends URLStreamHandler {
    static final List<String> HOSTS = Arrays.asList("wallpapers.example", "media.example", "images.example");
    static final Pattern PATH = Pattern.compile("/\\d{4}/\\d{2}/([^/]+)\\.jpg");

    private final URL jdkHttps;

    private ImageHost(URL jdkHttps) {
        this.jdkHttps = jdkHttps;
    }

    /** Installs the host for https once per JVM; later calls find it in place. */
    public static synchronized void install() throws MalformedURLException {
        if (System.getProperty("imagehost.installed") != null) {
            return;
        }
        // A URL made now keeps the JDK's handler, which other hosts are handed to.
        final ImageHost host = new ImageHost(new URL("https://localhost/"));
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? host : null);
        System.setProperty("imagehost.installed", "true");
    }

    /** The JPEG that the host serves for a stem. */
    public static byte[] picture(String stem) throws IOException {
        BufferedImage image = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(new Color(Color.HSBtoRGB((stem.hashCode() & 0xFFFF) / 65536f, 0.7f, 0.8f)));
        canvas.fillRect(0, 0, 48, 64);
        canvas.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        if (!HOSTS.contains(url.getHost())) {
            return new URL(jdkHttps, url.toString()).openConnection();
        }
        return new Connection(url);
    }

    static final class Connection extends HttpsURLConnection {
        private byte[] body;

        Connection(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            if (connected) {
                return;
            }
            Matcher matcher = PATH.matcher(url.getPath());
            if ("GET".equals(method) && matcher.matches()) {
                body = picture(matcher.group(1));
                responseCode = HTTP_OK;
                responseMessage = "OK";
            } else {
                responseCode = HTTP_NOT_FOUND;
                responseMessage = "Not Found";
            }
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return responseCode;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (body == null) {
                throw new FileNotFoundException(url.toString());
            }
            return new ByteArrayInputStream(body);
        }

        @Override
        public String getHeaderField(String name) {
            try {
                connect();
            } catch (IOException e) {
                return null;
            }
            if (body != null && "content-length".equalsIgnoreCase(name)) {
                return String.valueOf(body.length);
            }
            if (body != null && "content-type".equalsIgnoreCase(name)) {
                return "image/jpeg";
            }
            return null;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public String getCipherSuite() {
            return "TLS_AES_128_GCM_SHA256";
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return null;
        }

        @Override
        public Certificate[] getServerCertificates() {
            return new Certificate[0];
        }
    }
}
