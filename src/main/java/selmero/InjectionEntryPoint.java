package selmero;

/**
 * The entry point cast from the fragment's generated component; inject performs the injection.
 */
public interface InjectionEntryPoint {
    void inject();
}
