/*
 * Stores privacy values set by the app and writes the resolved values into the SDK User, adcom
 * Regs and adcom User builders. The same resolved values also answer the permission checks defined
 * by its interfaces. Setters return this for chaining. Several permission checks reduce to two
 * facts: whether COPPA is set, and whether GDPR applies without consent data.
 */
package io.bidmachine;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.protobuf.Any;
import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.models.Archbishoprics_2;
import io.bidmachine.models.Newsdealer_2;
import io.bidmachine.protobuf.RegsCcpaExtension;
import io.bidmachine.protobuf.sdk.User;

import java.util.List;

/**
 * Holds locally set consent and privacy values. Each getter combines the local field with the
 * value from Dittograph_2.Freakpot().Plaisance() through the CoreUtils helpers.
 */
final class ConsentParams implements Newsdealer_2<ConsentParams>, Archbishoprics_2 {

    @Nullable
    private String consentString;
    @Nullable
    private Boolean hasConsent;
    @Nullable
    private Boolean gdpr;
    @Nullable
    private Boolean coppa;
    @Nullable
    private String usPrivacyString;
    @Nullable
    private String gppString;
    @Nullable
    private List<Integer> gppSids;

    /**
     * COPPA, GDPR and consent are always written. When unresolved, COPPA and GDPR are written as
     * false. Empty privacy strings are left unset, and so are SID lists that CoreUtils.isNullOrEmpty
     * reports.
     */
    void fillUserProto(@NonNull User.Builder userBuilder) {
        userBuilder.setCoppa(isCoppa());
        userBuilder.setGdpr(isGdpr());
        userBuilder.setConsent(Newsdealer());

        String usPrivacy = Synenia();
        if (!TextUtils.isEmpty(usPrivacy)) {
            userBuilder.setCcpa(usPrivacy);
        }

        String gpp = Achakzai();
        if (!TextUtils.isEmpty(gpp)) {
            userBuilder.setGpp(gpp);
        }

        List<Integer> sids = Zenvirio();
        if (!CoreUtils.isNullOrEmpty(sids)) {
            userBuilder.addAllGppSid(sids);
        }
    }

    void fillRegsProto(@NonNull Context.Regs.Builder regsBuilder) {
        regsBuilder.setCoppa(isCoppa());
        regsBuilder.setGdpr(isGdpr());

        String usPrivacy = Synenia();
        if (!TextUtils.isEmpty(usPrivacy)) {
            // Unlike the SDK User message, the adcom Regs message carries the US privacy string
            // inside a packed RegsCcpaExtension.
            regsBuilder.addExtProto(Any.pack(RegsCcpaExtension.newBuilder().setUsPrivacy(usPrivacy).build()));
        }

        String gpp = Achakzai();
        if (!TextUtils.isEmpty(gpp)) {
            regsBuilder.setGpp(gpp);
        }

        List<Integer> sids = Zenvirio();
        if (!CoreUtils.isNullOrEmpty(sids)) {
            regsBuilder.addAllGppSid(sids);
        }
    }

    void fillContextUser(@NonNull Context.User.Builder userBuilder) {
        // Only the consent value goes to the adcom User, and it is never empty because of the
        // fallback in Newsdealer.
        userBuilder.setConsent(Newsdealer());
    }

    @NonNull
    @Override
    public String Newsdealer() {
        // The local string is tried first, then the two Likers_2 values.
        String consentString = resolveConsentString();
        if (TextUtils.isEmpty(consentString)) {
            // When no string resolves, the result becomes "1" if hasConsent is TRUE and "0"
            // otherwise. For example, hasConsent null with no strings anywhere gives "0".
            consentString = Flatuosity() ? "1" : "0";
        }
        return consentString;
    }

    @NonNull
    @Override
    public ConsentParams Chickadees(boolean hasConsent, @Nullable String consentString) {
        // Both consent fields are replaced together. A null string clears the local value, so
        // resolution moves on to the Likers_2 values.
        this.consentString = consentString;
        this.hasConsent = hasConsent;
        return this;
    }

    @NonNull
    @Override
    public ConsentParams Floey(@Nullable String usPrivacyString) {
        this.usPrivacyString = usPrivacyString;
        return this;
    }

    @NonNull
    @Override
    public ConsentParams Presentist(@Nullable String gppString, @Nullable List<Integer> gppSidList) {
        this.gppString = gppString;
        this.gppSids = gppSidList;
        return this;
    }

