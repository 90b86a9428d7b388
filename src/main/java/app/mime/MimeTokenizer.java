package app.mime;

/**
 * Splits one "key=value key2=value2" types-file line into tokens: whitespace separates tokens,
 * '=' is a token of its own, and a double-quoted string is one token (quotes removed, a
 * backslash escapes the next character).
 */
public class MimeTokenizer {
    private final String line;
    private int pos;

    public MimeTokenizer(String line) {
        this.line = line;
    }

    public boolean hasMoreTokens() {
        skipSpace();
        return pos < line.length();
    }

    /** The next token, or null at the end of the line. */
    public String nextToken() {
        skipSpace();
        if (pos >= line.length()) {
            return null;
        }
        char c = line.charAt(pos);
        if (c == '=') {
            pos++;
            return "=";
        }
        StringBuilder sb = new StringBuilder();
        if (c == '"') {
            pos++;
            while (pos < line.length() && line.charAt(pos) != '"') {
                if (line.charAt(pos) == '\\' && pos + 1 < line.length()) {
                    pos++;
                }
                sb.append(line.charAt(pos++));
            }
            pos++;
            return sb.toString();
        }
        while (pos < line.length() && line.charAt(pos) != '=' && line.charAt(pos) != '"'
                && !Character.isWhitespace(line.charAt(pos))) {
            sb.append(line.charAt(pos++));
        }
        return sb.toString();
    }

    private void skipSpace() {
        while (pos < line.length() && Character.isWhitespace(line.charAt(pos))) {
            pos++;
        }
    }
}
