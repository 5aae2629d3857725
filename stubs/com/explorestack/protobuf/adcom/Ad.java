package com.explorestack.protobuf.adcom;

import com.google.protobuf.Any;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the adcom protocol's Ad message (BidMachine's relocated generated classes are not in
 * the tree): its packed extensions, and the ad event (type and tracking URL).
 */
public final class Ad {
    private final List<Any> extProto;

    public Ad(List<Any> extProto) {
        this.extProto = extProto != null ? extProto : Collections.emptyList();
    }

    public int getExtProtoCount() {
        return extProto.size();
    }

    public Any getExtProto(int index) {
        return extProto.get(index);
    }

    public static final class Event {
        private final int typeValue;
        private final String url;

        public Event(int typeValue, String url) {
            this.typeValue = typeValue;
            this.url = url;
        }

        public EventType getType() {
            return EventType.forNumber(typeValue);
        }

        public int getTypeValue() {
            return typeValue;
        }

        public String getUrl() {
            return url;
        }
    }
}