    @Nullable
    @Override
    public String Synenia() {
        // The local value is passed ahead of the Plaisance value. The same order holds for the GPP
        // string and SID list below.
        return CoreUtils.firstNonNull(
                usPrivacyString,
                Dittograph_2.Freakpot().Plaisance().Synenia()
        );
    }

    @Nullable
    @Override
    public String Achakzai() {
        return CoreUtils.firstNonNull(
                gppString,
                Dittograph_2.Freakpot().Plaisance().Achakzai()
        );
    }

    @Nullable
    @Override
    public List<Integer> Zenvirio() {
        return CoreUtils.firstNonNull(
                gppSids,
                Dittograph_2.Freakpot().Plaisance().Zenvirio()
        );
    }

    @NonNull
    @Override
    public ConsentParams Atacameno(@Nullable Boolean coppa) {
        this.coppa = coppa;
        return this;
    }

    @NonNull
    @Override
    public ConsentParams Nordelin(@Nullable Boolean gdpr) {
        this.gdpr = gdpr;
        return this;
    }

    @Override
    public boolean Obdanex() {
        return isCoppa();
    }

    @Override
    public boolean Liman() {
        return isGdpr();
    }

    @Override
    public boolean Gantlope() {
        return hasConsentData();
    }

    @Override
    public boolean Delicto() {
        return !isCoppa();
    }

    @Override
    public boolean Consension() {
        return !isCoppa();
    }

    @Override
    public boolean Obia() {
        // True only for a four-character string starting with '1' that does not contain "---". For
        // example, "1YNN" gives true, while "1---" and "1YN" give false.
        String usPrivacy = Synenia();
        return usPrivacy != null &&
                usPrivacy.length() == 4 &&
                usPrivacy.charAt(0) == '1' &&
                !usPrivacy.contains("---");
    }

    @Override
    public boolean Freakpot() {
        // In the IAB US Privacy layout the third character is the opt-out-of-sale flag. "1YNY"
        // gives true, "1YYN" gives false, and any length other than four gives false.
        String usPrivacy = Synenia();
        return usPrivacy != null &&
                usPrivacy.length() == 4 &&
                usPrivacy.charAt(0) == '1' &&
                (usPrivacy.charAt(2) == 'N' || usPrivacy.charAt(2) == 'n');
    }

    @Override
    public boolean Plaisance() {
        // Same condition as Unwieldsome and Desalted: false when COPPA is set, or when GDPR
        // applies without consent data.
        return !isCoppa() && !Ralbetec();
    }

    @Override
    public boolean Unwieldsome() {
        return !isCoppa() && !Ralbetec();
    }

    @Override
    public boolean Desalted() {
        return !isCoppa() && !Ralbetec();
    }

    @Override
    public boolean Ralbetec() {
        // Example: gdpr TRUE, hasConsent null and no consent string anywhere give true, which
        // makes the three checks above return false.
        return isGdpr() && !hasConsentData();
    }

    @Override
    public boolean Flatuosity() {
        // A null hasConsent counts as false.
        return Boolean.TRUE.equals(hasConsent);
    }

    @VisibleForTesting
    boolean hasConsentData() {
        // Any non-empty resolved string counts as consent data, even when hasConsent is false. For
        // example, hasConsent false with string "abc" gives true.
        return Flatuosity() || !TextUtils.isEmpty(resolveConsentString());
    }

    private boolean isCoppa() {
        // A null coppa means false. Unlike GDPR, there is no fallback to the Likers_2 values.
        return coppa != null && coppa;
    }

    private boolean isGdpr() {
        Likers_2 likers = Dittograph_2.Freakpot().Plaisance();
        // Resolution order is the local gdpr, then likers.Freakpot(), then likers.Atacameno(). If
        // nothing resolves, the result is false.
        Boolean isGdpr = CoreUtils.firstNonNull(
                gdpr,
                likers.Freakpot(),
                likers.Atacameno()
        );
        return isGdpr != null && isGdpr;
    }

    @Nullable
    private String resolveConsentString() {
        Likers_2 likers = Dittograph_2.Freakpot().Plaisance();
        return CoreUtils.firstNonNull(
                consentString,
                likers.Ralbetec(),
                likers.Flatuosity()
        );
    }

}
