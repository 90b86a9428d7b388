/*
 * Carries one frame's bytes together with the credentials, CommandResult, name, tag and validity
 * flag that travel with it. Longer constructors fill more fields, and any field not passed stays
 * null.
 */
package app.vehicle.status;

import app.ble.core.command.CommandResult;

public class FrameData {
    private byte[] data;
    private Credentials credentials;
    private CommandResult result;
    private String name;
    private String tag;
    /**
     * False by default; only setValid changes it, since no constructor sets it.
     */
    private boolean valid;

    /**
     * Leaves every field null or false, to be filled through setters.
     */
    public FrameData() {
    }

    public byte[] getData() {
        return data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public CommandResult getResult() {
        return result;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show through
     * getData.
     */
    public FrameData(byte[] data) {
        this.data = data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public FrameData(byte[] data, Credentials credentials) {
        this.data = data;
        this.credentials = credentials;
    }

    public void setResult(CommandResult result) {
        this.result = result;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public FrameData(byte[] data, Credentials credentials, CommandResult result, String name, String tag) {
        this.data = data;
        this.credentials = credentials;
        this.result = result;
        this.name = name;
        this.tag = tag;
    }
}
