package app.mime;

/**
 * One registry entry: a MIME type and a file name extension that maps to it.
 */
public class MimeEntry {
    private final String type;
    private final String extension;

    public MimeEntry(String type, String extension) {
        this.type = type;
        this.extension = extension;
    }

    public String getType() {
        return type;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        return "MimeEntry[type=" + type + ", extension=" + extension + "]";
    }
}
