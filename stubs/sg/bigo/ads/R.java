// Stand-in for the Bigo Ads library's resource class sg.bigo.ads.R (the SDK is not served): the ids the
// player layouts' bindings look up under it resolve to the app's ids of the same names.
package sg.bigo.ads;

public final class R {
    public static final class id {
        public static final int line = com.Free.Drama.R.id.line;
        public static final int start = com.Free.Drama.R.id.start;
    }
}
