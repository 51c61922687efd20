package com.revrobotics.canbridge.dfu;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Read-only parser for a DFU file.
 */
public final class DFUFile implements Closeable {

    /**
     * Encoded with the platform default charset; the five ASCII letters give the same bytes in
     * common charsets.
     */
    private static final byte[] DFU_SIGNATURE = "DfuSe".getBytes();

    private final boolean valid;
    private final Prefix prefix;
    private final Suffix suffix;
    private final List<DFUImage> images;

    /**
     * Constructs a new DFUFile from a given {@link InputStream InputStream}.
     * @param inputStream the stream to read
     * @throws IOException if the file is invalid
     */
    public DFUFile(InputStream inputStream) throws IOException {
        try (var in = new DataInputStream(new BufferedInputStream(inputStream))) {

            // The layout is prefix, then one image per target, then suffix; reading in this order
            // is required because the stream is consumed sequentially.
            this.prefix = Prefix.read(in);
            if (!Arrays.equals(this.prefix.signature, DFU_SIGNATURE))
                throw new IOException("Invalid DFU signature");

            // Only exactly one target is accepted, so a count of 0 or a negative byte value is
            // rejected here as well.
            if (this.prefix.targets != 1)
                throw new IOException("Only single-target DFU files are supported");

            this.images = new ArrayList<>(this.prefix.targets);
            for (int i = 0; i < this.prefix.targets; i++) {
                DFUImage image = DFUImage.read(in);
                if (!image.valid())
                    throw new IOException("Invalid DFU image");
                this.images.add(image);
            }

            this.suffix = Suffix.read(in);
            // Every failure above throws, so a constructed instance always reports valid.
            this.valid = true;
        }
    }

    /**
     * Constructs a new DFUFile from a given filename.
     * @param filename the name of the file to read
     * @throws IOException if the file is invalid
     */
    public DFUFile(String filename) throws IOException {
        // The file stream is closed by the delegated constructor's try-with-resources.
        this(new FileInputStream(filename));
    }

    /**
     * @return true if this file is valid, false otherwise
     */
    public boolean isValid() {
        return this.valid;
    }

    /**
     * @return the version number of the file format
     */
    public int fileFormatVersion() {
        // Masking turns the signed byte into 0..255, so 0x81 reads as 129 rather than -127.
        return this.prefix.version & 0xFF;
    }

    /**
     * @return the vendor ID
     */
    public int vendor() {
        return this.suffix.vendor & 0xFFFF;
    }

    /**
     * @return the product number, or 0xFFFF if not specified
     */
    public int product() {
        return this.suffix.product & 0xFFFF;
    }

    /**
     * @return the device version
     */
    public int deviceVersion() {
        return this.suffix.deviceVersion & 0xFFFF;
    }

    /**
     * @return the CRC32 stored in the file suffix, as an unsigned value
     */
    public long crc() {
        // The raw int can be negative; widening unsigned keeps, for example, 0xFFFFFFFF as
        // 4294967295.
        return Integer.toUnsignedLong(this.suffix.crc32);
    }

    public List<DFUImage> images() {
        return Collections.unmodifiableList(this.images);
    }

    /**
     * Closes this DFUFile. Nothing is held open, so this does nothing.
     */
    @Override
    public void close() {}

    record Prefix(byte[] signature, byte version, int size, byte targets) {
        static Prefix read(DataInputStream in) throws IOException {
            // Multi-byte DFU fields are little-endian while DataInputStream reads big-endian,
            // hence the reverseBytes calls on each int and short.
            byte[] sig = in.readNBytes(5);
            byte version = in.readByte();
            int size = Integer.reverseBytes(in.readInt());
            byte targets = in.readByte();
            return new Prefix(sig, version, size, targets);
        }
    }

    record Suffix(
        short deviceVersion,
        short product,
        short vendor,
        short dfuFormat,
        byte[] ufd,
        byte length,
        int crc32
    ) {
        static Suffix read(DataInputStream in) throws IOException {
            // Suffix fields are read in file order; changing the order would shift every later
            // field.
            short devVer = Short.reverseBytes(in.readShort());
            short product = Short.reverseBytes(in.readShort());
            short vendor = Short.reverseBytes(in.readShort());
            short dfuFmt = Short.reverseBytes(in.readShort());
            byte[] ufd = in.readNBytes(3);
            byte len = in.readByte();
            int crc = Integer.reverseBytes(in.readInt());
            return new Suffix(devVer, product, vendor, dfuFmt, ufd, len, crc);
        }
    }

