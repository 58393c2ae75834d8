package com.cq.mgs.account;

/**
 * The "Type" values a push message carries; VersionPresenter opens the screen that fits each.
 */
public enum SectionType {
    ActivityType("Activity"),
    LogisticsType("Logistics"),
    SpecialOfferType("SpecialOffer"),
    AuthType("Auth"),
    PurchaseType("Purchase"),
    LuckType("Luck");

    private final String label;

    SectionType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
