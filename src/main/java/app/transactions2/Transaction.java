/*
 * Models one transaction as a list row that Android can pass between components in a Parcel,
 * together with its nested Ticket, ValidationPair and Validation records. Each of these types
 * pairs writeToParcel with a Creator whose createFromParcel reads the same values back in the same
 * order, so the writer and the reader must always be changed together. A nullable number travels
 * as a 0/1 presence flag followed by the value, and a list travels as a count followed by its
 * elements. The constructors copy several values under a second name (status, invoiceStatus, id,
 * checkIn, checkOut, stopId, type). After construction only the public bg field can change,
 * directly or through setBackground.
 */
package app.transactions2;

import app.util.HashUtils;

import android.os.Parcel;
import android.os.Parcelable;

import app.ixmenix.ListItem;
import app.ixmenix.ListItemType;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A row in the transaction list that is also Parcelable. Every field except bg is final, and the
 * mirrored fields at the end are set once from the fields they copy.
 */
public final class Transaction extends ListItem implements Parcelable {

    /**
     * Never null, because the main constructor checks it. hashCode calls itemType.hashCode() and
     * writeToParcel calls itemType.name() without any null guard, so both depend on that check.
     */
    public final ListItemType itemType;

    /**
     * Public and mutable, unlike the other fields. It is part of equals, hashCode and the parcel,
     * so a call to setBackground also changes equality and the hash value.
     */
    public Integer bg;

    /**
     * The main constructor, used by createFromParcel. It stores both lists as given without
     * copying them. It also fills status, invoiceStatus and id from financeTransStatus, undoCount
     * and idTransaction, so each pair starts equal.
     */
    public Transaction(Integer idTransaction, int type, int icon, String name, Integer nameResId, Integer cost, Integer saving, String saleTime, String saleDate, Integer statusResId,
                       String companyName, String description, String git, List<ValidationPair> validationPairs, List<Ticket> tickets, ListItemType itemType, Integer bg,
                       List<Integer> tripTransactionIds, String financeTransStatus,
                       String saleType, String validity, String refundTicketName, Integer undoCount) {
        // Throws before any field is assigned, so no Transaction is ever built with a null
        // itemType.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        this.idTransaction = idTransaction;
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.nameResId = nameResId;
        this.cost = cost;
        this.saving = saving;
        this.saleTime = saleTime;
        this.saleDate = saleDate;
        this.statusResId = statusResId;
        this.companyName = companyName;
        this.description = description;
        this.git = git;
        this.validationPairs = validationPairs;
        this.tickets = tickets;
        this.bg = bg;
        this.tripTransactionIds = tripTransactionIds;
        this.financeTransStatus = financeTransStatus;
        this.saleType = saleType;
        this.validity = validity;
        this.refundTicketName = refundTicketName;
        this.undoCount = undoCount;
        // Names the detail sheet reads: the finance status ("Paid" once settled), the undo count
        // whose -1 marks a transaction that cannot get an invoice of its own, and the id.
        this.status = financeTransStatus;
        this.invoiceStatus = undoCount;
        this.id = idTransaction;
        // itemType is assigned last, but the null check above already guarantees it has a value.
        this.itemType = itemType;
    }

    // Leaves the background unset; each set bit of defaultsMask replaces the matching optional trailing field with null.
    public Transaction(Integer idTransaction, int type, int icon, String name, Integer nameResId, Integer cost, Integer saving, String saleTime, String saleDate, Integer statusResId,
                       String companyName, String description, String git, List<ValidationPair> validationPairs, List<Ticket> tickets, ListItemType itemType,
                       ArrayList<Integer> tripTransactionIds, String financeTransStatus,
                       String saleType, String validity, String refundTicketName, Integer undoCount, int defaultsMask) {
        // Delegates to the main constructor with bg = null. For example, defaultsMask 0x60000
        // (0x20000 | 0x40000) passes null for tripTransactionIds and financeTransStatus and keeps
        // the other arguments. Other bits have no effect, and undoCount plus every leading field
        // is passed through unchanged.
        this(idTransaction, type, icon, name, nameResId, cost, saving, saleTime, saleDate, statusResId,
                companyName, description, git, validationPairs, tickets, itemType, null,
                (defaultsMask & 0x20000) != 0 ? null : tripTransactionIds,
                (defaultsMask & 0x40000) != 0 ? null : financeTransStatus,
                (defaultsMask & 0x80000) != 0 ? null : saleType,
                (defaultsMask & 0x100000) != 0 ? null : validity,
                (defaultsMask & 0x200000) != 0 ? null : refundTicketName,
                undoCount);
    }

