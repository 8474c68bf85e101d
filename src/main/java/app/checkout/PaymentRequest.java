package app.checkout;

import java.io.IOException;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;

/**
 * The field number constants give each field's wire tag. Tags 5 and 6 have no field here.
 */
public final class PaymentRequest extends GeneratedMessageLite<PaymentRequest, PaymentRequest.Builder> implements MessageLiteOrBuilder {
    public static final int CANUSEGOOGLEPAY_FIELD_NUMBER = 11;
    public static final int CHARGEAMOUNT_FIELD_NUMBER = 10;
    public static final int CLIENTIDID_FIELD_NUMBER = 2;
    public static final int CLIENTIDTOKEN_FIELD_NUMBER = 3;
    public static final int CLIENTIDTYPE_FIELD_NUMBER = 4;
    public static final int CLIENTID_FIELD_NUMBER = 1;
    public static final int ISUSERDATACONFIRMED_FIELD_NUMBER = 9;
    public static final int LASTCITRANSPORTMEANCODE_FIELD_NUMBER = 14;
    public static final int NEWINSTANCEPROCESSFIRSTTIME_FIELD_NUMBER = 13;
    public static final int NEWINSTANCEPROCESSID_FIELD_NUMBER = 12;
    private static final PaymentRequest DEFAULT_INSTANCE = new PaymentRequest();
    private static volatile Parser<PaymentRequest> PARSER;
    public static final int USERFIRSTNAME_FIELD_NUMBER = 7;
    public static final int USERSECONDNAME_FIELD_NUMBER = 8;
    private boolean canUseGooglePay_;
    private int chargeAmount_;
    private int clientIdId_;
    private int clientId_;
    private boolean isUserDataConfirmed_;
    private boolean newInstanceProcessFirstTime_;
    /**
     * String fields start as empty strings rather than null.
     */
    private String clientIdToken_ = "";
    private String clientIdType_ = "";
    private String userFirstName_ = "";
    private String userSecondName_ = "";
    private String newInstanceProcessId_ = "";
    private String lastCITransportMeanCode_ = "";

    /**
     * The lite runtime's schema of this proto3 message: flags, 12 fields, no oneofs or has-bits,
     * field numbers 1 to 14, then per field its number and type (int32 4, bool 7, string with UTF-8
     * check 0x208), in the order of the field names passed with it.
     */
    private static final String MESSAGE_INFO = "\u0000\f\u0000\u0000\u0001\u000e\f\u0000\u0000\u0000"
            + "\u0001\u0004\u0002\u0004\u0003\u0208\u0004\u0208\u0007\u0208\b\u0208\t\u0007"
            + "\n\u0004\u000b\u0007\f\u0208\r\u0007\u000e\u0208";

