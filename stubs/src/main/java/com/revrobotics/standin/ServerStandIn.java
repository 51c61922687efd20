// Stand-in for the maker's servers: the firmware catalogue (metadata.yaml and the files it lists)
// and the issue-report upload. A small local HTTP server on the JDK's HttpServer.
//
// The catalogue is built from the files in a folder on every request. A file is named
// <Context>-<major>.<minor>.<fix>[-prerelease.<n>].<ext>, with the context as the metadata names
// it (SparkMax, SparkFlex, ServoHub, PowerHub, PneumaticsHub, MAXSplineEncoder, REVLib). Files in
// the folder itself are public releases; a file in a subfolder is published only on the channel
// whose code is the subfolder's name. Each entry's sha256 is computed from its file and its url
// points back at this server.
//
// Reports (POST /report/attachments, multipart) are saved to a new folder under the reports
// folder, one file per part: the part's file name, or its name when it has none.
package com.revrobotics.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class ServerStandIn {
    private static final Pattern FIRMWARE_NAME =
            Pattern.compile("(\\w+)-(\\d+)\\.(\\d+)\\.(\\d+)(?:-prerelease\\.(\\d+))?\\.\\w+");

    private final Path firmwareDir;
    private final Path reportsDir;
    private final AtomicInteger reportCount = new AtomicInteger();

    private ServerStandIn(Path firmwareDir, Path reportsDir) {
        this.firmwareDir = firmwareDir;
        this.reportsDir = reportsDir;
    }

    /** Usage: ServerStandIn [port] [firmware folder] [reports folder] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path firmware = Path.of(args.length > 1 ? args[1] : "firmware");
        Path reports = Path.of(args.length > 2 ? args[2] : "reports");
        HttpServer server = start(port, firmware, reports);
        System.out.println("Serving " + firmware.toAbsolutePath() + " and saving reports to " + reports.toAbsolutePath()
                + " on http://localhost:" + server.getAddress().getPort());
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static HttpServer start(int port, Path firmwareDir, Path reportsDir) throws IOException {
        ServerStandIn standIn = new ServerStandIn(firmwareDir, reportsDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/firmware/metadata.yaml", standIn::metadata);
        server.createContext("/files/", standIn::file);
        server.createContext("/report/attachments", standIn::report);
        server.start();
        return server;
    }

    private void metadata(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
        StringBuilder channels = new StringBuilder("channels:\n");
        StringBuilder entries = new StringBuilder("softwareEntries:\n");
        try (Stream<Path> files = Files.walk(firmwareDir, 2)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                Matcher name = FIRMWARE_NAME.matcher(file.getFileName().toString());
                if (!name.matches()) continue;
                Path relative = firmwareDir.relativize(file);
                boolean isPublic = relative.getNameCount() == 1;
                String channel = isPublic ? null : relative.getName(0).toString();
                String version = name.group(2) + "." + name.group(3) + "." + name.group(4)
                        + (name.group(5) == null ? "" : "-prerelease." + name.group(5));
                entries.append("  - context: ").append(name.group(1)).append('\n')
                        .append("    version: {major: ").append(name.group(2)).append(", minor: ").append(name.group(3))
                        .append(", fix: ").append(name.group(4)).append(", prerelease: ")
                        .append(name.group(5) == null ? "0" : name.group(5)).append(", isPublic: ").append(isPublic).append("}\n")
                        .append("    url: \"").append(base).append(relative.toString().replace('\\', '/')).append("\"\n")
                        .append("    channels: [").append(isPublic ? "" : quote(channel)).append("]\n")
                        .append("    sha256: \"").append(sha256(file)).append("\"\n")
                        .append("    timestamp: ").append(LocalDate.ofInstant(Files.getLastModifiedTime(file).toInstant(), ZoneOffset.UTC)).append('\n')
                        .append("    releaseNotes: ").append(quote(name.group(1) + " " + version)).append('\n');
                if (!isPublic && channels.indexOf("code: " + quote(channel) + "\n") < 0) {
                    channels.append("  - name: ").append(quote(channel)).append('\n')
                            .append("    isPublic: false\n")
                            .append("    code: ").append(quote(channel)).append('\n');
                }
            }
        }
        if (channels.length() == "channels:\n".length()) channels.append("  []\n");
        if (entries.length() == "softwareEntries:\n".length()) entries.append("  []\n");
        respond(exchange, 200, (channels + entries.toString()).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        Path file = firmwareDir.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(firmwareDir.normalize()) || !Files.isRegularFile(file)) {
            respond(exchange, 404, new byte[0]);
            return;
        }
        respond(exchange, 200, Files.readAllBytes(file));
    }

    private void report(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!"POST".equals(exchange.getRequestMethod()) || contentType == null || !contentType.contains("boundary=")) {
            respond(exchange, 400, new byte[0]);
            return;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Path folder = Files.createDirectories(reportsDir.resolve("report-" + System.currentTimeMillis() + "-" + reportCount.incrementAndGet()));
        for (Part part : parseMultipart(body, boundary)) {
            Files.write(folder.resolve(Path.of(part.fileName()).getFileName()), part.content());
        }
        respond(exchange, 200, new byte[0]);
    }

    private record Part(String fileName, byte[] content) {}

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            if (headersStart > body.length || body[start + delimiter.length] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String fileName = headerValue(headers, "filename");
            if (fileName == null) fileName = headerValue(headers, "name");
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(new Part(fileName == null || fileName.isBlank() ? "part" : fileName, content));
            start = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String sha256(Path file) throws IOException {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
