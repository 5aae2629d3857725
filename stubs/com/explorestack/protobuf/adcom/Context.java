/*
 * Only holds what is set: the App, Device, Geo, Regs and User builders have no build() and take
 * null in their setters, whereas generated protobuf builders build messages and throw
 * NullPointerException on a null argument.
 */
package com.explorestack.protobuf.adcom;

import com.google.protobuf.Any;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the adcom protocol's Context message (BidMachine's relocated generated classes are
 * not in the tree): the builders the SDK fills (app with its release block, device with its
 * connection, geo, regs, user), each keeping what is set for the request.
 */
public final class Context {
    private Context() {}

    public static final class App {
        private App() {}

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String bundle;
            private String ver;
            private String name;
            private Release release;

            public Builder setBundle(String bundle) {
                this.bundle = bundle;
                return this;
            }

            public Builder setVer(String ver) {
                this.ver = ver;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setRelease(Release release) {
                this.release = release;
                return this;
            }

            public String getBundle() {
                return bundle;
            }

            /**
             * Gives null until setRelease is called; a generated builder's getter gives the
             * default Release instead.
             */
            public Release getRelease() {
                return release;
            }
        }

        /**
         * Only the type can be read back here; a generated message also has getters for both
         * signatures.
         */
        public static final class Release {
            private final String type;
            private final String signatureSHA1;
            private final String signatureSHA256;

            private Release(Builder builder) {
                type = builder.type;
                signatureSHA1 = builder.signatureSHA1;
                signatureSHA256 = builder.signatureSHA256;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public String getType() {
                return type;
            }

            public static final class Builder {
                private String type = "";
                private String signatureSHA1 = "";
                private String signatureSHA256 = "";

                public Builder setType(String type) {
                    this.type = type;
                    return this;
                }

                public Builder setSignatureSHA1(String signatureSHA1) {
                    this.signatureSHA1 = signatureSHA1;
                    return this;
                }

                public Builder setSignatureSHA256(String signatureSHA256) {
                    this.signatureSHA256 = signatureSHA256;
                    return this;
                }

                public Release build() {
                    return new Release(this);
                }
            }
        }
    }

    public static final class Device {
        private Device() {}

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Connection connection;

            public Builder setConnection(Connection connection) {
                this.connection = connection;
                return this;
            }

            /**
             * Gives null until setConnection is called, where a generated builder gives the
             * default Connection.
             */
            public Connection getConnection() {
                return connection;
            }
        }

        public static final class Connection {
            private final ConnectionType type;
            private final ConnectionStatus vpn;
            private final ConnectionStatus proxy;

            private Connection(Builder builder) {
                type = builder.type;
                vpn = builder.vpn;
                proxy = builder.proxy;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public ConnectionType getType() {
                return type;
            }

            public ConnectionStatus getVpn() {
                return vpn;
            }

            public static final class Builder {
                private ConnectionType type = ConnectionType.CONNECTION_TYPE_INVALID;
                private ConnectionStatus vpn = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;
                private ConnectionStatus proxy = ConnectionStatus.CONNECTION_STATUS_UNDEFINED;

                public Builder setType(ConnectionType type) {
                    this.type = type;
                    return this;
                }

                public Builder setVpn(ConnectionStatus vpn) {
                    this.vpn = vpn;
                    return this;
                }

                public Builder setProxy(ConnectionStatus proxy) {
                    this.proxy = proxy;
                    return this;
                }

                public Connection build() {
                    return new Connection(this);
                }
            }
        }
    }

    public static final class Geo {
        private Geo() {}

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int utcoffset;
            private LocationType type = LocationType.LOCATION_TYPE_INVALID;
            private float lat;
            private float lon;
            private int accur;
            private long lastfix;

            public Builder setUtcoffset(int utcoffset) {
                this.utcoffset = utcoffset;
                return this;
            }

            public Builder setType(LocationType type) {
                this.type = type;
                return this;
            }

            public Builder setLat(float lat) {
                this.lat = lat;
                return this;
            }

            public Builder setLon(float lon) {
                this.lon = lon;
                return this;
            }

            public Builder setAccur(int accur) {
                this.accur = accur;
                return this;
            }

            public Builder setLastfix(long lastfix) {
                this.lastfix = lastfix;
                return this;
            }

            public LocationType getType() {
                return type;
            }

            public int getAccur() {
                return accur;
            }
        }
    }

    public static final class Regs {
        private Regs() {}

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean coppa;
            private boolean gdpr;
            private String gpp = "";
            private final List<Any> extProto = new ArrayList<>();
            private final List<Integer> gppSid = new ArrayList<>();

            public Builder setCoppa(boolean coppa) {
                this.coppa = coppa;
                return this;
            }

            public Builder setGdpr(boolean gdpr) {
                this.gdpr = gdpr;
                return this;
            }

            public Builder addExtProto(Any any) {
                extProto.add(any);
                return this;
            }

            public Builder setGpp(String gpp) {
                this.gpp = gpp;
                return this;
            }

            public Builder addAllGppSid(Iterable<Integer> sids) {
                for (Integer sid : sids) gppSid.add(sid);
                return this;
            }

            /**
             * Hands out the builder's own list, so changes to it reach the builder; a generated
             * builder returns an unmodifiable view.
             */
            public List<Any> getExtProtoList() {
                return extProto;
            }

            public String getGpp() {
                return gpp;
            }
        }
    }

    public static final class User {
        private User() {}

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String consent = "";

            public Builder setConsent(String consent) {
                this.consent = consent;
                return this;
            }
        }
    }
}