    public static final class Builder extends GeneratedMessageLite.Builder<PaymentRequest, PaymentRequest.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Every builder starts from the shared DEFAULT_INSTANCE.
            super(PaymentRequest.defaultInstance());
        }

        public Builder setClientId(int value) {
            copyOnWrite();
            PaymentRequest.setClientId(instance, value);
            return this;
        }

        public Builder setClientIdId(int value) {
            copyOnWrite();
            PaymentRequest.setClientIdId(instance, value);
            return this;
        }

        public Builder setClientIdToken(String value) {
            copyOnWrite();
            PaymentRequest.setClientIdToken(instance, value);
            return this;
        }

        public Builder setClientIdType(String value) {
            copyOnWrite();
            PaymentRequest.setClientIdType(instance, value);
            return this;
        }

        public Builder setUserFirstName(String value) {
            copyOnWrite();
            PaymentRequest.setUserFirstName(instance, value);
            return this;
        }

        public Builder setUserSecondName(String value) {
            copyOnWrite();
            PaymentRequest.setUserSecondName(instance, value);
            return this;
        }

        public Builder setUserDataConfirmed(boolean value) {
            copyOnWrite();
            PaymentRequest.setUserDataConfirmed(instance, value);
            return this;
        }

        public Builder setCanUseGooglePay(boolean value) {
            copyOnWrite();
            PaymentRequest.setCanUseGooglePay(instance, value);
            return this;
        }

        public Builder setNewInstanceProcessId(String value) {
            copyOnWrite();
            PaymentRequest.setNewInstanceProcessId(instance, value);
            return this;
        }

        public Builder setNewInstanceProcessFirstTime(boolean value) {
            copyOnWrite();
            PaymentRequest.setNewInstanceProcessFirstTime(instance, value);
            return this;
        }

        public Builder setLastCITransportMeanCode(String value) {
            copyOnWrite();
            PaymentRequest.setLastCITransportMeanCode(instance, value);
            return this;
        }

        public Builder resetChargeAmount() {
            copyOnWrite();
            PaymentRequest.resetChargeAmount(instance);
            return this;
        }
    }

    public final boolean getCanUseGooglePay() {
        return this.canUseGooglePay_;
    }

    public final int getClientId() {
        return this.clientId_;
    }

    public final int getClientIdId() {
        return this.clientIdId_;
    }

    public final String getClientIdToken() {
        return this.clientIdToken_;
    }

    public final String getClientIdType() {
        return this.clientIdType_;
    }

    public final boolean isUserDataConfirmed() {
        return this.isUserDataConfirmed_;
    }

    public final String getLastCITransportMeanCode() {
        return this.lastCITransportMeanCode_;
    }

    public final boolean getNewInstanceProcessFirstTime() {
        return this.newInstanceProcessFirstTime_;
    }

    public final String getNewInstanceProcessId() {
        return this.newInstanceProcessId_;
    }

    public final String getUserFirstName() {
        return this.userFirstName_;
    }

    public final String getUserSecondName() {
        return this.userSecondName_;
    }

    /**
     * Parses the whole array. Failures leave as InvalidProtocolBufferException or an unchecked
     * exception, thrown through
     * sneakyThrow without a throws clause. A null array ends in NullPointerException from
     * data.length.
     */
    public static PaymentRequest parseFrom(byte[] data) {
        try {
            PaymentRequest defaultInstance = DEFAULT_INSTANCE;
            int length = data.length;
            ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
            // Parsing fills a new instance from NEW_MUTABLE_INSTANCE, so DEFAULT_INSTANCE is not
            // written here.
            PaymentRequest message;
            try {
                message = defaultInstance.newBuilderForType().mergeFrom(data, 0, length + 0, extensionRegistry).buildPartial();
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (UninitializedMessageException e) {
                throw new InvalidProtocolBufferException(e.getMessage());
            } catch (IOException e) {
                if (e.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e.getCause();
                }
                throw new InvalidProtocolBufferException(e);
            } catch (IndexOutOfBoundsException e) {
                throw new InvalidProtocolBufferException(e);
            }
            // A false result here, after a clean parse, is reported as an
            // InvalidProtocolBufferException carrying a new UninitializedMessageException's
            // message, the same as the UninitializedMessageException path above.
            if (!message.isInitialized()) {
                Throwable uninitialized = new UninitializedMessageException(message);
                throw new InvalidProtocolBufferException(uninitialized.getMessage());
            }
            return (PaymentRequest) message;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets 2500, whereas a new instance holds 0.
     */
    public static void resetChargeAmount(PaymentRequest $this) {
        $this.chargeAmount_ = 2500;
    }

    public static void setCanUseGooglePay(PaymentRequest $this, boolean value) {
        $this.canUseGooglePay_ = value;
    }

    public static void setClientId(PaymentRequest $this, int value) {
        $this.clientId_ = value;
    }

    public static void setClientIdId(PaymentRequest $this, int value) {
        $this.clientIdId_ = value;
    }

    public static void setClientIdToken(PaymentRequest $this, String value) {
        // getClass() throws NullPointerException for a null value before the field is assigned;
        // the other String setters do the same.
        value.getClass();
        $this.clientIdToken_ = value;
    }

    public static void setClientIdType(PaymentRequest $this, String value) {
        value.getClass();
        $this.clientIdType_ = value;
    }

    public static void setLastCITransportMeanCode(PaymentRequest $this, String value) {
        value.getClass();
        $this.lastCITransportMeanCode_ = value;
    }

    public static void setNewInstanceProcessFirstTime(PaymentRequest $this, boolean value) {
        $this.newInstanceProcessFirstTime_ = value;
    }

    public static void setNewInstanceProcessId(PaymentRequest $this, String value) {
        value.getClass();
        $this.newInstanceProcessId_ = value;
    }

    public static void setUserDataConfirmed(PaymentRequest $this, boolean value) {
        $this.isUserDataConfirmed_ = value;
    }

    public static void setUserFirstName(PaymentRequest $this, String value) {
        value.getClass();
        $this.userFirstName_ = value;
    }

    public static void setUserSecondName(PaymentRequest $this, String value) {
        value.getClass();
        $this.userSecondName_ = value;
    }

    public static PaymentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PaymentRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PaymentRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built here.
        GeneratedMessageLite.registerDefaultInstance(PaymentRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke what, Object arg0, Object arg1) {
        switch (what) {
            case NEW_MUTABLE_INSTANCE:
                return new PaymentRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names follow ascending field number, 1 to 4 then 7 to 14. Each string must
                // spell a field declared in this class.
                return newMessageInfo(DEFAULT_INSTANCE, MESSAGE_INFO, new Object[]{"clientId_", "clientIdId_", "clientIdToken_", "clientIdType_", "userFirstName_", "userSecondName_", "isUserDataConfirmed_", "chargeAmount_", "canUseGooglePay_", "newInstanceProcessId_", "newInstanceProcessFirstTime_", "lastCITransportMeanCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // PARSER is volatile and checked again under the class lock, so at most one parser
                // is created and other threads see it fully built.
                Parser<PaymentRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PaymentRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, and SET stores nothing, so this answer is the same for every instance.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    // Rethrows a checked parse exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
