/*
 * A mutable model for one history row. Every display value is kept as a ready-made string, the
 * kind of record reuses TransactionDetail.RecordType, and three booleans hold the row's list
 * state. Nothing here formats or checks values; each setter only stores what it is given.
 */
package mn.uscc.umoney.model;

/**
 * A row of the NFC card history list.
 */
public class NfcTransaction {

    /**
     * amount and balance are text, so any number formatting is done before they are set.
     */
    private String amount;
    private String balance;
    private String dateTime;
    private String onOffState;
    private String passengerNumber;
    private String vehicleNumber;
    private String station;
    private String route;
    /**
     * Shares TransactionDetail's enum, so a card record's type can be copied over unchanged; it is
     * null until set.
     */
    private TransactionDetail.RecordType recordType;
    /**
     * expandable, expanded and hasNetwork all start false until set.
     */
    private boolean expandable;
    private boolean expanded;
    private boolean hasNetwork;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getOnOffState() {
        return onOffState;
    }

    public void setOnOffState(String onOffState) {
        this.onOffState = onOffState;
    }

    public String getPassengerNumber() {
        return passengerNumber;
    }

    public void setPassengerNumber(String passengerNumber) {
        this.passengerNumber = passengerNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public TransactionDetail.RecordType getRecordType() {
        return recordType;
    }

    public void setRecordType(TransactionDetail.RecordType recordType) {
        this.recordType = recordType;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Named isHasNetwork, so JavaBean-style lookups, such as data binding expressions, see the
     * property hasNetwork.
     */
    public boolean isHasNetwork() {
        return hasNetwork;
    }

    public void setHasNetwork(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
    }
}
