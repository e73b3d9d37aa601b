/*
 * Setters only store values and nothing here reads them back, whereas the SDK's AdSlot has getters
 * such as getCodeId.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's slot description (not served): keeps what the app sets through the
 * builder.
 */
public class AdSlot {
    private String codeId;
    private boolean supportDeepLink;
    private int adCount;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private String userID;
    private String mediaExtra;
    private int orientation;
    private String primeRit;
    private long adloadSeq;
    private boolean renderControl;
    private boolean iconStyle;
    private String bidAdm;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressViewAcceptedWidth = widthDp;
            slot.expressViewAcceptedHeight = heightDp;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            slot.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(long seq) {
            slot.adloadSeq = seq;
            return this;
        }

        public Builder supportRenderControl() {
            slot.renderControl = true;
            return this;
        }

        public Builder supportIconStyle() {
            slot.iconStyle = true;
            return this;
        }

        public Builder withBid(String adm) {
            slot.bidAdm = adm;
            return this;
        }

        public AdSlot build() {
            // Returns the same slot every time, so setters called after build still change a slot
            // already built; the SDK's build makes a new AdSlot from the builder's fields.
            return slot;
        }
    }
}
