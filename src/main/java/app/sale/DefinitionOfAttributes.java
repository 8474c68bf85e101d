/*
 * Holds one attribute definition tied to a contract id as public mutable fields. equals, hashCode
 * and toString are built from every field in declaration order. The only constructor takes every
 * field, so each value, nulls included, comes from the caller.
 */
package app.sale;

import kotlin.jvm.internal.Intrinsics;
import format.ToStringFormatter;

public final class DefinitionOfAttributes {
    public int id;
    public Integer contractId;
    public String attriDomainType;
    public String dateMax;
    public String dateMin;
    public Integer dateOffset;
    public String nameOfAttribute;
    public String validitU;
    public String validityOfAttri;
    public String attriDicCode;

    /**
     * Stores each argument as given with no checks. Only id is a primitive, so it cannot be null
     * while every other field can.
     */
    public DefinitionOfAttributes(int id, Integer contractId, String attriDomainType, String dateMax, String dateMin, Integer dateOffset, String nameOfAttribute, String validitU, String validityOfAttri, String attriDicCode) {
        this.id = id;
        this.contractId = contractId;
        this.attriDomainType = attriDomainType;
        this.dateMax = dateMax;
        this.dateMin = dateMin;
        this.dateOffset = dateOffset;
        this.nameOfAttribute = nameOfAttribute;
        this.validitU = validitU;
        this.validityOfAttri = validityOfAttri;
        this.attriDicCode = attriDicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefinitionOfAttributes)) {
            return false;
        }
        DefinitionOfAttributes definitionOfAttributes = (DefinitionOfAttributes) obj;
        // id is compared first as an int. The rest use Intrinsics.areEqual, where null matches
        // only null and other values use equals, so a dateOffset of 5 equals another boxed 5.
        if (this.id != definitionOfAttributes.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractId, definitionOfAttributes.contractId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attriDomainType, definitionOfAttributes.attriDomainType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateMax, definitionOfAttributes.dateMax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateMin, definitionOfAttributes.dateMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOffset, definitionOfAttributes.dateOffset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nameOfAttribute, definitionOfAttributes.nameOfAttribute)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validitU, definitionOfAttributes.validitU)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validityOfAttri, definitionOfAttributes.validityOfAttri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attriDicCode, definitionOfAttributes.attriDicCode)) {
            return false;
        }
        // All fields matched. These are exactly the fields hashCode combines, so equal objects get
        // equal hashes.
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds each field's hash (0 for null) and multiplies the total by 31, in field order, with
        // int overflow wrapping. Example: id 1 and contractId 7 give (31 + 7) * 31 = 1178 before
        // attriDomainType is added.
        int hashCode = Integer.hashCode(this.id) * 31;
        Integer contractId = this.contractId;
        int hash = (hashCode + (contractId == null ? 0 : contractId.hashCode())) * 31;
        String attriDomainType = this.attriDomainType;
        int hash2 = (hash + (attriDomainType == null ? 0 : attriDomainType.hashCode())) * 31;
        String dateMax = this.dateMax;
        int hash3 = (hash2 + (dateMax == null ? 0 : dateMax.hashCode())) * 31;
        String dateMin = this.dateMin;
        int hash4 = (hash3 + (dateMin == null ? 0 : dateMin.hashCode())) * 31;
        Integer dateOffset = this.dateOffset;
        int hash5 = (hash4 + (dateOffset == null ? 0 : dateOffset.hashCode())) * 31;
        String nameOfAttribute = this.nameOfAttribute;
        int hash6 = (hash5 + (nameOfAttribute == null ? 0 : nameOfAttribute.hashCode())) * 31;
        String validitU = this.validitU;
        int hash7 = (hash6 + (validitU == null ? 0 : validitU.hashCode())) * 31;
        String validityOfAttri = this.validityOfAttri;
        int hash8 = (hash7 + (validityOfAttri == null ? 0 : validityOfAttri.hashCode())) * 31;
        String attriDicCode = this.attriDicCode;
        // attriDicCode is added without a final multiply, and a null value adds 0.
        return hash8 + (attriDicCode != null ? attriDicCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints DefinitionOfAttributes(id=..., contractId=..., and so on in field order, showing
        // null for null fields. attriDicCode and the closing parenthesis are handed to
        // ToStringFormatter.finish instead of being appended here.
        return ToStringFormatter.finish(new StringBuilder("DefinitionOfAttributes(id=").append(this.id).append(", contractId=").append(this.contractId).append(", attriDomainType=").append(this.attriDomainType).append(", dateMax=").append(this.dateMax).append(", dateMin=").append(this.dateMin).append(", dateOffset=").append(this.dateOffset).append(", nameOfAttribute=").append(this.nameOfAttribute).append(", validitU=").append(this.validitU).append(", validityOfAttri=").append(this.validityOfAttri).append(", attriDicCode="), this.attriDicCode, ')');
    }
}