    /**
     * Returns the type given at construction. It is never null.
     */
    @Override
    public ListItemType getItemType() {
        return itemType;
    }

    /**
     * Replaces bg in place. Because bg takes part in equals and hashCode, an instance changed here
     * no longer equals, or hashes like, a copy taken before the change.
     */
    @Override
    public void setBackground(Integer bg) {
        this.bg = bg;
    }

    /**
     * Nullable. In the parcel it is preceded by a presence flag, and id mirrors it.
     */
    public final Integer idTransaction;

    /**
     * A primitive, so it is parceled with no presence flag and compared with != in equals.
     */
    public final int type;

    public final int icon;

    public final String name;

    public final Integer nameResId;

    public final Integer cost;

    public final Integer saving;

    public final String saleTime;

    public final String saleDate;

    public final Integer statusResId;

    public final String companyName;

    public final String description;

    public final String git;

    /**
     * Must be non-null when the object is parceled, because writeToParcel calls size() on it
     * directly. createFromParcel always supplies a list, which may be empty.
     */
    public final List<ValidationPair> validationPairs;

    public final List<Ticket> tickets;

    /**
     * May be null, which the parcel encodes with its own flag. Each element is unboxed when
     * written, so the list must not contain null elements.
     */
    public final List<Integer> tripTransactionIds;

    public final String financeTransStatus;

    public final String saleType;

    public final String validity;

    public final String refundTicketName;

    /**
     * Copied into invoiceStatus. In the parcel it comes last, preceded by a presence flag.
     */
    public final Integer undoCount;

    /** The finance status, financeTransStatus under the name the invoice action reads. */
    public final String status;

    /** undoCount as read by the invoice action: -1 means no invoice can be issued for it. */
    public final Integer invoiceStatus;