    /**
     * Represents a single image in a DFU file.
     */
    public record DFUImage(
        DFUImage.Prefix prefix,
        List<DFUElement> elements,
        boolean valid
    ) {
        /**
         * @return the image's alternate setting
         */
        public int id() {
            return this.prefix.altSetting & 0xFF;
        }

        /**
         * @return the image's name, or empty string if not set
         */
        public String name() {
            return this.prefix.name.trim();
        }

        /**
         * @return the number of bytes in this image
         */
        public int size() {
            return this.prefix.size;
        }

        /**
         * Returns the elements of this image.
         * @return the elements of this image.
         */
        public List<DFUElement> elements() {
            return Collections.unmodifiableList(this.elements);
        }

        /**
         * Returns the address span covered by the elements, starting at the element at index skip.
         * @param skip the number of leading elements to leave out
         * @return the total size of the elements
         */
        public long elementsSize(int skip) {
            // Returns 0 when there are no elements or skip is past the end; a negative skip is not
            // checked.
            if (this.elements.isEmpty() || skip >= this.elements.size())
                return 0;
            var first = this.elements.get(skip);
            var last = this.elements.getLast();
            // This is the span from the first included element's start to the last element's end,
            // gaps included; elements at 0x1000 (size 0x100) and 0x2000 (size 0x80) give 0x1080.
            return (last.address() + last.size()) - first.address();
        }

        public void write(String filename, int index, FileWriter writer) throws IOException {
            try (var out = new BufferedOutputStream(new FileOutputStream(filename))) {
                writer.write(out, this.elements.get(index));
            }
        }

        public void writeAll(String filename, int skip, FileWriter writer) throws IOException {
            try (var raf = new RandomAccessFile(filename, "rw")) {
                // An existing file is emptied first, so no bytes of an older, longer image remain.
                raf.setLength(0);
                for (int i = skip; i < this.elements.size(); i++) {
                    var e = this.elements.get(i);
                    // Each element is placed at its offset from the first included element, so
                    // gaps between addresses remain in the output file.
                    raf.seek(e.address() - this.elements.get(skip).address());
                    writer.write(raf, e);
                }
            }
        }

        static DFUImage read(DataInputStream in) throws IOException {
            Prefix prefix = Prefix.read(in);
            // Only the first six bytes are compared, so a shorter signature read at end of stream
            // is padded with zeros and fails the match.
            if (!Arrays.equals(Arrays.copyOf(prefix.signature, 6), "Target".getBytes())) {
                // Invalid image, return invalid image
                return new DFUImage(prefix, List.of(), false);
            }
            // The count is read as signed, so a count with the top bit set would otherwise loop
            // zero times unnoticed.
            if (prefix.elements < 0)
                throw new IOException("Invalid DFU element count");
            List<DFUElement> elements = new ArrayList<>();
            for (int i = 0; i < prefix.elements; i++) {
                elements.add(DFUElement.read(in));
            }
            return new DFUImage(prefix, elements, true);
        }

        record Prefix(
            byte[] signature,
            byte altSetting,
            int isNamed,
            String name,
            int size,
            int elements
        ) {
            static Prefix read(DataInputStream in) throws IOException {
                byte[] sig = in.readNBytes(6);
                byte altSetting = in.readByte();
                int isNamed = Integer.reverseBytes(in.readInt());
                // The name field is a fixed 255 bytes; trailing padding is removed by trim.
                byte[] nameBytes = in.readNBytes(255);
                String name = new String(nameBytes).trim();
                int size = Integer.reverseBytes(in.readInt());
                int elements = Integer.reverseBytes(in.readInt());
                return new Prefix(sig, altSetting, isNamed, name, size, elements);
            }
        }
    }

    /**
     * Represents an element of an image in a DFU file.
     */
    public record DFUElement(
        long address,
        int size,
        byte[] data
    ) {
        static DFUElement read(DataInputStream in) throws IOException {
            // Addresses are unsigned 32-bit values widened to long so addresses above 0x7FFFFFFF
            // stay positive.
            long address = Integer.toUnsignedLong(Integer.reverseBytes(in.readInt()));
            int size = Integer.reverseBytes(in.readInt());
            if (size < 0)
                throw new IOException("Invalid DFU element size");
            byte[] data = in.readNBytes(size);
            // readNBytes returns fewer bytes at end of stream instead of throwing, so truncation
            // is detected here.
            if (data.length != size)
                throw new IOException("Truncated DFU element");
            return new DFUElement(address, size, data);
        }
    }


    /**
     * Sealed to BinWriter; the RandomAccessFile overload writes at the file's current position,
     * which writeAll sets before each call.
     */
    public sealed interface FileWriter permits BinWriter {
        void write(OutputStream out, DFUElement element) throws IOException;

        default void write(RandomAccessFile raf, DFUElement element) throws IOException {
            raf.write(element.data());
        }
    }

    /**
     * A file writer that writes the raw data of an element of a DFU image.
     */
    public static final class BinWriter implements FileWriter {
        @Override
        public void write(OutputStream out, DFUElement element) throws IOException {
            out.write(element.data());
        }
    }

    public static final BinWriter BIN = new BinWriter();


}
