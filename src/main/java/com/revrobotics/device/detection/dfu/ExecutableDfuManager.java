/*
 * Lists and flashes DFU-mode USB devices by running dfu-util as a child process in the given
 * working directory, with its error output merged into its standard output. listDevices runs it
 * with -l and turns each matching output line into a DfuDevice. flashDevice builds a download
 * command for one such device, logs every output line and reports success by the exit code. Both
 * go through start, so a missing dfu-util surfaces as an IllegalStateException from
 * ExecutableFinder, which each method catches.
 */
package com.revrobotics.device.detection.dfu;

import com.revrobotics.executable.ExecutableFinder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists and flashes DFU devices by running dfu-util, found with ExecutableFinder, in the
 * executable directory.
 */
public class ExecutableDfuManager implements DfuManager {
    private static final Logger logger = Logger.getLogger(ExecutableDfuManager.class.getName());
    /**
     * Matches a listing line such as Found DFU: [1234:00ab] ..., alt=0, ..., serial="ABC" and
     * captures the hex vendor and product ids, the decimal alt setting and the quoted serial,
     * which may be empty; lines lacking any of the four are skipped.
     */
    private static final Pattern FOUND_DFU =
            Pattern.compile("Found DFU: \\[([0-9a-fA-F]{4}):([0-9a-fA-F]{4})\\].*\\balt=(\\d+).*\\bserial=\"([^\"]*)\"");
    private static final int LIST_TIMEOUT_SECONDS = 10;

    private final Path directory;

    public ExecutableDfuManager(Path directory) {
        this.directory = directory;
    }

    @Override
    public List<DfuDevice> listDevices() {
        List<DfuDevice> devices = new ArrayList<>();
        try {
            Process process = start(List.of("-l"));
            // All output is read to its end before waiting, so the timeout below only starts once
            // the output has closed.
            for (String line : process.inputReader().lines().toList()) {
                Matcher matcher = FOUND_DFU.matcher(line);
                if (matcher.find()) {
                    // The ids are parsed as base 16, so [1234:00ab] gives vid 4660 and pid 171.
                    devices.add(new DfuDevice(Integer.parseInt(matcher.group(1), 16), Integer.parseInt(matcher.group(2), 16),
                            Integer.parseInt(matcher.group(3)), matcher.group(4)));
                }
            }
            // A process still running 10 seconds after its output ended is killed, and the devices
            // already parsed are still returned.
            if (!process.waitFor(LIST_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
            }
        } catch (IllegalStateException | IOException e) {
            // No dfu-util, so no device can be listed.
            return List.of();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and falls through to return whatever devices were parsed
            // before the interruption.
            Thread.currentThread().interrupt();
        }
        return devices;
    }

    @Override
    public boolean flashDevice(DfuDevice device, Path dfuFile, boolean leave) {
        // Ids are written as four lowercase hex digits, so vid 4660 and pid 171 give -d 1234:00ab;
        // the absolute path keeps the file reachable from the working directory set in start.
        List<String> args = new ArrayList<>(List.of(
                "-d", String.format("%04x:%04x", device.vid(), device.pid()),
                "-a", String.valueOf(device.alt()),
                "-S", device.serial(),
                "-D", dfuFile.toAbsolutePath().toString()));
        if (leave) {
            args.addAll(List.of("-s", ":leave"));
        }
        try {
            Process process = start(args);
            try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                output.lines().forEach(logger::info);
            }
            // Waits with no time limit; only exit code 0 counts as success.
            int result = process.waitFor();
            logger.info("dfu-util exited with " + result);
            return result == 0;
        } catch (IllegalStateException | IOException e) {
            logger.severe("Failed to run dfu-util: " + e.getMessage());
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private Process start(List<String> args) throws IOException {
        List<String> command = new ArrayList<>();
        // Throws IllegalStateException when dfu-util is in neither the executable directory nor on
        // PATH, which both callers catch.
        command.add(ExecutableFinder.findExecutable("dfu-util").toString());
        command.addAll(args);
        // Merging stderr into stdout lets a single reader drain all output, so error messages also
        // appear in the parsed or logged lines.
        return new ProcessBuilder(command)
                .directory(directory.toFile())
                .redirectErrorStream(true)
                .start();
    }
}
