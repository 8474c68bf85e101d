/*
 * Hilt entry point that InjectableFragment reaches by casting its generated component.
 */
package app.category;

public interface ApplicationCategoryInjector {
    void inject(ApplicationCategoryFragment applicationCategoryFragment);
}
