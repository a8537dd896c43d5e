/*
 * Stand-in for the LED controller device (the real sign controller is hardware and is not rebuilt
 * here). It lets the app's own network code run against this machine.
 *
 * What it does: it listens on 127.0.0.1 (port 10000, the app's default, unless --port is given).
 * Each TCP connection carries one request, sent as frames:
 *   55 AA 00 00 | 01 01 | 00 op | id(2) | frame index LE32 | total body size LE32 | n LE16 |
 *   n data bytes | 00 00 0D 0A
 * with op A3 (config query), C1 (screen config) or DA (display update). Every frame is acked in one
 * write:
 *   55 AA 00 00 | 01 00 | 00 op | 00 00 | seq LE32 | L LE32 | L LE16 | payload | 00 00 0D 0A
 * where seq is the frame index for DA and 0 otherwise, and the payload starts with the errorCode
 * LE32: 0 while more frames follow, 1 on the last frame (or the --error code for C1). A config
 * query's last ack also carries the fields its enable bytes ask for, computed from the state: the
 * start values from the command line, replaced by what the last screen config carried.
 *
 * It prints one line per request ("request op=.. frames=.. bytes=.. ..."), one "error ..." line
 * per bad frame or broken connection, and at start "listening 127.0.0.1:PORT width=W height=H
 * color=C". It runs until killed.
 *
 * How to start it, from the project root (JDK 17, no other dependencies):
 *   java stubs/LedControllerStub.java [width height color] [--port N] [--error CODE]
 * e.g. java stubs/LedControllerStub.java 128 64 2 --port 10055 --error 0xC1B1
 * Defaults: 256 32 1, port 10000. CODE is decimal or 0x hex.
 */

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class LedControllerStub {
    static final String USAGE = "usage: java stubs/LedControllerStub.java [width height color] [--port N] [--error CODE]";

    static final int OP_CONFIG_QUERY = 0xA3;
    static final int OP_SCREEN_CONFIG = 0xC1;
    static final int OP_DISPLAY_UPDATE = 0xDA;

    /** A read that waits longer than this ends the connection. */
    static final int READ_TIMEOUT_MS = 10000;

    /** The stub's own identity, sent as the version in a config query answer (16 bytes). */
    static final String VERSION = "LedCtrlStub 1.0";

    static final byte[] HEAD = {0x55, (byte) 0xAA, 0x00, 0x00};
    static final byte[] TAIL = {0x00, 0x00, 0x0D, 0x0A};

    // Screen config body: field sizes per enable bit, byte 0 bits 0x01..0x80 then byte 1 bits
    // 0x01..0x04.
    static final int[] FIELD_SIZES = {7, 16, 8, 256, 7, 3, 43, 48, 15, 4, 1};

    static int port = 10000;
    static Integer errorCode = null;

    // Device state. Guarded by the class lock.
    static int width = 256;
    static int height = 32;
    static int color = 1;
    static int oe = 0;
    static int da = 0;
    static byte[] traverseType = new byte[8];
    static byte[] traverseTable = new byte[256];
    static Integer brightness = null;
    static Boolean powerOn = null;
    static byte[] time = null;
    static byte[] timer = null;

    public static void main(String[] args) throws IOException {
        try {
            parseArgs(args);
        } catch (IllegalArgumentException e) {
            System.err.println("error " + e.getMessage());
            System.err.println(USAGE);
            System.exit(2);
        }

        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        synchronized (LedControllerStub.class) {
            System.out.println("listening 127.0.0.1:" + port + " width=" + width + " height=" + height + " color=" + color);
            System.out.flush();
        }
        while (true) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                print("error accept: " + e);
                continue;
            }
            Thread thread = new Thread(() -> serve(socket), "connection");
            thread.setDaemon(true);
            thread.start();
        }
    }

    static void parseArgs(String[] args) {
        int positional = 0;
        int[] values = new int[3];
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.equals("--port") || arg.equals("--error")) {
                if (i + 1 >= args.length) {
                    throw new IllegalArgumentException(arg + " needs a value");
                }
                int value = parseNumber(args[++i]);
                if (arg.equals("--port")) {
                    if (value < 1 || value > 65535) {
                        throw new IllegalArgumentException("port out of range: " + value);
                    }
                    port = value;
                } else {
                    errorCode = value;
                }
            } else if (arg.startsWith("--")) {
                throw new IllegalArgumentException("unknown option " + arg);
            } else {
                if (positional >= 3) {
                    throw new IllegalArgumentException("too many values: " + arg);
                }
                values[positional++] = parseNumber(arg);
            }
        }
        if (positional != 0 && positional != 3) {
            throw new IllegalArgumentException("give width, height and color together");
        }
        if (positional == 3) {
            if (values[0] < 0 || values[0] > 0xFFFF || values[1] < 0 || values[1] > 0xFFFF) {
                throw new IllegalArgumentException("width and height must be 0..65535");
            }
            if (values[2] < 0 || values[2] > 0xFF) {
                throw new IllegalArgumentException("color must be 0..255");
            }
            width = values[0];
            height = values[1];
            color = values[2];
        }
    }

    static int parseNumber(String s) {
        try {
            if (s.startsWith("0x") || s.startsWith("0X")) {
                return (int) Long.parseLong(s.substring(2), 16);
            }
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + s);
        }
    }

    static synchronized void print(String line) {
        System.out.println(line);
        System.out.flush();
    }

    /** Thrown for a frame or body the stub cannot accept; the connection is then closed. */
    static class BadFrame extends Exception {
        BadFrame(String message) {
            super(message);
        }
    }

    static void serve(Socket socket) {
        String peer = socket.getRemoteSocketAddress().toString();
        try (Socket s = socket) {
            s.setSoTimeout(READ_TIMEOUT_MS);
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int op = -1;
            int total = -1;
            int frames = 0;
            while (true) {
                byte[] head = new byte[20];
                if (readFully(in, head, frames == 0) < 0) {
                    // closed before sending anything: not a request
                    return;
                }
                if (!Arrays.equals(Arrays.copyOfRange(head, 0, 4), HEAD)) {
                    throw new BadFrame("frame " + frames + ": bad header " + hex(head, 0, 4));
                }
                if (head[4] != 0x01 || head[5] != 0x01 || head[6] != 0x00) {
                    throw new BadFrame("frame " + frames + ": bad bytes 4-7 " + hex(head, 4, 4));
                }
                int frameOp = head[7] & 0xFF;
                if (frameOp != OP_CONFIG_QUERY && frameOp != OP_SCREEN_CONFIG && frameOp != OP_DISPLAY_UPDATE) {
                    throw new BadFrame("frame " + frames + ": unknown opcode " + hex(head, 6, 2));
                }
                int index = le(head, 10, 4);
                int frameTotal = le(head, 14, 4);
                int n = le(head, 18, 2);
                if (frames == 0) {
                    op = frameOp;
                    total = frameTotal;
                } else if (frameOp != op || frameTotal != total) {
                    throw new BadFrame("frame " + frames + ": opcode/total changed to " + hex(head, 6, 2) + "/" + frameTotal
                            + " from " + String.format("00%02X", op) + "/" + total);
                }
                if (index != frames) {
                    throw new BadFrame(String.format("op=%02X frame %d: frame index %d", op, frames, index));
                }
                if (total < 0 || body.size() + n > total) {
                    throw new BadFrame(String.format("op=%02X frame %d: %d data bytes exceed the total %d (received %d)",
                            op, frames, n, total, body.size()));
                }
                byte[] data = new byte[n + 4];
                readFully(in, data, false);
                if (!Arrays.equals(Arrays.copyOfRange(data, n, n + 4), TAIL)) {
                    throw new BadFrame(String.format("op=%02X frame %d: bad tail %s", op, frames, hex(data, n, 4)));
                }
                body.write(data, 0, n);
                frames++;

                int seq = op == OP_DISPLAY_UPDATE ? index : 0;
                if (body.size() < total) {
                    out.write(ack(op, seq, le4(0)));
                    out.flush();
                    continue;
                }

                // last frame: handle the request, then ack it
                out.write(finish(op, frames, body.toByteArray(), s));
                out.flush();
                break;
            }
            // The app closes after reading the last ack; wait for that rather than closing first.
            try {
                if (in.read() >= 0) {
                    print("error " + peer + ": data after the last frame");
                }
            } catch (SocketTimeoutException ignored) {
            }
        } catch (BadFrame e) {
            print("error " + peer + ": " + e.getMessage());
        } catch (EOFException e) {
            print("error " + peer + ": connection closed mid-request");
        } catch (SocketTimeoutException e) {
            print("error " + peer + ": read timed out mid-request");
        } catch (IOException | RuntimeException e) {
            print("error " + peer + ": " + e);
        }
    }

    /**
     * Fills buf. Returns -1 only when allowEof is set and the stream ended before the first byte;
     * any other early end throws EOFException.
     */
    static int readFully(InputStream in, byte[] buf, boolean allowEof) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int r = in.read(buf, off, buf.length - off);
            if (r < 0) {
                if (off == 0 && allowEof) {
                    return -1;
                }
                throw new EOFException();
            }
            off += r;
        }
        return off;
    }

    /** Handles a complete request body: updates the state, prints its line, returns the last ack. */
    static synchronized byte[] finish(int op, int frames, byte[] body, Socket socket) throws BadFrame {
        StringBuilder line = new StringBuilder(String.format("request op=%02X frames=%d bytes=%d", op, frames, body.length));
        byte[] ack;
        if (op == OP_CONFIG_QUERY) {
            if (body.length != 8) {
                throw new BadFrame("op=A3: body is " + body.length + " bytes, expected 8 enable bytes");
            }
            line.append(" query=").append(hex(body, 0, 2).replace(" ", ""));
            ack = ack(op, 0, configAnswer(body, socket));
        } else if (op == OP_SCREEN_CONFIG) {
            int code = errorCode != null ? errorCode : 1;
            screenConfig(body, line, code == 1);
            if (code != 1) {
                line.append(String.format(" ack=0x%X", code));
            }
            ack = ack(op, 0, le4(code));
        } else {
            ack = ack(op, frames - 1, le4(1));
        }
        System.out.println(line);
        System.out.flush();
        return ack;
    }

    /** Reads a screen config body; stores its fields when apply is set (not when it is refused). */
    static void screenConfig(byte[] body, StringBuilder line, boolean apply) throws BadFrame {
        if (body.length < 8) {
            throw new BadFrame("op=C1: body is " + body.length + " bytes, shorter than the 8 enable bytes");
        }
        int expected = 8;
        for (int bit = 0; bit < FIELD_SIZES.length; bit++) {
            if (isSet(body, bit)) {
                expected += FIELD_SIZES[bit];
            }
        }
        if (body.length != expected) {
            throw new BadFrame(String.format("op=C1: body is %d bytes, enable bits %s ask for %d", body.length,
                    hex(body, 0, 2).replace(" ", ""), expected));
        }
        int pos = 8;
        byte[][] fields = new byte[FIELD_SIZES.length][];
        for (int bit = 0; bit < FIELD_SIZES.length; bit++) {
            if (isSet(body, bit)) {
                fields[bit] = Arrays.copyOfRange(body, pos, pos + FIELD_SIZES[bit]);
                pos += FIELD_SIZES[bit];
            }
        }
        if (fields[0] != null) {
            byte[] f = fields[0];
            line.append(" width=").append(le(f, 0, 2)).append(" height=").append(le(f, 2, 2)).append(" color=").append(f[4] & 0xFF);
            if (apply) {
                width = le(f, 0, 2);
                height = le(f, 2, 2);
                color = f[4] & 0xFF;
            }
        }
        if (fields[1] != null) {
            byte[] f = fields[1];
            line.append(" oe=").append(f[0] & 0xFF).append(" da=").append(f[1] & 0xFF);
            if (apply) {
                oe = f[0] & 0xFF;
                da = f[1] & 0xFF;
            }
        }
        if (fields[2] != null) {
            line.append(" type=").append(hex(fields[2], 0, 8).replace(" ", ""));
            if (apply) {
                traverseType = fields[2];
            }
        }
        if (fields[3] != null) {
            line.append(" table=").append(hex(fields[3], 0, 256).replace(" ", ""));
            if (apply) {
                traverseTable = fields[3];
            }
        }
        if (fields[4] != null) {
            line.append(" time=").append(date(fields[4], 0));
            if (apply) {
                time = fields[4];
            }
        }
        if (fields[5] != null) {
            line.append(" power=").append(fields[5][0] == 1 ? "on" : "off");
            if (apply) {
                powerOn = fields[5][0] == 1;
            }
        }
        if (fields[6] != null) {
            byte[] f = fields[6];
            line.append(" timer=");
            for (int slot = 0; slot < 3; slot++) {
                if (slot > 0) {
                    line.append(',');
                }
                if ((f[0] & (1 << slot)) != 0) {
                    line.append(date(f, 1 + slot * 14)).append('~').append(date(f, 8 + slot * 14));
                } else {
                    line.append("off");
                }
            }
            if (apply) {
                timer = f;
            }
        }
        if (fields[7] != null) {
            line.append(" brightness=").append(fields[7][0] & 0xFF);
            if (apply) {
                brightness = fields[7][0] & 0xFF;
            }
        }
        if (fields[8] != null) {
            line.append(" timeauth=").append(hex(fields[8], 0, 15).replace(" ", ""));
        }
        if (fields[9] != null) {
            line.append(" language=").append(fields[9][0] & 0xFF);
        }
        if (fields[10] != null) {
            line.append(" test=").append(fields[10][0] & 0xFF);
        }
    }

    /** bit 0..7 = enable byte 0, bit 8.. = enable byte 1 */
    static boolean isSet(byte[] enable, int bit) {
        return (enable[bit / 8] & (1 << (bit % 8))) != 0;
    }

    /** Config query answer: errorCode 1, then the asked-for fields in the app's order. */
    static byte[] configAnswer(byte[] enable, Socket socket) {
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        p.writeBytes(le4(1));
        if (isSet(enable, 1)) {
            p.writeBytes(Arrays.copyOf(VERSION.getBytes(java.nio.charset.StandardCharsets.US_ASCII), 16));
        }
        if (isSet(enable, 2)) {
            // serial port: the stub has none configured
            p.writeBytes(new byte[4]);
        }
        if (isSet(enable, 3)) {
            p.writeBytes(new byte[]{(byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8), (byte) color, 0, 0});
        }
        if (isSet(enable, 4)) {
            byte[] oeda = new byte[16];
            oeda[0] = (byte) oe;
            oeda[1] = (byte) da;
            p.writeBytes(oeda);
        }
        if (isSet(enable, 5)) {
            p.writeBytes(traverseType);
        }
        if (isSet(enable, 6)) {
            p.writeBytes(traverseTable);
        }
        if (isSet(enable, 7)) {
            // IP of this connection; gateway, mask and MAC unknown (zero)
            byte[] ip = new byte[18];
            byte[] local = socket.getLocalAddress().getAddress();
            System.arraycopy(local, 0, ip, 0, Math.min(4, local.length));
            p.writeBytes(ip);
        }
        if (isSet(enable, 8)) {
            // TCP port = the listening port, no UDP port
            p.writeBytes(new byte[]{(byte) port, (byte) (port >> 8), 0, 0});
        }
        if (isSet(enable, 9)) {
            // server connection: none configured
            p.writeBytes(new byte[10]);
        }
        return p.toByteArray();
    }

    /** One ack frame; byte 5 is 00 as the app requires. */
    static byte[] ack(int op, int seq, byte[] payload) {
        ByteArrayOutputStream a = new ByteArrayOutputStream();
        a.writeBytes(HEAD);
        a.write(0x01);
        a.write(0x00);
        a.write(0x00);
        a.write(op);
        a.write(0x00);
        a.write(0x00);
        a.writeBytes(le4(seq));
        a.writeBytes(le4(payload.length));
        a.write(payload.length);
        a.write(payload.length >> 8);
        a.writeBytes(payload);
        a.writeBytes(TAIL);
        return a.toByteArray();
    }

    static byte[] le4(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    /** Little-endian unsigned value of n bytes at pos. */
    static int le(byte[] b, int pos, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = (v << 8) | (b[pos + i] & 0xFF);
        }
        return v;
    }

    /** 7-byte date: year LE16, month, day, hour, minute, second. */
    static String date(byte[] b, int pos) {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", le(b, pos, 2), b[pos + 2] & 0xFF, b[pos + 3] & 0xFF,
                b[pos + 4] & 0xFF, b[pos + 5] & 0xFF, b[pos + 6] & 0xFF);
    }

    static String hex(byte[] b, int pos, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = pos; i < pos + n && i < b.length; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b[i] & 0xFF));
        }
        return sb.toString();
    }
}
