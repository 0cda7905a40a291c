// Stand-in for Zendesk Chat (a support chat service that can't be had here): a chat push's
// payload, the JSON under the push data's "data" key, read with Gson, e.g.
// {"type":"zd.chat.msg","timestamp":1700000000,"message":"Buongiorno"}.
package zendesk.chat;

import com.google.gson.annotations.SerializedName;

public class PushData {
    public enum Type {
        @SerializedName("zd.chat.msg") MESSAGE,
        @SerializedName("zd.chat.end") END
    }

    private Type type;
    private long timestamp;
    private String message;

    public Type getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }
}
