package model;

/**
 * The open version of a contract as SaleDao.getOfferSummary reads it: its expiry code, service
 * type and quantity (the ticket's size, e.g. 20, 40 or 80 minutes).
 */
public final class ContractInfo {
    public final String expiryCode;
    public final String serviceType;
    public final Integer quantity;

    public ContractInfo(String expiryCode, String serviceType, Integer quantity) {
        this.expiryCode = expiryCode;
        this.serviceType = serviceType;
        this.quantity = quantity;
    }
}
