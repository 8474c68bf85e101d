package app.io;

import java.util.function.Supplier;

/**
 * Supplies fresh 8192-element buffers for ThreadLocal.withInitial; the type picks the element
 * kind.
 */
public final class BufferSupplier implements Supplier {

    public final int type;

    public BufferSupplier(final int type) {
        this.type = type;
    }

    // Type 0 yields a byte buffer, any other type a char buffer.
    @Override
    public Object get() {
        switch (type) {
            case 0:
                return new byte[8192];
            case 1:
            default:
                return new char[8192];
        }
    }

}
