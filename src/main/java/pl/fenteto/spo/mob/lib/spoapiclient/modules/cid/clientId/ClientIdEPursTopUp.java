/*
 * Holds one e-purse top-up entry (amount, creation date, list position) as a Gson-mapped model.
 * Fluent methods set a field and return this for chaining, and plain setters do the same without
 * returning. equals, hashCode and toString all cover the same three fields.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cid.clientId;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ClientIdEPursTopUp {
    @SerializedName("amount")
    private Double amount = null;
    @SerializedName("createDate")
    private String createDate = null;
    @SerializedName("listSequence")
    private Integer listSequence = null;

    /**
     * Indents every line after the first of a nested value's text by four spaces, so it lines up
     * inside the toString block.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public ClientIdEPursTopUp amount(Double amount) {
        this.amount = amount;
        return this;
    }

    public ClientIdEPursTopUp createDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means an instance of a subclass never equals an instance of this
        // class.
        if (obj != null && getClass() == obj.getClass()) {
            ClientIdEPursTopUp clientIdEPursTopUp = (ClientIdEPursTopUp) obj;
            // Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0.
            if (Objects.equals(this.amount, clientIdEPursTopUp.amount) && Objects.equals(this.createDate, clientIdEPursTopUp.createDate) && Objects.equals(this.listSequence, clientIdEPursTopUp.listSequence)) {
                return true;
            }
        }
        return false;
    }

    public Double getAmount() {
        return this.amount;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public Integer getListSequence() {
        return this.listSequence;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects give equal hashes.
        return Objects.hash(this.amount, this.createDate, this.listSequence);
    }

    public ClientIdEPursTopUp listSequence(Integer num) {
        this.listSequence = num;
        return this;
    }

    public void setAmount(Double d) {
        this.amount = d;
    }

    public void setCreateDate(String str) {
        this.createDate = str;
    }

    public void setListSequence(Integer num) {
        this.listSequence = num;
    }

    @Override
    public String toString() {
        // For amount 5.0 and the other fields null, the output has the lines "    amount: 5.0", "
        // createDate: null" and "    listSequence: null".
        StringBuilder append = new StringBuilder().append("class ClientIdEPursTopUp {\n");
        append.append("    amount: ").append(toIndentedString(this.amount)).append("\n");
        append.append("    createDate: ").append(toIndentedString(this.createDate)).append("\n");
        append.append("    listSequence: ").append(toIndentedString(this.listSequence)).append("\n");
        append.append("}");
        return append.toString();
    }
}