    /** idTransaction under the name the invoice action reads. */
    public final Integer id;

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Builds the usual 31-multiplier polynomial over every declared field in declaration order,
     * counting a null field as 0. It leaves out status, invoiceStatus and id, since they only
     * repeat fields that are already included.
     */
    @Override
    public int hashCode() {
        Integer idValue = idTransaction;
        int i1 = 0;
        // Starts the chain. For example, idTransaction 7, type 2 and icon 3 give ((7*31 + 2)*31 +
        // 3)*31 = 208692 before name is added.
        int i2 = (((idValue == null ? 0 : idValue.hashCode()) * 31
                 + type) * 31 + icon) * 31;
        String nameValue = name;
        int i3 = (i2 + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
        Integer nameResIdValue = nameResId;
        int i4 = (i3 + (nameResIdValue == null ? 0 : nameResIdValue.hashCode())) * 31;
        Integer costValue = cost;
        int i5 = (i4 + (costValue == null ? 0 : costValue.hashCode())) * 31;
        Integer savingValue = saving;
        int i6 = (i5 + (savingValue == null ? 0 : savingValue.hashCode())) * 31;
        String saleTimeValue = saleTime;
        int i7 = (i6 + (saleTimeValue == null ? 0 : saleTimeValue.hashCode())) * 31;
        String saleDateValue = saleDate;
        int i8 = (i7 + (saleDateValue == null ? 0 : saleDateValue.hashCode())) * 31;
        Integer statusResIdValue = statusResId;
        int i9 = (i8 + (statusResIdValue == null ? 0 : statusResIdValue.hashCode())) * 31;
        String companyNameValue = companyName;
        int i10 = (i9 + (companyNameValue == null ? 0 : companyNameValue.hashCode())) * 31;
        String descriptionValue = description;
        int i11 = (i10 + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31;
        String gitValue = git;
        int i12 = (i11 + (gitValue == null ? 0 : gitValue.hashCode())) * 31;
        List<Transaction.ValidationPair> pairsValue = validationPairs;
        // Both lists are folded in through HashUtils.mixHash, which takes the running value and
        // the multiplier 31, instead of being added inline like the other fields.
        int i13 = HashUtils.mixHash(pairsValue, i12, 31);
        int i14 = HashUtils.mixHash(tickets, i13, 31);
        // The enum hashCode is identity-based, so the same transaction can hash differently from
        // one process run to the next. Equal objects within one run still agree.
        int i15 = (itemType.hashCode() + i14) * 31;
        Object bgValue = bg;
        int i16 = (i15 + (bgValue == null ? 0 : bgValue.hashCode())) * 31;
        List<Integer> tripIdsValue = tripTransactionIds;
        int i17 = (i16 + (tripIdsValue == null ? 0 : tripIdsValue.hashCode())) * 31;
        String financeTransStatusValue = financeTransStatus;
        int i18 = (i17 + (financeTransStatusValue == null ? 0 : financeTransStatusValue.hashCode())) * 31;
        String saleTypeValue = saleType;
        int i19 = (i18 + (saleTypeValue == null ? 0 : saleTypeValue.hashCode())) * 31;
        String validityValue = validity;
        int i20 = (i19 + (validityValue == null ? 0 : validityValue.hashCode())) * 31;
        String refundTicketNameValue = refundTicketName;
        int i21 = (i20 + (refundTicketNameValue == null ? 0 : refundTicketNameValue.hashCode())) * 31;
        Integer undoCountValue = undoCount;
        // The last field is added without a final multiplication by 31. A null undoCount adds 0,
        // leaving i21 as the result.
        if (undoCountValue != null)
            i1 = undoCountValue.hashCode();
        return i1 + i21;
    }

    /**
     * Compares every declared field, including the mutable bg. It compares in the same order
     * hashCode combines them, so equal objects produce equal hashes.
     */
    @Override
    public boolean equals(Object obj) {
        Transaction other;
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof Transaction)) {
            return false;
        }

        other = (Transaction)obj;
        if (!Intrinsics.areEqual(idTransaction, other.idTransaction))
            return false;
        if (type != other.type)
            return false;
        if (icon != other.icon)
            return false;
        if (!Intrinsics.areEqual(name, other.name))
            return false;
        if (!Intrinsics.areEqual(nameResId, other.nameResId))
            return false;
        if (!Intrinsics.areEqual(cost, other.cost))
            return false;
        if (!Intrinsics.areEqual(saving, other.saving))
            return false;
        if (!Intrinsics.areEqual(saleTime, other.saleTime))
            return false;
        if (!Intrinsics.areEqual(saleDate, other.saleDate))
            return false;
        if (!Intrinsics.areEqual(statusResId, other.statusResId))
            return false;
        if (!Intrinsics.areEqual(companyName, other.companyName))
            return false;
        if (!Intrinsics.areEqual(description, other.description))
            return false;
        if (!Intrinsics.areEqual(git, other.git))
            return false;
        if (!Intrinsics.areEqual(validationPairs, other.validationPairs))
            return false;
        if (!Intrinsics.areEqual(tickets, other.tickets))
            return false;
        // Enum constants are singletons, so reference comparison is enough for itemType.
        if (itemType != other.itemType)
            return false;
        if (!Intrinsics.areEqual(bg, other.bg))
            return false;
        if (!Intrinsics.areEqual(tripTransactionIds, other.tripTransactionIds))
            return false;
        if (!Intrinsics.areEqual(financeTransStatus, other.financeTransStatus))
            return false;
        if (!Intrinsics.areEqual(saleType, other.saleType))
            return false;
        if (!Intrinsics.areEqual(validity, other.validity))
            return false;
        if (!Intrinsics.areEqual(refundTicketName, other.refundTicketName))
            return false;
        return Intrinsics.areEqual(undoCount, other.undoCount);
    }

