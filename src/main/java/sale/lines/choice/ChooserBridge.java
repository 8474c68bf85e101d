package sale.lines.choice;

/**
 * Its a() forwards to the owner's inject(), which ignores every call after the first.
 */
public final class ChooserBridge implements c.b_2 {
    public final LineChooserActivityBase owner;

    public ChooserBridge(LineChooserActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.inject();
    }
}
