/*
 * Tests SLCAN text framing in two ways: cut-off frame strings must give no message, and an
 * SLCanContext on a real serial device must send its setup and an outgoing frame. It must also
 * parse incoming extended frames even when they are split across writes, feed registered consumers
 * and write a locale-independent trace. Tracing is switched on through the settings endpoint and
 * off again in finally, which also restores the default locale and stops socat; socat must be
 * installed for the second test.
 */
package com.revrobotics.canbridge.slcan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fazecast.jSerialComm.SerialPort;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.revui.app.AppTest;
import com.revrobotics.revui.app.files.DirectoryManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The serial path on a pseudo-terminal pair made by socat: the context opens one end as jSerialComm
 * opens an adapter, the test plays the adapter on the other end.
 */
class SLCanSerialTest extends AppTest {

    /**
     * Reads one byte at a time as an ASCII char until the text ends with end; it returns early
     * with what it has if the stream ends, but blocks while the other side stays silent.
     */
    private static String readUntil(InputStream in, String end) throws Exception {
        var text = new StringBuilder();
        while (!text.toString().endsWith(end)) {
            int b = in.read();
            if (b < 0) break;
            text.append((char) b);
        }
        return text.toString();
    }

    @Test
    void cutOffFramesAreNotParsed() {
        // An extended frame needs 1 + 8 + 1 = 10 characters for T, id and length; this one has 7.
        assertNull(SLCanParser.parseSLCanMessageOrNull("T0205B8"), "shorter than the header");
        // Length 8 needs 16 data digits, 26 characters in all, but only 7 data digits follow.
        assertNull(SLCanParser.parseSLCanMessageOrNull("T0205B80580000000"), "shorter than its length");
    }

    @Test
    void slcanLinesGoBothWaysAndAreTraced() throws Exception {
        assertEquals(200, post("/v1/settings/tracing?enabled=true").statusCode());
        var received = new CopyOnWriteArrayList<CanMessage>();
        SLCanContext.onMessageReceived(received::add);
        // A machine whose locale writes decimals with a comma still writes the trace's dots.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        Path links = Files.createTempDirectory("pty");
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + links.resolve("host"),
                "pty,raw,echo=0,link=" + links.resolve("adapter")).start();
        // Inside the try so socat is destroyed even if setup fails; the first step polls every 20
        // ms until socat has created the adapter link.
        try {
            while (!Files.exists(links.resolve("adapter"))) Thread.sleep(20);
            SerialPort port = SerialPort.getCommPort(links.resolve("host").toRealPath().toString());
            var context = new SLCanContext(port, new CanBus(port.getSystemPortName(), 1L), DirectoryManager.getTracingPath());
            Path adapterPath = links.resolve("adapter").toRealPath();
            try (var fromHost = new FileInputStream(adapterPath.toFile()); var toHost = new FileOutputStream(adapterPath.toFile())) {
                assertTrue(context.start());
                // S8 and O are the SLCAN bit-rate and open commands, each ended by a carriage
                // return, and start sends them before any frame.
                assertEquals("S8\rO\r", readUntil(fromHost, "O\r"));

                context.sendMessage(CanMessage.createRtr(0x02052605, new byte[8]), 0);
                // R, the 8-digit id, length 8, then the eight zero bytes as 16 hex digits.
                assertEquals("R0205260580000000000000000\r", readUntil(fromHost, "\r"));

                // Enough frames that the trace buffer reaches the file.
                for (int i = 0; i < 400; i++) {
                    // Ids run from 0x0205B800 to 0x0205B83F and the sixth data byte is i mod 256,
                    // so the last frame for id 0x0205B807 is i = 391, carrying 0x87.
                    toHost.write(String.format("T0205B8%02x80000000000%02x8000\r", i % 64, i % 256).getBytes(StandardCharsets.US_ASCII));
                }
                // A standard frame, then an extended frame cut off after its id, so the parser
                // must join it with the next write.
                toHost.write("t1238AABBCCDDEEFF0011\rT08051801" .getBytes(StandardCharsets.US_ASCII));
                toHost.write("80102030405060770\r".getBytes(StandardCharsets.US_ASCII));
                toHost.flush();
                // Waits up to 5 seconds for the split frame, the last one written.
                long deadline = System.currentTimeMillis() + 5000;
                while (context.getMessage(0x08051801) == null && System.currentTimeMillis() < deadline) Thread.sleep(20);

                assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 0x70}, context.getMessage(0x08051801).data());
                // Only the latest frame per id is kept: (byte) 391 is 0x87 from i = 391, not the
                // 0x07 of i = 7.
                assertArrayEquals(new byte[] {0, 0, 0, 0, 0, (byte) 391, (byte) 0x80, 0}, context.getMessage(0x0205B807).data());
                assertNull(context.getMessage(0x123), "standard frames are not parsed");
                assertTrue(received.stream().anyMatch(message -> message.messageId() == 0x08051801), "registered consumers hear each frame");
                // The 64 ids of the loop and 0x08051801 account for the 65; the unparsed standard
                // frame adds none.
                assertTrue(context.getLatestMessages(1000).length >= 65);
                context.stop();
            }
            Path trace;
            try (Stream<Path> traces = Files.list(DirectoryManager.getTracingPath())) {
                // Picks the newest file named after the port followed by an underscore, as earlier
                // runs may have left other such files.
                trace = traces.filter(file -> file.getFileName().toString().startsWith(port.getSystemPortName() + "_"))
                        .max(java.util.Comparator.comparingLong(file -> file.toFile().lastModified())).orElseThrow();
            }
            String traced = Files.readString(trace);
            assertTrue(traced.contains("RR   02052605 Tx   8  00 00 00 00 00 00 00 00"));
            // The trace keeps every frame, so the first one for id 0x0205B807 (i = 7) appears with
            // 07 as its sixth byte and its id in lowercase hex.
            assertTrue(traced.contains("DT   0205b807 Rx   8  00 00 00 00 00 07 80 00"));
            // The German default locale set above would write a comma under locale-sensitive
            // formatting; each received line must instead show seconds with a dot and three
            // decimals.
            assertTrue(traced.lines().filter(line -> line.contains(" Rx ")).allMatch(line -> line.matches(" *\\d+ +\\d+\\.\\d{3}  DT .*")));
        } finally {
            Locale.setDefault(locale);
            post("/v1/settings/tracing?enabled=false");
            socat.destroy();
        }
    }
}