    /**
     * Lists every declared field except the three mirrored ones. The nested lists print through
     * their own toString methods.
     */
    @Override
    public String toString() {
        return "Transaction(idTransaction="+idTransaction+", type="+type+", icon="+icon+", name="+name+", nameResId="+nameResId+", cost="+cost+", saving="+saving+", saleTime="+saleTime+", saleDate="+saleDate+", statusResId="+statusResId+", companyName="+companyName+", description="+description+", git="+git+", validationPairs="+validationPairs+", tickets="+tickets+", itemType="+itemType+", bg="+bg+", tripTransactionIds="+ tripTransactionIds +", financeTransStatus="+ financeTransStatus +", saleType="+ saleType +", validity="+ validity +", refundTicketName="+ refundTicketName +", undoCount="+ undoCount +')';
    }

    /**
     * Writes the fields in declaration order: nullable Integers as a 0/1 flag plus the value,
     * Strings through writeString (which handles null), and lists as a count plus each element.
     * createFromParcel must read in exactly this order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // For example, idTransaction 42 writes 1 then 42, while null writes only 0. That way the
        // reader knows whether a value follows.
        if (idTransaction == null)
            out.writeInt(0);
        else
            { out.writeInt(1); out.writeInt(idTransaction); }
        out.writeInt(type);
        out.writeInt(icon);
        out.writeString(name);
        if (nameResId == null)
            out.writeInt(0);
        else
            { out.writeInt(1); out.writeInt(nameResId); }
        if (cost == null)
            out.writeInt(0);
        else
            { out.writeInt(1); out.writeInt(cost); }
        if (saving == null)
            out.writeInt(0);
        else
            { out.writeInt(1); out.writeInt(saving); }
        out.writeString(saleTime);
        out.writeString(saleDate);
        if (statusResId == null)
            out.writeInt(0);
        else
            { out.writeInt(1); out.writeInt(statusResId); }
        out.writeString(companyName);
        out.writeString(description);
        out.writeString(git);
        List<Transaction.ValidationPair> pairList = validationPairs;
        // The size is written before the elements so the reader knows how many ValidationPair
        // records to consume. This line requires the list to be non-null.
        out.writeInt(pairList.size());
        for (Transaction.ValidationPair pair : pairList) {
            pair.writeToParcel(out, flags);
        }
        List<Transaction.Ticket> ticketList = tickets;
        out.writeInt(ticketList.size());
        for (Transaction.Ticket ticket : ticketList) {
            ticket.writeToParcel(out, flags);
        }

        // The enum is written by its constant name, so renaming a constant makes parcels written
        // before the rename unreadable by valueOf.
        out.writeString(itemType.name());
        Integer bgValue = bg;
        if (bgValue == null)
            out.writeInt(0);
        else
            { out.writeInt(1); out.writeInt(bgValue); }
        List<Integer> tripIdList = tripTransactionIds;
        // The layout is one flag for a null list; otherwise a flag of 1, the size, and then each
        // element as a plain int.
        if (tripIdList == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(tripIdList.size());
            Iterator iterator = tripIdList.iterator();
            while (iterator.hasNext()) {
                // Unboxing through Number.intValue means a null element would throw here.
                out.writeInt(((Number) iterator.next()).intValue());
            }
        }
        out.writeString(financeTransStatus);
        out.writeString(saleType);
        out.writeString(validity);
        out.writeString(refundTicketName);
        // undoCount is the final value in the Transaction layout. The reader stops after it.
        if (undoCount == null)
            out.writeInt(0);
        else
            { out.writeInt(1); out.writeInt(undoCount); }

    }

    /**
     * Android looks up this public static CREATOR field to rebuild Parcelable objects, so it must
     * keep this name and type.
     */
    public static final Creator<Transaction> CREATOR = new TransactionCreator();

    /**
     * Reads the layout produced by Transaction.writeToParcel and rebuilds the object through the
     * main constructor.
     */
    public static final class TransactionCreator implements Creator<Transaction> {
        @Override
        public Transaction createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flag is read first, and the second readInt runs only when the flag is non-zero.
            // That matches the writer emitting a value only after a 1.
            Integer idTransaction = parcel.readInt() == 0 ? null : parcel.readInt();
            int type = parcel.readInt();
            int icon = parcel.readInt();
            String name = parcel.readString();
            Integer nameResId = parcel.readInt() == 0 ? null : parcel.readInt();
            Integer cost = parcel.readInt() == 0 ? null : parcel.readInt();
            Integer saving = parcel.readInt() == 0 ? null : parcel.readInt();
            String saleTime = parcel.readString();
            String saleDate = parcel.readString();
            Integer statusResId = parcel.readInt() == 0 ? null : parcel.readInt();
            String companyName = parcel.readString();
            String description = parcel.readString();
            String git = parcel.readString();
            int validationPairCount = parcel.readInt();

