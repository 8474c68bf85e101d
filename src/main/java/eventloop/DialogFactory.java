package eventloop;

/**
 * Dialog helper handed to BiometricController. The controller builds its dialogs itself (with
 * the activity passed in) and only checks that this helper is present; it carries no state.
 */
public final class DialogFactory {
}
