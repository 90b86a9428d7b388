package app.mime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Represents a registry of mime types, mapping file name extensions
 * to their MIME types.
 */
public class MimeTypeRegistry
{
    /**
     * Keyed by extension string; a later line listing the same extension replaces the earlier
     * entry.
     */
    private String path = null;
    private Hashtable entries = new Hashtable();

    /**
     * Construct a mime type registry from the MIME types file
     * at the given path.
     *
     * @param path      Path to the types file to be loaded
     * @exception	IOException	An i/o exception occurred
     */
    public MimeTypeRegistry(String path) throws IOException {
        this.path = path;
		File file = new File(this.path);
        // The file is read with the platform default charset, while the stream constructor always
        // uses ISO-8859-1.
        FileReader fr = new FileReader(file);
        try {
            parseReader(new BufferedReader(fr));
        } 
        finally {
            try {
                // A failure on close is ignored, so only an error raised while parsing reaches the
                // caller.
                fr.close();
            } catch (IOException e) { }
        }
    }

    /**
     * Construct a mime type registry from the MIME types file
     * in the input stream.
     *
     * @param inStream  Stream with the types file to be loaded
     * @exception       IOException      An i/o exception occurred
     */
    public MimeTypeRegistry(InputStream inStream) throws IOException {
        // The stream is not closed here; the caller keeps ownership of it.
        parseReader(new BufferedReader(new InputStreamReader(inStream, "iso-8859-1")));
    }
    
    /**
     * Construct a mime type registry without a MIME types file. 
     * The MimeTypeRegistry.loadString() method can be used after
     * registry construction to load entries into the registry.
     */
    public MimeTypeRegistry() {
    }

    /**
     * Parses a line from the MIME types file for this registry.
     */
    private void parseLine(String line) {
        MimeTokenizer tokenizer;
        String type;
        String extension;

        line = line.trim();

        if (line.length() == 0) 
            return;

        if (line.charAt(0) == '#')
            return;

        // Lines with '=' after the first character use "type=a/b exts=x,y" pairs; all others are
        // "type ext ext ..." separated by whitespace.
        if (line.indexOf('=') > 0) {
            tokenizer = new MimeTokenizer(line);
            type = null;
            while (tokenizer.hasMoreTokens()) {
                String key = tokenizer.nextToken();
                String val;
                // Every key needs "=" and a value after it, or the rest of the line is dropped;
                // extensions already added from earlier pairs on the same line stay.
                if (!tokenizer.hasMoreTokens() ||
                    !tokenizer.nextToken().equals("=") ||
                    !tokenizer.hasMoreTokens()) {
                    if (MimeLog.isLoggable()) {
                        MimeLog.log("Bad .mime.types entry: " + line);
                    }
                    return;
                }
                val = tokenizer.nextToken();
                if (key.equals("type")) {
                    type = val;
                } else if (key.equals("exts")) {
                    StringTokenizer tok = new StringTokenizer(val, ",");
                    while (tok.hasMoreTokens()) {
                        extension = tok.nextToken();
                        // An exts pair that comes before any type pair records entries with a null
                        // type.
                        MimeEntry entry = new MimeEntry(type, extension);
                        entries.put(extension, entry);
                        if (MimeLog.isLoggable()) 
                            MimeLog.log("Added: " + entry.toString());
                    }
                }
            }
        } else {
            StringTokenizer lineTokens = new StringTokenizer(line);
            if (lineTokens.countTokens() == 0)
                return;

            // A line holding only a type adds no entries.
            type = lineTokens.nextToken(); 
            while (lineTokens.hasMoreTokens()) {
                extension = lineTokens.nextToken(); 
                MimeEntry entry = new MimeEntry(type, extension);

                entries.put(extension, entry);
                if (MimeLog.isLoggable()) 
                    MimeLog.log("Added: " + entry.toString());
            }
        }
    }

    /**
     * Adds to the current entries, with the same comment and continuation rules as a file.
     */
    public void loadString(String input) {
        try {
            parseReader(new BufferedReader(new StringReader(input)));
        } catch (IOException e) {
            // can't happen
        }
    }

    /**
     * Gets the mime type for the specified file extension.
     */
    public String getMimeType(String name) {
        MimeEntry entry = getEntry(name);
        // Returns null for an extension that was never registered.
        return entry != null ? entry.getType() : null;
    }

    /**
     * Gets the <code>MimeEntry</code> for the specified file extension.
     */
    public MimeEntry getEntry(String name) {
        // Matches the exact stored string, so case and any leading dot must agree; Hashtable
        // throws NullPointerException for a null name.
        return (MimeEntry) entries.get(name);
    }

    private void parseReader(BufferedReader reader) throws IOException {
        String line;
        StringBuffer buf = null;
        while ((line = reader.readLine()) != null) {
            // The backslash is dropped and the next line is appended with no separator, so "a/b
            // x\" followed by "y" parses as "a/b xy".
            if (buf != null)
                line = buf.append(line).toString();
            // This checks the untrimmed line, so trailing whitespace after the backslash ends
            // continuation, and a comment line ending in a backslash also swallows the next line.
            int len = line.length();
            // Any line terminating in \ is continued
            if (line.length() > 0 && line.charAt(len-1) == '\\') 
                buf = new StringBuffer(line.substring(0, len-1));
            else {
                buf = null;
                // Parse complete line.
                parseLine(line);
            }
        }

        // Check for abandoned buffer of line continuation lines.
        if (buf != null) {
            // We reached EOF and there was no final escaped out line so 
            // parse what we have at this point in to an entry.
            parseLine(buf.toString());
        }
    }
}