            // The count read from the parcel is used as the initial capacity. A negative count,
            // which writeToParcel never produces, makes the ArrayList constructor throw.
            ArrayList<ValidationPair> validationPairs = new ArrayList<>(validationPairCount);
            int i = 0;
            // Each iteration lets ValidationPair's CREATOR consume exactly one record from the
            // parcel. That keeps the read position aligned for the ticket count that follows.
            while (i != validationPairCount) {
                validationPairs.add(Transaction.ValidationPair.CREATOR.createFromParcel(parcel));
                i++;
            }
            int ticketCount = parcel.readInt();
            ArrayList<Ticket> tickets = new ArrayList<>(ticketCount);
            i = 0;
            while (i != ticketCount) {
                tickets.add(Transaction.Ticket.CREATOR.createFromParcel(parcel));
                i++;
            }
            // valueOf throws if the stored name matches no constant of ListItemType.
            ListItemType itemType = ListItemType.valueOf(parcel.readString());
            Integer bg = parcel.readInt() == 0 ? null : parcel.readInt();
            ArrayList<Integer> tripTransactionIds;
            // A flag of 0 restores a null list rather than an empty one, so null and empty survive
            // the round trip as distinct values.
            if (parcel.readInt() == 0) {
                tripTransactionIds = null;
            } else {
                int tripIdCount = parcel.readInt();
                tripTransactionIds = new ArrayList<>(tripIdCount);
                for (int j = 0; j != tripIdCount; j++) {
                    tripTransactionIds.add(parcel.readInt());
                }
            }
            String financeTransStatus = parcel.readString();
            String saleType = parcel.readString();
            String validity = parcel.readString();
            String refundTicketName = parcel.readString();
            Integer undoCount = parcel.readInt() == 0 ? null : parcel.readInt();
            // Calls the constructor that takes bg, so the background survives the round trip. The
            // mirrored fields are rebuilt from the values read.
            return new Transaction(idTransaction, type, icon
                    , name
                    , nameResId, cost
                    , saving, saleTime
                    , saleDate, statusResId
                    , companyName, description
                    , git, validationPairs
                    , tickets, itemType
                    , bg, tripTransactionIds
                    , financeTransStatus, saleType
                    , validity, refundTicketName
                    , undoCount);

        }

