package webview.assetloader;

import androidx.webkit.WebMessagePortCompat;

import java.util.Objects;

public final class MessagePayload {

    /**
     * The string data; null when this payload holds an array buffer.
     */
    public final String stringData;
    public final WebMessagePortCompat[] ports;
    // 0 for string data, 1 for an array buffer.
    public final int type;

    /**
     * @param data the string data.
     * @param ports the attached ports, may be null.
     */
    public MessagePayload(String data, WebMessagePortCompat[] ports) {
        this.stringData = data;
        this.ports = ports;
        this.type = 0;
    }

    /**
     * @param arrayBuffer the array buffer data.
     * @param ports the attached ports, may be null.
     */
    public MessagePayload(byte[] arrayBuffer, WebMessagePortCompat[] ports) {
        this.stringData = null;
        this.ports = ports;
        this.type = 1;
        // A null array buffer throws NullPointerException, and the check runs after the fields are
        // set.
        Objects.requireNonNull(arrayBuffer);
    }

    /**
     * Returns the string data; throws if this payload does not hold string data.
     */
    public String getStringData() {
        // Only type 0 may read string data. Type 1 puts ArrayBuffer in the message, and any other
        // type puts Unknown.
        if (type != 0) {
            throw new IllegalStateException(
                    "Wrong data accessor type detected. "
                            + (type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String")
                            + " expected, but got "
                            + "String");
        }
        return stringData;
    }
}
