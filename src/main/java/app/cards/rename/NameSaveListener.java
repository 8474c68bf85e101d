package app.cards.rename;

/* Interface, który dostarcza zmienioną nazwę karty do obiektu, który go wywołał */
public interface NameSaveListener {
    /**
     * Called once per save click, and only when a listener is registered.
     */
    void onNameSaved(String cardNewName);
}
