package com.explorestack.protobuf.openrtb;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the OpenRTB Response message of BidMachine's relocated protocol classes (not in the
 * tree): the response id and its seat bids, each with bids (id, price).
 */
public final class Response {
    private final String id;
    private final List<Seatbid> seatbid;

    public Response(String id, List<Seatbid> seatbid) {
        this.id = id;
        this.seatbid = seatbid != null ? seatbid : Collections.emptyList();
    }

    public List<Seatbid> getSeatbidList() {
        return seatbid;
    }

    public static final class Seatbid {
        private final List<Bid> bid;

        public Seatbid(List<Bid> bid) {
            this.bid = bid != null ? bid : Collections.emptyList();
        }

        public List<Bid> getBidList() {
            return bid;
        }

        public static final class Bid {
            private final String id;
            private final double price;

            public Bid(String id, double price) {
                this.id = id;
                this.price = price;
            }

            public String getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
