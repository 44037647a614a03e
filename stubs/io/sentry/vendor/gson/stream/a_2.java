// Stand-in for Sentry's vendored Gson JsonReader (named a_2 here).
package io.sentry.vendor.gson.stream;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

/**
 * Reduced to reading scalar values: o (nextInt), n (nextDouble) and q (nextLong). As in Gson, a
 * value that does not fit the asked type throws and stays unread, so the caller can try another
 * type.
 */
public class a_2 implements Closeable {

    private final Reader in;
    private int lookahead = -2;
    private String peeked;

    public a_2(Reader in) {
        this.in = Objects.requireNonNull(in, "in == null");
    }

    /** nextInt. */
    public int o() throws IOException {
        String token = peekToken();
        int value;
        try {
            value = Integer.parseInt(token);
        } catch (NumberFormatException notPlain) {
            double asDouble = Double.parseDouble(token);
            value = (int) asDouble;
            if (value != asDouble) {
                throw new NumberFormatException("Expected an int but was " + token);
            }
        }
        peeked = null;
        return value;
    }

    /** nextDouble. */
    public double n() throws IOException {
        String token = peekToken();
        double value = Double.parseDouble(token);
        // NaN or infinity throws NumberFormatException here; Gson's strict reader throws
        // MalformedJsonException, an IOException, and a lenient one returns the value.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new NumberFormatException("JSON forbids NaN and infinities: " + token);
        }
        peeked = null;
        return value;
    }

    /** nextLong. */
    public long q() throws IOException {
        String token = peekToken();
        long value;
        try {
            value = Long.parseLong(token);
        } catch (NumberFormatException notPlain) {
            double asDouble = Double.parseDouble(token);
            value = (long) asDouble;
            if (value != asDouble) {
                throw new NumberFormatException("Expected a long but was " + token);
            }
        }
        peeked = null;
        return value;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    /** The next scalar, unquoted, without consuming it; separators before it are skipped. */
    private String peekToken() throws IOException {
        if (peeked != null) {
            return peeked;
        }
        int c = read();
        // Commas and colons are skipped anywhere, without the syntax checks of Gson's strict
        // reader.
        while (c != -1 && (Character.isWhitespace(c) || c == ',' || c == ':')) {
            c = read();
        }
        if (c == -1) {
            throw new EOFException("End of input");
        }
        if (c == '{' || c == '}' || c == '[' || c == ']') {
            lookahead = c;
            throw new IllegalStateException("Expected a value but was '" + (char) c + "'");
        }
        StringBuilder token = new StringBuilder();
        if (c == '"') {
            // The string ends at the next quote and backslash escapes are not decoded, where Gson
            // decodes them.
            for (c = read(); c != '"'; c = read()) {
                if (c == -1) {
                    throw new EOFException("Unterminated string");
                }
                token.append((char) c);
            }
        } else {
            while (c != -1 && !Character.isWhitespace(c) && ",:]}".indexOf(c) < 0) {
                token.append((char) c);
                c = read();
            }
            lookahead = c == -1 ? -2 : c;
        }
        peeked = token.toString();
        return peeked;
    }

    private int read() throws IOException {
        if (lookahead != -2) {
            int c = lookahead;
            lookahead = -2;
            return c;
        }
        return in.read();
    }
}
