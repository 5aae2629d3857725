/*
 * Models an analytics event as a name, an optional id and a JSONObject of properties. Callers get
 * a Builder through newBuilder, add typed key/value pairs by chaining putX calls, and call build()
 * to wrap the accumulated properties in an Event. All fields are public and mutable.
 */
package Solrozo;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class Event {
    public String eventName;
    public String eventId;
    public JSONObject properties;

    public Event(String eventName, JSONObject properties, String eventId) {
        this.eventName = eventName;
        this.properties = properties;
        this.eventId = eventId;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public static Builder newBuilder(String eventName, String eventId) {
        return new Builder(eventName, eventId);
    }

    public static class Builder {
        public String eventName;
        public String eventId;
        /**
         * Each builder owns a fresh JSONObject that build() passes by reference. Later puts on the
         * builder therefore also show up in events already built from it.
         */
        public JSONObject properties = new JSONObject();

        public Builder(String eventName, String eventId) {
            this.eventName = eventName;
            this.eventId = eventId;
        }

        /**
         * Builders made this way leave eventId null.
         */
        public Builder(String eventName) {
            this.eventName = eventName;
        }


        /**
         * Any JSONException from put is rethrown unchecked, so the chaining methods need no throws
         * clause. Putting an existing key replaces its earlier value.
         */
        private void putValue(String key, Object value) {
            try {
                this.properties.put(key, value);
            } catch (JSONException e) {
                // 处理异常
                throw new RuntimeException(e);
            }
        }

        public Builder putString(String key, String value) {
            putValue(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            putValue(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            putValue(key, value);
            return this;
        }

        public Builder putDouble(String key, double value) {
            putValue(key, value);
            return this;
        }

        public Builder put(String key, Object value) {
            putValue(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            putValue(key, value);
            return this;
        }

//生成事件

        public Event build() {
            return new Event(eventName, properties, eventId);
        }
    }
}