        /**
         * Android uses this to allocate arrays of Transaction. Every slot starts as null.
         */
        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    }

    /**
     * One ticket line of a transaction, parceled as a nested record inside Transaction's layout.
     */
    public static final class Ticket implements Parcelable {
        /**
         * Stores every argument as given. No field is checked for null, so every value except
         * quantity may be null.
         */
        public Ticket(Integer id, Integer companyId, Integer icon, String name, int quantity, String pgid, Integer cost, String transactionUniqueIdentifier) {
            this.id = id;
            this.companyId = companyId;
            this.icon = icon;
            this.name = name;
            this.quantity = quantity;
            this.pgid = pgid;
            this.cost = cost;
            this.transactionUniqueIdentifier = transactionUniqueIdentifier;
        }

        public final Integer id;

        public final Integer companyId;

        public final Integer icon;

        public final String name;

        /**
         * The only primitive field of Ticket, so it is written with no presence flag.
         */
        public final int quantity;

        public final String pgid;

        public final Integer cost;

        public final String transactionUniqueIdentifier;

        public int describeContents() {
            return 0;
        }

        /**
         * Compares the eight fields in declaration order, with nulls equal only to nulls.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Ticket)) {
                return false;
            }

            Ticket other = (Ticket) obj;
            if (!Intrinsics.areEqual(id, other.id))
                return false;
            if (!Intrinsics.areEqual(companyId, other.companyId))
                return false;
            if (!Intrinsics.areEqual(icon, other.icon))
                return false;
            if (!Intrinsics.areEqual(name, other.name))
                return false;
            if (quantity != other.quantity)
                return false;
            if (!Intrinsics.areEqual(pgid, other.pgid))
                return false;
            if (!Intrinsics.areEqual(cost, other.cost))
                return false;
            return Intrinsics.areEqual(transactionUniqueIdentifier, other.transactionUniqueIdentifier);
        }

        /**
         * Uses the same 31-polynomial as Transaction over all eight fields, with null counted as
         * 0. For example, id 1 with every other field null or 0 gives 1*31^7 = 27512614111 before
         * int overflow wraps it.
         */
        public int hashCode() {
            Integer idValue = id;
            int i1 = 0;
            int i2 = (idValue == null ? 0 : idValue.hashCode()) * 31;
            Integer companyIdValue = companyId;
            int i3 = (i2 + (companyIdValue == null ? 0 : companyIdValue.hashCode())) * 31;
            Integer iconValue = icon;
            int i4 = (i3 + (iconValue == null ? 0 : iconValue.hashCode())) * 31;
            String nameValue = name;
            int i5 = (i4 + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
            int i6 = (i5 + quantity) * 31;
            String pgidValue = pgid;
            int i7 = (i6 + (pgidValue == null ? 0 : pgidValue.hashCode())) * 31;
            Integer costValue = cost;
            int i8 = (i7 + (costValue == null ? 0 : costValue.hashCode())) * 31;
            String identifierValue = transactionUniqueIdentifier;
            if (identifierValue != null)
                i1 = identifierValue.hashCode();
            return i8 + i1;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Ticket(id=");
            builder.append(id);
            builder.append(", companyId=");
            builder.append(companyId);
            builder.append(", icon=");
            builder.append(icon);
            builder.append(", name=");
            builder.append(name);
            builder.append(", quantity=");
            builder.append(quantity);
            builder.append(", pgid=");
            builder.append(pgid);
            builder.append(", cost=");
            builder.append(cost);
            builder.append(", transactionUniqueIdentifier=");
            builder.append(transactionUniqueIdentifier);
            builder.append(')');
            return builder.toString();
        }

        /**
         * The layout is id, companyId and icon each as flag plus value, then name, quantity, pgid,
         * cost as flag plus value, and transactionUniqueIdentifier.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            if (id == null)
                out.writeInt(0);
            else
                { out.writeInt(1); out.writeInt(id); }
            if (companyId == null)
                out.writeInt(0);
            else
                { out.writeInt(1); out.writeInt(companyId); }
            if (icon == null)
                out.writeInt(0);
            else
                { out.writeInt(1); out.writeInt(icon); }
            out.writeString(name);
            out.writeInt(quantity);
            out.writeString(pgid);
            if (cost == null)
                out.writeInt(0);
            else
                { out.writeInt(1); out.writeInt(cost); }
            out.writeString(transactionUniqueIdentifier);
        }

        /**
         * Used by Transaction's reader to consume each ticket from the shared parcel.
         */
        public static final Creator<Ticket> CREATOR = new TicketCreator();

        public static final class TicketCreator implements Creator<Ticket> {
            @Override
            public Ticket createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");

                // The reads follow the writer's order exactly. Any change here must be matched in
                // Ticket.writeToParcel.
                Integer id = parcel.readInt() == 0 ? null : parcel.readInt();
                Integer companyId = parcel.readInt() == 0 ? null : parcel.readInt();
                Integer icon = parcel.readInt() == 0 ? null : parcel.readInt();
                String name = parcel.readString();
                int quantity = parcel.readInt();
                String pgid = parcel.readString();
                Integer cost = parcel.readInt() == 0 ? null : parcel.readInt();
                String transactionUniqueIdentifier = parcel.readString();
                // The argument order matches the constructor's parameter order, which here is the
                // same as the read order.
                return new Ticket(id, companyId
                        , icon, name
                        , quantity, pgid
                        , cost, transactionUniqueIdentifier);

            }

            @Override
            public Ticket[] newArray(int size) {
                return new Ticket[size];
            }
        }
    }
    /**
     * Pairs a start and a stop validation. Either side may be null, and each side is encoded with
     * its own presence flag.
     */
    public static final class ValidationPair implements Parcelable {
        /**
         * Both arguments may be null; the reader passes null for a flag of 0. checkIn and checkOut
         * hold the same references as start and stop.
         */
        public ValidationPair(Validation validation, Validation validation2) {
            this.start = validation;
            this.stop = validation2;
            this.checkIn = validation;
            this.checkOut = validation2;
        }

        public final Validation start;

        public final Validation stop;

        /** The start under the name the details sheet reads: the check-in validation. */
        public final Validation checkIn;

        /** The stop under the name the details sheet reads: the check-out validation, or null. */
        public final Validation checkOut;

        public int describeContents() {
            return 0;
        }

        /**
         * Only start and stop are compared, because checkIn and checkOut are the same references.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ValidationPair)) {
                return false;
            }

            ValidationPair other = (ValidationPair) obj;
            if (!Intrinsics.areEqual(start, other.start))
                return false;
            return Intrinsics.areEqual(stop, other.stop);
        }

        /**
         * For example, a null start with a stop whose hash is 5 gives 0*31 + 5 = 5. Two null sides
         * give 0.
         */
        public int hashCode() {
            Validation startValue = start;
            int i = 0;
            int i2 = (startValue == null ? 0 : startValue.hashCode()) * 31;
            Validation stopValue = stop;
            if (stopValue != null)
                i = stopValue.hashCode();
            return i2 + i;
        }

        public String toString() {
            return "ValidationPair(start=" + start + ", stop=" + stop + ')';
        }

        /**
         * Writes a flag for each side and then, when the side is present, delegates to that
         * Validation's own writeToParcel.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            Validation validation;
            validation = start;
            if (validation == null)
                out.writeInt(0);
            else {
                out.writeInt(1);
                ((Parcelable)validation).writeToParcel(out, flags);
            }
            // The local variable is reused for the stop side, which is written after the start
            // side so the reader sees the same order.
            validation = stop;
            if (validation == null)
                out.writeInt(0);
            else {
                out.writeInt(1);
                ((Parcelable)validation).writeToParcel(out, flags);
            }
        }

        public static final Creator<ValidationPair> CREATOR = new ValidationPairCreator();

        public static final class ValidationPairCreator implements Creator<ValidationPair> {
            @Override
            public ValidationPair createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The flag is read before Validation's CREATOR is called, so the nested reader
                // starts at the first value of the record.
                Validation start = parcel.readInt() == 0 ? null : Validation.CREATOR.createFromParcel(parcel);
                Validation stop = parcel.readInt() == 0 ? null : Validation.CREATOR.createFromParcel(parcel);
                return new ValidationPair(start, stop);
            }

            @Override
            public ValidationPair[] newArray(int size) {
                return new ValidationPair[size];
            }
        }

        /**
         * One validation event within a pair. stopId and type copy id and lineType at
         * construction.
         */
        public static final class Validation implements Parcelable {
            /**
             * The parameter order (line, lineType, id, ...) differs from the field order and from
             * the parcel order. The reader reorders its values when calling this constructor.
             */
            public Validation(String line, String lineType, Integer id, String stopName, String time, String deviceName, String fid) {
                this.id = id;
                this.line = line;
                this.lineType = lineType;
                this.stopName = stopName;
                this.time = time;
                this.deviceName = deviceName;
                this.fid = fid;
                // The mirrors are filled from the same arguments as id and lineType, so each pair
                // holds identical references.
                this.stopId = id;
                this.type = lineType;
            }

            public final Integer id;

            /** id is the id of the stop where the validation was made; the sheet reads it so. */
            public final Integer stopId;

            /** lineType, the transport mean code the sheet tints the line card by ("K" is rail). */
            public final String type;

            public final String line;

            public final String lineType;

            public final String stopName;

            public final String time;

            public final String deviceName;

            public final String fid;

            public int describeContents() {
                return 0;
            }

            /**
             * Compares the seven declared fields. The mirrored stopId and type are left out
             * because they repeat id and lineType.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Validation)) {
                    return false;
                }

                Validation other = (Validation) obj;
                if (!Intrinsics.areEqual(id, other.id))
                    return false;
                if (!Intrinsics.areEqual(line, other.line))
                    return false;
                if (!Intrinsics.areEqual(lineType, other.lineType))
                    return false;
                if (!Intrinsics.areEqual(stopName, other.stopName))
                    return false;
                if (!Intrinsics.areEqual(time, other.time))
                    return false;
                if (!Intrinsics.areEqual(deviceName, other.deviceName))
                    return false;
                return Intrinsics.areEqual(fid, other.fid);
            }

            /**
             * Starts the polynomial from id, not from line, so it follows field declaration order
             * rather than constructor order.
             */
            public int hashCode() {
                Integer idValue = id;
                int i1 = 0;
                int i2 = (idValue == null ? 0 : idValue.hashCode()) * 31;
                String lineValue = line;
                int i3 = (i2 + (lineValue == null ? 0 : lineValue.hashCode())) * 31;
                String lineTypeValue = lineType;
                int i4 = (i3 + (lineTypeValue == null ? 0 : lineTypeValue.hashCode())) * 31;
                String stopNameValue = stopName;
                int i5 = (i4 + (stopNameValue == null ? 0 : stopNameValue.hashCode())) * 31;
                String timeValue = time;
                int i6 = (i5 + (timeValue == null ? 0 : timeValue.hashCode())) * 31;
                String deviceNameValue = deviceName;
                int i7 = (i6 + (deviceNameValue == null ? 0 : deviceNameValue.hashCode())) * 31;
                String fidValue = fid;
                if (fidValue != null)
                    i1 = fidValue.hashCode();
                return i7 + i1;
            }

            public String toString() {
                StringBuilder builder = new StringBuilder("Validation(id=");
                builder.append(id);
                builder.append(", line=");
                builder.append(line);
                builder.append(", lineType=");
                builder.append(lineType);
                builder.append(", stopName=");
                builder.append(stopName);
                builder.append(", time=");
                builder.append(time);
                builder.append(", deviceName=");
                builder.append(deviceName);
                builder.append(", fid=");
                builder.append(fid);
                builder.append(')');
                return builder.toString();

            }

            /**
             * For id 42 this writes 1 inside the branch, then 42 after it. For null it writes only
             * 0. Either way the result is the same flag-plus-value layout the other types use.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                int i;
                if (id == null)
                    i = 0;
                else {
                    i = 1;
                    out.writeInt(i);
                    // Unboxes id into the shared local, which is then written after the branch as
                    // the value following the flag of 1.
                    i = id;
                }
                // Writes 0 for a null id, or the id itself when the flag of 1 was already written.
                out.writeInt(i);
                String lineValue = line;
                out.writeString(lineValue);
                String lineTypeValue = lineType;
                out.writeString(lineTypeValue);
                String stopNameValue = stopName;
                out.writeString(stopNameValue);
                String timeValue = time;
                out.writeString(timeValue);
                String deviceNameValue = deviceName;
                out.writeString(deviceNameValue);
                String fidValue = fid;
                out.writeString(fidValue);
            }

            /**
             * Used by ValidationPair's reader whenever a side's presence flag is non-zero.
             */
            public static final Creator<Validation> CREATOR = new ValidationCreator();

            public static final class ValidationCreator implements Creator<Validation> {
                @Override
                public Validation createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // id is read first because the writer emits it first, even though the
                    // constructor takes it third.
                    Integer id = parcel.readInt() == 0 ? null : parcel.readInt();
                    String line = parcel.readString();
                    String lineType = parcel.readString();
                    String stopName = parcel.readString();
                    String time = parcel.readString();
                    String deviceName = parcel.readString();
                    String fid = parcel.readString();
                    // Passes line and lineType ahead of id to match the constructor's parameter
                    // order. Swapping these arguments would silently put strings in the wrong
                    // fields.
                    return new Validation(line
                            , lineType, id
                            , stopName, time
                            , deviceName, fid);

                }

                @Override
                public Validation[] newArray(int size) {
                    return new Validation[size];
                }
            }
        }
    }
}
