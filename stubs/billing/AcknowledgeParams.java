package billing;

/** Stand-in for the billing library's AcknowledgePurchaseParams: the token of the purchase to acknowledge. */
public final class AcknowledgeParams {
    public final String purchaseToken;

    AcknowledgeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static final class Builder {
        public String purchaseToken;

        /**
         * Accepts a null token, where the billing library's build throws.
         */
        public AcknowledgeParams build() {
            return new AcknowledgeParams(purchaseToken);
        }
    }
}
